package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product shared in a live broadcast (liveTalkItemList of the broadcast and item-list answers).
 * Field names are the server's JSON keys.
 */
public class MLProductInfoVO implements Serializable {
    @Expose @SerializedName("slitmCd") public String slitmCd;
    @Expose @SerializedName("orglImgNm") public String orglImgNm;
    @Expose @SerializedName("dealItemNm") public String dealItemNm;
    @Expose @SerializedName("dealItemYn") public String dealItemYn;
    @Expose @SerializedName("optFormItemYn") public String optFormItemYn;
    @Expose @SerializedName("tvCard") public String tvCard;
    @Expose @SerializedName("tvPoint") public String tvPoint;
    @Expose @SerializedName("svmt") public String svmt;
    @Expose @SerializedName("giftYn") public String giftYn;
    @Expose @SerializedName("stpicPossYn") public String stpicPossYn;
    @Expose @SerializedName("dawnDlvYn") public String dawnDlvYn;
    @Expose @SerializedName("drctDepYn") public String drctDepYn;
    @Expose @SerializedName("onnuriGcStlmYn") public String onnuriGcStlmYn;
    @Expose @SerializedName("dlvcPayYn") public String dlvcPayYn;
    @Expose @SerializedName("dlvcPayGbcd") public String dlvcPayGbcd;
    @Expose @SerializedName("intgItemGbcd") public String intgItemGbcd;
    @Expose @SerializedName("itemMdaGbcd") public String itemMdaGbcd;
    @Expose @SerializedName("itemSellGbcd") public String itemSellGbcd;
    @Expose @SerializedName("liveYn") public String liveYn;
    @Expose @SerializedName("cmisHmallExpsYn") public String cmisHmallExpsYn;
    @Expose @SerializedName("cmisGbcd") public String cmisGbcd;
    @Expose @SerializedName("inslItemYn") public String inslItemYn;
    @Expose @SerializedName("inslCostYn") public String inslCostYn;
    @Expose @SerializedName("addCostYn") public String addCostYn;
    @Expose @SerializedName("frgnDrctBuyYn") public String frgnDrctBuyYn;
    @Expose @SerializedName("frgnDrctDlvYn") public String frgnDrctDlvYn;
    @Expose @SerializedName("itemMCsfCd") public String itemMCsfCd;
    @Expose @SerializedName("itemSCsfCd") public String itemSCsfCd;
    @Expose @SerializedName("bndlDlvcGbcd") public String bndlDlvcGbcd;
    @Expose @SerializedName("itemEvalCnt") public String itemEvalCnt;
    @Expose @SerializedName("dlvc") public int dlvc;
    @Expose @SerializedName("dlvcBasicQty") public int dlvcBasicQty;
    @Expose @SerializedName("dlvcBasicAmt") public int dlvcBasicAmt;
    @Expose @SerializedName("wintInsmMths") public int wintInsmMths;
    @Expose @SerializedName("bitmExpsOrdg") public int bitmExpsOrdg;
    @Expose @SerializedName("itemSellCnt") public int itemSellCnt;
    @Expose @SerializedName("itemEvalEvgScrg") public double itemEvalEvgScrg;
    @Expose @SerializedName("sImgNm") private String sImgNm;
    @Expose @SerializedName("slitmNm") private String slitmNm;
    @Expose @SerializedName("itemGbcd") private String itemGbcd;
    @Expose @SerializedName("intgItemStlmYn") private String intgItemStlmYn;
    @Expose @SerializedName("itemDCsRentYn") private String itemDCsRentYn;
    @Expose @SerializedName("sellPrc") private int sellPrc;
    @Expose @SerializedName("bbprc") private int bbprc;
    @Expose @SerializedName("discountRate") private float discountRate;

    public String getsImgNm() { return sImgNm; }
    public String getSlitmNm() { return slitmNm; }
    public String getItemGbcd() { return itemGbcd; }
    public String getIntgItemStlmYn() { return intgItemStlmYn; }
    public String getItemDCsRentYn() { return itemDCsRentYn; }
    public int getSellPrc() { return sellPrc; }
    public int getBbprc() { return bbprc; }
    public float getDiscountRate() { return discountRate; }
}
