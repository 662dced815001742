/*
 * Wraps one AdManager: the constructor starts the load, and show and reload forward to it with the
 * stored context and callback. Its own listener passes only failures to the callback; loads and
 * opens are ignored here.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.content.Context;

/**
 * An AdMob interstitial that starts loading when made; reload() replaces it once the configured
 * interval since the last one shown has passed.
 */
public final class GarrevoInterstitialAd {
    private final AdManager adManager = new AdManager();
    private final Context context;
    private final InterstitialCallback callback;

    public GarrevoInterstitialAd(Context context, final InterstitialCallback callback) {
        this.context = context;
        this.callback = callback;
        adManager.initInterstitial(context, callback, new AdListener() {
            @Override
            public void onAdLoaded(String network, Object ad) {
            }

            @Override
            public void onAdFailed(String network, String message) {
                // A null callback drops the failure.
                if (callback != null) callback.onInterstitialAdFailedToLoad();
            }

            @Override
            public void onAdOpened(String network) {
            }
        });
    }

    public boolean show() {
        // The boolean comes straight from AdManager.showInterstitial.
        return adManager.showInterstitial(context, callback);
    }

    public void reload() {
        adManager.reloadInterstitial(context, callback);
    }
}
