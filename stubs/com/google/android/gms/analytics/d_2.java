// Stand-in for Google Analytics (an analytics service, not rebuilt): d_2.a(context).f() is the tracker; each hit
// is written to the log and nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class d_2 {
    public static d_2 a(Context context) {
        return new d_2();
    }

    public Tracker f() {
        return new Tracker();
    }

    public static final class Tracker {
        public void a(Map<String, String> hit) {
            Log.i("Analytics", "hit " + hit);
        }
    }
}
