package com.jalveno.shop;

import com.android.billingclient.api.e;

/**
 * One row of the in-app shop; flowParams is null for rows that are not backed by a product.
 */
public final class ProductItem {
    String name;
    String price;
    e flowParams;

    public ProductItem(String name, String price, e flowParams) {
        this.name = name;
        this.price = price;
        this.flowParams = flowParams;
    }

    public final String getName() {
        return name;
    }

    public final String getPrice() {
        return price;
    }

    public final e getFlowParams() {
        return flowParams;
    }
}
