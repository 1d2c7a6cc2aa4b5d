// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad is ever loaded or shown.
// j.a(context) hands out the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class j {
    public static RewardedVideoAd a(Context context) {
        return new RewardedVideoAd();
    }
}
