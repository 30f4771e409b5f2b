package com.obnevan.common.network.vo;

/** Response of the VIP check: respData is the VIP flag ("Y" for a VIP customer). */
public class VipValidateResponse {
    private String respCode;
    private String respMsg;
    private String respData;

    public String getRespData() {
        return respData;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
