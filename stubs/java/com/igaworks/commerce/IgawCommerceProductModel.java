// Stand-in for the IGAWorks v1 SDK (not served by any registry): the product the commerce events carry.
package com.igaworks.commerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class IgawCommerceProductModel {
    String id;
    String name;
    double price;
    int quantity;
    double discount;
    IgawCommerceProductCategoryModel category;
    IgawCommerce.Currency currency;
    final Map<String, String> attrs = new LinkedHashMap<>();

    public IgawCommerceProductModel q(String key, String value) {
        attrs.put(key, value);
        return this;
    }

    public IgawCommerceProductModel s(String id) {
        this.id = id;
        return this;
    }

    public IgawCommerceProductModel t(String name) {
        this.name = name;
        return this;
    }

    public IgawCommerceProductModel r(double price) {
        this.price = price;
        return this;
    }

    public IgawCommerceProductModel u(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public IgawCommerceProductModel o(double discount) {
        this.discount = discount;
        return this;
    }

    public IgawCommerceProductModel l(IgawCommerceProductCategoryModel category) {
        this.category = category;
        return this;
    }

    public IgawCommerceProductModel m(IgawCommerce.Currency currency) {
        this.currency = currency;
        return this;
    }

    @Override
    public String toString() {
        return id + "/" + name + "/" + price + "x" + quantity;
    }
}
