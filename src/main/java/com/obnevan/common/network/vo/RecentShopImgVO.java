/*
 * Describes a reply whose respData holds two text fields, itemImg and itemImgNm, filled by Gson.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentShopImgVO extends BaseVO {

    @SerializedName("respData")
    @Expose
    public RecentShopImgData respData;

    /**
     * Unlike most nested data classes here, this one does not implement Serializable.
     */
    public class RecentShopImgData {

        @SerializedName("itemImg")
        @Expose
        public String itemImg;

        @SerializedName("itemImgNm")
        @Expose
        public String itemImgNm;

    }
}
