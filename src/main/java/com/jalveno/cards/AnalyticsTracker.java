/*
 * Sends one analytics event, built from the given category and action, through the object that the
 * Google Analytics instance for the context returns.
 */
package com.jalveno.cards;

import android.content.Context;

public final class AnalyticsTracker
{
  public static void trackEvent(Context context, String action, String category)
  {
    com.google.android.gms.analytics.GoogleAnalytics.getInstance(context).f()
        .send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
  }
}
