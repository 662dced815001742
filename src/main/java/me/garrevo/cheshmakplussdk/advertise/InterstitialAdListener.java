/*
 * Bridges AdMob events of one InterstitialAd to both the host's InterstitialCallback and the
 * owner's AdListener, each checked for null at every call.
 */
package me.garrevo.cheshmakplussdk.advertise;

import com.google.android.gms.ads.InterstitialAd;

import me.garrevo.cheshmakplussdk.core.GarrevoConfig;

/**
 * AdMob events of one interstitial. A failed load is retried through the owner; opening records
 * the time, which paces reloadInterstitial.
 */
final class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    private final AdManager owner;
    private final InterstitialCallback callback;
    private final GarrevoConfig core;
    private final InterstitialAd interstitialAd;

    InterstitialAdListener(AdManager owner, InterstitialCallback callback, GarrevoConfig core,
                           InterstitialAd interstitialAd) {
        this.owner = owner;
        this.callback = callback;
        this.core = core;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) callback.onInterstitialAdLoaded();
        if (owner.listener != null) owner.listener.onAdLoaded("admob", interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load reaches neither the callback nor the owner's listener here; only the retry
        // runs.
        owner.retryInterstitial(interstitialAd);
    }

    @Override
    public void onAdOpened() {
        // The time is recorded before any callback runs, so a reload started inside
        // onInterstitialAdOpened already sees it.
        core.setLastInterstitialTime(AdUtils.now());
        if (callback != null) callback.onInterstitialAdOpened();
        if (owner.listener != null) owner.listener.onAdOpened("admob");
    }

    @Override
    public void onAdClosed() {
        // Closing reaches only the callback, since AdListener has no close event.
        if (callback != null) callback.onInterstitialAdClosed();
    }
}
