// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases.
// The connection listener: onBillingServiceDisconnected is told when the service is disconnected.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();
}
