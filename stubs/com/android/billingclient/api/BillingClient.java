// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases.
// The client: newBuilder(context) builds it; startConnection connects (no service answers); querySkuDetailsAsync
// answers BILLING_UNAVAILABLE with no products; launchBillingFlow buys nothing and answers BILLING_UNAVAILABLE.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public final class BillingClient {
    /** Response codes: OK, and BILLING_UNAVAILABLE for every answer here. */
    public interface BillingResponseCode {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener purchasesListener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.a(new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device."), null);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams flowParams) {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }
}
