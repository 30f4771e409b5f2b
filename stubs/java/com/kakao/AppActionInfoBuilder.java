// Stand-in for the Kakao SDK v1 KakaoTalk link (a share service, not served by any reachable registry):
// the execution and market parameters of one OS.
package com.kakao;

public class AppActionInfoBuilder {
    final String os;
    String executeParam;
    String marketParam;

    AppActionInfoBuilder(String os) {
        this.os = os;
    }

    public static AppActionInfoBuilder createAndroidActionInfoBuilder() {
        return new AppActionInfoBuilder("android");
    }

    public static AppActionInfoBuilder createiOSActionInfoBuilder() {
        return new AppActionInfoBuilder("ios");
    }

    public AppActionInfoBuilder setExecuteParam(String executeParam) {
        this.executeParam = executeParam;
        return this;
    }

    public AppActionInfoBuilder setMarketParam(String marketParam) {
        this.marketParam = marketParam;
        return this;
    }

    public AppActionInfoBuilder build() {
        return this;
    }
}
