/*
 * Holds one fixed text line shown as a row in the bottom drawer list.
 */
package com.obnevan.productDetail.dao;

public class ProductSimpleData {
    private String data;

    public ProductSimpleData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
