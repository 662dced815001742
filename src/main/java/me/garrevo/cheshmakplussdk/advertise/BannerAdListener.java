/*
 * Bridges AdMob banner callbacks to the owning AdManager's listener, tagging each event as admob.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * AdMob events of a banner or mrec: a loaded AdView is put into the banner view.
 */
final class BannerAdListener extends com.google.android.gms.ads.AdListener {
    private final AdManager owner;
    private final Object banner;
    private final AdView adView;

    BannerAdListener(AdManager owner, Object banner, AdView adView) {
        this.owner = owner;
        this.banner = banner;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        ((ViewGroup) banner).addView(adView);
        if (owner.listener != null) owner.listener.onAdLoaded("admob", adView);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // owner.listener is read at each event, so a listener set after construction is used;
        // error code 3 gives "Failed to load id is :3".
        if (owner.listener != null) owner.listener.onAdFailed("admob", "Failed to load id is :" + errorCode);
    }

    @Override
    public void onAdOpened() {
        if (owner.listener != null) owner.listener.onAdOpened("admob");
    }
}
