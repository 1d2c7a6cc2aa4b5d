// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases.
// The parameters of a product query: SkuDetailsParams.newBuilder().setSkusList(ids).setType(type).build().
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    final List<String> ids;
    final String type;

    SkuDetailsParams(List<String> ids, String type) {
        this.ids = ids;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> ids;
        private String type;

        public Builder setSkusList(List<String> ids) {
            this.ids = ids;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(ids, type);
        }
    }
}
