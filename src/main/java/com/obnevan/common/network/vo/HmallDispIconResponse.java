package com.obnevan.common.network.vo;

/** Response of the display-icon request, with the icons under respData. */
public class HmallDispIconResponse {
    private String respCode;
    private String respMsg;
    private DispIconVO respData;

    public DispIconVO getRespData() {
        return respData;
    }
}
