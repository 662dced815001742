/*
 * Posted by AdManager.createRewarded when it runs off the main looper. On the UI thread it
 * attaches the RewardedListener and then requests the ad, in the same order as the main-thread
 * path, so the listener is set before any load event.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;

import com.google.android.gms.ads.reward.RewardedVideoAd;

final class RewardedLoadTask implements Runnable {

    private RewardedVideoAd ad;
    private Activity activity;

    private RewardedCallback callback;
    private AdManager owner;

    RewardedLoadTask(AdManager owner, RewardedCallback rewardedCallback, RewardedVideoAd rewardedVideoAd, Activity activity) {
        this.owner = owner;
        this.callback = rewardedCallback;
        this.ad = rewardedVideoAd;
        this.activity = activity;
    }

    @Override
    public final void run() {
        owner.attachRewardedListener(callback, ad);
        AdManager.requestRewarded(ad, activity);
    }

}
