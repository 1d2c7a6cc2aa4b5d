// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases. Short names stand as the project calls them.
// The connection listener: l_() is told when the service is disconnected.
package com.android.billingclient.api;

public interface d_2 {
    void l_();
}
