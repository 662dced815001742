/*
 * InterstitialAdListener calls loaded, opened and closed; GarrevoInterstitialAd calls failed.
 */
package me.garrevo.cheshmakplussdk.advertise;

public interface InterstitialCallback {
    void onInterstitialAdLoaded();

    void onInterstitialAdFailedToLoad();

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();
}
