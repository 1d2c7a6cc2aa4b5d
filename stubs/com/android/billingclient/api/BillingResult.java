// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases.
// A result: its response code and its message.
package com.android.billingclient.api;

public final class BillingResult {
    private final int code;
    private final String message;

    BillingResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getResponseCode() {
        return code;
    }

    public String getDebugMessage() {
        return message;
    }
}
