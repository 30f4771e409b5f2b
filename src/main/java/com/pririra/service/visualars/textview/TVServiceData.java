/*
 * Pairs a viewer config with a data object; the setters ignore null, so through them a field can
 * be replaced but not cleared.
 */
package com.pririra.service.visualars.textview;

public class TVServiceData {
    public TVViewerConfig viewerConfig = null;
    public TVData data = null;

    public TVViewerConfig getViewerConfig() {return viewerConfig;}
    public TVData getData() {return data;}

    public void setViewerConfig(TVViewerConfig viewerConfig) {
        if(viewerConfig == null) return;
        this.viewerConfig = viewerConfig;
    }

    public void setData(TVData data) {
        if(data == null) return;
        this.data = data;
    }
}
