// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases.
// Told of purchases. a(result, list) is kept as the project calls it: the project answers this listener and
// SkuDetailsResponseListener with one method.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void a(BillingResult result, List<SkuDetails> purchases);
}
