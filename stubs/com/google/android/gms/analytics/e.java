// Stand-in for Google Analytics (an analytics service, not rebuilt): e.a_2 builds an event hit from its category
// b(String) and action a(String); b() gives the hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class e {
    public static final class a_2 {
        private final Map<String, String> hit = new HashMap<>();

        public a_2 b(String category) {
            hit.put("category", category);
            return this;
        }

        public a_2 a(String action) {
            hit.put("action", action);
            return this;
        }

        public Map<String, String> b() {
            return hit;
        }
    }
}
