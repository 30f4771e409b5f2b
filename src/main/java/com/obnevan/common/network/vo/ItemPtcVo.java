package com.obnevan.common.network.vo;

import java.util.List;

/** Response of the item option request: the item's option products under respData. */
public class ItemPtcVo {
    private String respCode;
    private String respMsg;
    private List<OptSlitmDtl> respData;

    public List<OptSlitmDtl> getRespData() {
        return respData;
    }
}
