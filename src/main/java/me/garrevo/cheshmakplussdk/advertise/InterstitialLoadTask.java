/*
 * Loads the held InterstitialAd with a fresh default AdRequest each run; as a Runnable it can be
 * posted to a main-looper handler.
 */
package me.garrevo.cheshmakplussdk.advertise;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Posted to the UI thread when an interstitial is requested off the main looper.
 */
final class InterstitialLoadTask implements Runnable {
    private final InterstitialAd ad;

    InterstitialLoadTask(AdManager owner, InterstitialAd interstitialAd) {
        this.ad = interstitialAd;
    }

    @Override
    public final void run() {
        ad.loadAd(new AdRequest.Builder().build());
    }
}
