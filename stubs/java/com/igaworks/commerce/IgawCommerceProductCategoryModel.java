// Stand-in for the IGAWorks v1 SDK (not served by any registry): a product category.
package com.igaworks.commerce;

public class IgawCommerceProductCategoryModel {
    private final String category;

    private IgawCommerceProductCategoryModel(String category) {
        this.category = category;
    }

    public static IgawCommerceProductCategoryModel v(String category) {
        return new IgawCommerceProductCategoryModel(category);
    }

    @Override
    public String toString() {
        return category;
    }
}
