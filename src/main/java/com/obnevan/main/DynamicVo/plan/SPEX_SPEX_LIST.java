package com.obnevan.main.DynamicVo.plan;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class SPEX_SPEX_LIST {
}
