// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases.
// Told of the products a query found. a(result, list) is kept as the project calls it: the project answers this
// listener and PurchasesUpdatedListener with one method.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void a(BillingResult result, List<SkuDetails> products);
}
