// Stand-in for the Play Billing library (a billing service, not rebuilt): billing is never available here, so it
// answers unpaid: no products, no purchases. Short names stand as the project calls them.
// A result: a() the response code, b() its message.
package com.android.billingclient.api;

public final class f {
    private final int code;
    private final String message;

    f(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
