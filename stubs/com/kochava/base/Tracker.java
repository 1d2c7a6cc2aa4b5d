// Stand-in for the Kochava tracker (an analytics service, not served): each event is written to the log and
// nothing is sent.
package com.kochava.base;

import android.util.Log;

public final class Tracker {
    public static void sendEvent(Event event) {
        Log.i("Tracker", "event " + event.type + " " + event.name);
    }

    public static final class Event {
        final int type;
        String name;

        public Event(int type) {
            this.type = type;
        }

        public Event setName(String name) {
            this.name = name;
            return this;
        }
    }
}
