/*
 * Starts the held AdLoader with a fresh default AdRequest each run; results arrive through that
 * loader's own listeners.
 */
package me.garrevo.cheshmakplussdk.advertise;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Posted to the UI thread when a native ad is requested off the main looper.
 */
final class NativeLoadTask implements Runnable {
    private final AdLoader loader;

    NativeLoadTask(AdManager owner, AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.loadAd(new AdRequest.Builder().build());
    }
}
