// Stand-in for the MobileAppTracker attribution SDK (not served by any registry): one measured event.
package com.mobileapptracker;

import java.util.List;

public class MATEvent {
    public final String name;
    public List<MATEventItem> items;
    public String currencyCode;
    public String attribute1;
    public double revenue;
    public String advertiserRefId;

    public MATEvent(String name) {
        this.name = name;
    }

    public MATEvent withEventItems(List<MATEventItem> items) {
        this.items = items;
        return this;
    }

    public MATEvent withCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public MATEvent withAttribute1(String attribute1) {
        this.attribute1 = attribute1;
        return this;
    }

    public MATEvent withRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public MATEvent withAdvertiserRefId(String advertiserRefId) {
        this.advertiserRefId = advertiserRefId;
        return this;
    }
}
