/*
 * Plan response that wraps SPEX_display_zone_list together with the base class fields.
 */
package com.obnevan.main.DynamicVo.plan;

import com.google.gson.annotations.SerializedName;
import com.obnevan.main.DynamicVo.DISPLAY_ZONE_LIST_B;

public class DynamicPlanVo extends DISPLAY_ZONE_LIST_B {

    /**
     * Explicit no-arg constructor that Gson can use to create the instance.
     */
    public  DynamicPlanVo(){}

	@SerializedName("display_zone_list")
    public SPEX_display_zone_list display_zone_list;

}
