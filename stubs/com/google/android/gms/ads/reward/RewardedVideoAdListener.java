// Stand-in for AdMob's rewarded video listener (an ad service that is not rebuilt here). c(int) is
// the failed load; n, o and F are events the stand-in never sends.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void n();

    void onRewardedVideoAdClosed();

    void a(RewardItem rewardItem);

    void o();

    void F();

    void c(int errorCode);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdLoaded();
}
