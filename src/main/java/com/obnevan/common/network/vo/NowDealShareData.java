package com.obnevan.common.network.vo;

/** Response of the now-deal share request: the title and image that a share shows. */
public class NowDealShareData {
    private String respCode;
    private String respMsg;
    private ShareData respData;

    public ShareData getRespData() {
        return respData;
    }

    public static class ShareData {
        private String shareTitle;
        private String shareImage;

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareImage() {
            return shareImage;
        }
    }
}
