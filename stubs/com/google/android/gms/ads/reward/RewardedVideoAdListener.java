// Stand-in for AdMob's rewarded video listener (an ad service that is not rebuilt here). n, o and
// F are events the stand-in never sends.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void n();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem rewardItem);

    void o();

    void F();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdLoaded();
}
