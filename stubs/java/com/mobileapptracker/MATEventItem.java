// Stand-in for the MobileAppTracker attribution SDK (not served by any registry): one item of an event.
package com.mobileapptracker;

public class MATEventItem {
    public final String item;
    public int quantity;
    public double unitPrice;
    public double revenue;
    public String attribute1;
    public String attribute2;
    public String attribute3;

    public MATEventItem(String item) {
        this.item = item;
    }

    public MATEventItem withQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public MATEventItem withUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    public MATEventItem withRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public MATEventItem withAttribute1(String attribute1) {
        this.attribute1 = attribute1;
        return this;
    }

    public MATEventItem withAttribute2(String attribute2) {
        this.attribute2 = attribute2;
        return this;
    }

    public MATEventItem withAttribute3(String attribute3) {
        this.attribute3 = attribute3;
        return this;
    }
}
