package com.obnevan.main.DynamicVo;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class DISPLAY_ZONE_LIST_B {
}
