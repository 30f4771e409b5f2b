package com.obnevan.common.network.vo;

import java.util.List;

/** The display icons of the main screen: the app icon and the bottom tab bar entries. */
public class DispIconVO {
    private String dispId;
    private String appIcon;
    private String appIconStrtDtm;
    private String appIconEndDtm;
    private String tabbarBgColor;
    private String tabbarFontColor;
    private String tabbarVer;
    private List<BottomGnbVO> tabbarList;

    public DispIconVO(String dispId, String appIcon, String appIconStrtDtm, String appIconEndDtm,
                      String tabbarBgColor, String tabbarFontColor, String tabbarVer, List<BottomGnbVO> tabbarList) {
        this.dispId = dispId;
        this.appIcon = appIcon;
        this.appIconStrtDtm = appIconStrtDtm;
        this.appIconEndDtm = appIconEndDtm;
        this.tabbarBgColor = tabbarBgColor;
        this.tabbarFontColor = tabbarFontColor;
        this.tabbarVer = tabbarVer;
        this.tabbarList = tabbarList;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public List<BottomGnbVO> getTabbarList() {
        return tabbarList;
    }
}
