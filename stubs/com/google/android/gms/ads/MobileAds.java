// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad is ever loaded or shown.
// MobileAds.getRewardedVideoAdInstance(context) hands out the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
