// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases.
// The parameters of a purchase: BillingFlowParams.newBuilder().setSkuDetails(product).build() builds them.
package com.android.billingclient.api;

public final class BillingFlowParams {
    final SkuDetails product;

    BillingFlowParams(SkuDetails product) {
        this.product = product;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails product;

        public Builder setSkuDetails(SkuDetails product) {
            this.product = product;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(product);
        }
    }
}
