// Stand-in for AdMob's interstitial (an ad service that is not rebuilt here): showing a loaded ad
// logs it and reports it opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        MobileAds.deliver(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (destroyed || adListener == null) return;
                if (MobileAds.isEmpty(adUnitId)) {
                    adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_INVALID_REQUEST);
                } else {
                    loaded = true;
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Opened and closed fire at once inside this call, while AdMob's interstitial shows a
     * full-screen ad and reports closing only when the user dismisses it.
     */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        Log.i("InterstitialAd", "shown " + adUnitId);
        adListener.onAdOpened();
        adListener.onAdClosed();
        return true;
    }

    public boolean isLoading() {
        return loading;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
