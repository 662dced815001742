/*
 * Wraps one AdManager built for a rewarded ad; the Activity and callback given here are reused by
 * show. Its own listener reports only load failures to the callback, and ignores loads and opens.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;

/**
 * An AdMob rewarded ad that starts loading when made; show() shows it once loaded.
 */
public final class GarrevoRewardedAd {
    private final AdManager adManager = new AdManager();
    private final Activity activity;
    private final RewardedCallback callback;

    public GarrevoRewardedAd(Activity activity, final RewardedCallback callback) {
        this.activity = activity;
        this.callback = callback;
        adManager.initRewarded(activity, callback, new AdListener() {
            @Override
            public void onAdLoaded(String network, Object ad) {
            }

            @Override
            public void onAdFailed(String network, String message) {
                // A null callback drops the failure.
                if (callback != null) callback.onRewardedVideoAdFailedToLoad();
            }

            @Override
            public void onAdOpened(String network) {
            }
        });
    }

    public boolean show() {
        // The result comes straight from AdManager.showRewarded.
        return adManager.showRewarded(activity, callback);
    }
}
