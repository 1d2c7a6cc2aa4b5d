// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad is ever loaded or shown.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The answer to every load: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
