/*
 * Loads the given AdView with a fresh default AdRequest each time it runs.
 */
package me.garrevo.cheshmakplussdk.advertise;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Posted to the UI thread when a banner is requested off the main looper.
 */
final class BannerLoadTask implements Runnable {
    private final AdView adView;

    BannerLoadTask(AdManager owner, AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void run() {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
