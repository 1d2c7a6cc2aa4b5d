// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases. Short names stand as the project calls them.
// A product: a() its id, c() its price text.
package com.android.billingclient.api;

public final class j {
    private final String sku;
    private final String price;

    j(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String a() {
        return sku;
    }

    public String c() {
        return price;
    }
}
