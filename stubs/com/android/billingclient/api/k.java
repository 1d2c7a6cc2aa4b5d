// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases. Short names stand as the project calls them.
// The parameters of a product query: k.c().a(ids).a(type).a() builds them.
package com.android.billingclient.api;

import java.util.List;

public final class k {
    final List<String> ids;
    final String type;

    k(List<String> ids, String type) {
        this.ids = ids;
        this.type = type;
    }

    public static a_2 c() {
        return new a_2();
    }

    public static final class a_2 {
        private List<String> ids;
        private String type;

        public a_2 a(List<String> ids) {
            this.ids = ids;
            return this;
        }

        public a_2 a(String type) {
            this.type = type;
            return this;
        }

        public k a() {
            return new k(ids, type);
        }
    }
}
