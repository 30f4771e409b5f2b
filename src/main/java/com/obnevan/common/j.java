package com.obnevan.common;

/** The first commit's short names for StaticParameter keys and paths. */
public class j {
    public static final String IiiiiiiiiII = StaticParameter.alrimSettingPopUpKey;
    public static final String iIiIIiiIIII = StaticParameter.webActivityClassKey;
    public static final String IiIIiiIiIII = StaticParameter.mlViewPagerActivityKey;
    public static final String iiiiiiIiIII = StaticParameter.urlKey;
    public static final String IIiIiiiiIIi = StaticParameter.backToMobileLiveKey;
    public static final String IiiIiiIiiiI = StaticParameter.mobileLiveBackPressedKey;
    public static final String IIiiiiiIiIi = StaticParameter.isSplashKey;
    public static final String iiIiIiiiIII = StaticParameter.targetUrlFromMobileLiveKey;
    public static final String IiIiIiIiIiI = StaticParameter.loginFormPath;
    public static final String iiIiiiiiIiI = StaticParameter.liveChatPath;
    public static final String IIiIiiiIIiI = StaticParameter.basketListPath;
    public static final String IIIIIiiiIii = StaticParameter.propertyCustNoKey;
    public static final String iIIIIiiIiII = StaticParameter.propertyEncCustNoKey;
}
