package com.obnevan.LocalDB.Tables;

/** One row of TB_WATCHED_PRODUCT: a product the user looked at. */
public class WatchedProductVo {
    public String image;
    public String link;
    public String price;

    public WatchedProductVo(String image, String link, String price) {
        this.image = image;
        this.link = link;
        this.price = price;
    }
}
