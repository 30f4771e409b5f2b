/*
 * One debug menu entry: the row's text and the action run when it is tapped.
 */
package com.obnevan.common.debug;

import com.google.gson.annotations.SerializedName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DebugBottomSheetModel {

    @SerializedName("title")
    public String title;

    @SerializedName("click")
    public Function0<Unit> click;

}
