// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases. Short names stand as the project calls them.
// The parameters of a purchase: e.j().a(product).a() builds them.
package com.android.billingclient.api;

public final class e {
    final j product;

    e(j product) {
        this.product = product;
    }

    public static Builder j() {
        return new Builder();
    }

    public static final class Builder {
        private j product;

        public Builder a(j product) {
            this.product = product;
            return this;
        }

        public e a() {
            return new e(product);
        }
    }
}
