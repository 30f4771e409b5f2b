/*
 * Adds respData as a plain string to BaseVO's envelope, so callers must parse any number from it
 * themselves.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartCountVO extends BaseVO {
    @SerializedName("respData")
    @Expose
    public String respData;
}
