package com.obnevan.common;

/** The first commit's short names for StaticParameter keys and paths. */
public class j {
    public static final String alrimSettingPopUpKey = StaticParameter.alrimSettingPopUpKey;
    public static final String webActivityClassKey = StaticParameter.webActivityClassKey;
    public static final String mlViewPagerActivityKey = StaticParameter.mlViewPagerActivityKey;
    public static final String urlKey = StaticParameter.urlKey;
    public static final String backToMobileLiveKey = StaticParameter.backToMobileLiveKey;
    public static final String mobileLiveBackPressedKey = StaticParameter.mobileLiveBackPressedKey;
    public static final String IIiiiiiIiIi = StaticParameter.isSplashKey;
    public static final String targetUrlFromMobileLiveKey = StaticParameter.targetUrlFromMobileLiveKey;
    public static final String IiIiIiIiIiI = StaticParameter.loginFormPath;
    public static final String iiIiiiiiIiI = StaticParameter.liveChatPath;
    public static final String IIiIiiiIIiI = StaticParameter.basketListPath;
    public static final String IIIIIiiiIii = StaticParameter.propertyCustNoKey;
    public static final String iIIIIiiIiII = StaticParameter.propertyEncCustNoKey;
}
