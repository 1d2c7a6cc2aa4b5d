package com.jalveno.cards;

import android.content.Context;

public final class AnalyticsTracker
{
  /**
   * Parameters come as action then category, and callers must keep that order.
   */
  public static void trackEvent(Context context, String action, String category)
  {
    com.google.android.gms.analytics.d_2.a(context).f()
        .a(new com.google.android.gms.analytics.e.a_2().b(category).a(action).b());
  }
}
