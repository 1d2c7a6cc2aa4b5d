// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad is ever loaded or shown.
// The callbacks the project implements; short names whose use shows no meaning stand as the project calls them.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void f();

    void j_();

    void c();

    void onRewardedVideoAdLoaded();

    void i_();

    void k_();
}
