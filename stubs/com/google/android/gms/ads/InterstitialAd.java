// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad is ever loaded or shown.
// a(String) sets the unit, a(AdRequest) loads (and reports no fill), a(AdListener) listens, a() would show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a() {
    }
}
