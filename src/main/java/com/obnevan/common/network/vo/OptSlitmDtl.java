package com.obnevan.common.network.vo;

/** One option product of an item, as the product selection sheet lists it. */
public class OptSlitmDtl {
    public String slitmCd;
    public String slitmNm;
    public String orglImgNm;
    public String sortOrdg;
    public int bbprc;
    public double itemEvalEvgScrg;
    public int itemEvalCnt;
    public int itemQNACnt;
    public boolean selected;
}
