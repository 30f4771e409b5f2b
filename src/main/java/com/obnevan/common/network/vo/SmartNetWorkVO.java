package com.obnevan.common.network.vo;

/** One request that SmartNetWork knows: its id, a description and its server path. */
public class SmartNetWorkVO {
    private final int id;
    private final String description;
    private final String serverUrl;

    public SmartNetWorkVO(int id, String description, String serverUrl) {
        this.id = id;
        this.description = description;
        this.serverUrl = serverUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
