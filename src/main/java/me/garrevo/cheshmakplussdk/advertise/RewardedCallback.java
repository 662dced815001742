/*
 * Callbacks for one rewarded video ad: load result, opening, closing and the reward.
 */
package me.garrevo.cheshmakplussdk.advertise;

public interface RewardedCallback {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad();

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewarded();
}
