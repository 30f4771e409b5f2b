package com.pririra.launcher.visualars;

/** What the visual ARS display panel shows: its title, page and the share of the screen it takes. */
public class PanelData {

    public static class PanelInfo {
        private String title;
        private String contentUrl;
        private int contentPercent;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContentUrl() { return contentUrl; }
        public void setContentUrl(String contentUrl) { this.contentUrl = contentUrl; }
        public int getContentPercent() { return contentPercent; }
        public void setContentPercent(int contentPercent) { this.contentPercent = contentPercent; }
    }

    private final PanelInfo panelInfo = new PanelInfo();

    public PanelInfo getPanelInfo() {
        return panelInfo;
    }
}
