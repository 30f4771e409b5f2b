package com.obnevan.main.DynamicVo.good;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class GOOD_SORT_LIST {
}
