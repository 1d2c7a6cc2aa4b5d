// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases. Short names stand as the project calls them.
// The client: a(context) builds it; a(stateListener) connects (no service answers); a(params, listener) answers
// BILLING_UNAVAILABLE with no products; a(activity, flowParams) buys nothing and answers BILLING_UNAVAILABLE.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public final class b_2 {
    /** The response code of every answer. */
    public static final int BILLING_UNAVAILABLE = 3;

    public static Builder a(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder a() {
            return this;
        }

        public Builder a(i purchasesListener) {
            return this;
        }

        public b_2 b() {
            return new b_2();
        }
    }

    public void a(d_2 stateListener) {
    }

    public void a(k params, l listener) {
        listener.a(new f(BILLING_UNAVAILABLE, "Billing service unavailable on device."), null);
    }

    public f a(Activity activity, e flowParams) {
        return new f(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }
}
