package com.obnevan.common.network.vo;

import java.util.List;

/** Response of the item option request: the item and its option products under respData. */
public class ItemPtcVo {
    private String respCode;
    private String respMsg;
    private ItemPtc respData;

    public ItemPtc getRespData() {
        return respData;
    }

    public static class ItemPtc {
        public String slitmCd;
        public String slitmNm;
        /** The option products, as the product selection sheet lists them. */
        public List<OptSlitmDtl> optSlitmDtls;
    }
}
