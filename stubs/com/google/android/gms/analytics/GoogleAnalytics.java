// Stand-in for Google Analytics (an analytics service, not rebuilt): GoogleAnalytics.getInstance(context).f() is
// the tracker (f() kept as the project calls it); each hit is written to the log and nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class GoogleAnalytics {
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker f() {
        return new Tracker();
    }

    public static final class Tracker {
        public void send(Map<String, String> hit) {
            Log.i("Analytics", "hit " + hit);
        }
    }
}
