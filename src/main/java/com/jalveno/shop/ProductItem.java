package com.jalveno.shop;

import com.android.billingclient.api.BillingFlowParams;

/**
 * One row of the in-app shop; flowParams is null for rows that are not backed by a product.
 */
public final class ProductItem {
    String name;
    String price;
    BillingFlowParams flowParams;

    public ProductItem(String name, String price, BillingFlowParams flowParams) {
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

    public final BillingFlowParams getFlowParams() {
        return flowParams;
    }
}
