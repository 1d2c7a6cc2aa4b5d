// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad is ever loaded or shown.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
