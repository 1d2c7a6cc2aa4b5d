// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases. Short names stand as the project calls them.
// Told of the products a query found.
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void a(f result, List<j> products);
}
