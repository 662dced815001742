/*
 * On each loaded ad it inflates the host layout, lets the owner fill it, then replaces whatever
 * the container held before and reports the load under admob.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.view.LayoutInflater;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows a loaded native ad in the host's garrevo_native_ad layout, found by name like its ids.
 */
final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final AdManager owner;
    private final GarrevoNativeBannerAd bannerAd;

    NativeAdLoadedListener(AdManager owner, GarrevoNativeBannerAd bannerAd) {
        this.owner = owner;
        this.bannerAd = bannerAd;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        Activity activity = bannerAd.getActivity();
        // getIdentifier returns 0 when the host has no such layout, and inflating 0 then throws.
        int layout = activity.getResources().getIdentifier("garrevo_native_ad", "layout", activity.getPackageName());
        // attachToRoot is false so the view is added only after it is populated; its root must be
        // a UnifiedNativeAdView or the cast throws.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(layout, bannerAd, false);
        owner.populateNativeAdView(nativeAd, adView, bannerAd);
        bannerAd.removeAllViews();
        bannerAd.addView(adView);
        if (owner.listener != null) owner.listener.onAdLoaded("admob", nativeAd);
    }
}
