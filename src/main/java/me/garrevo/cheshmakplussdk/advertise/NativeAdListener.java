/*
 * Has no load handler, because NativeAdLoadedListener shows and reports loaded native ads;
 * failures use the banner message format, such as "Failed to load id is :0" for code 0.
 */
package me.garrevo.cheshmakplussdk.advertise;

/**
 * AdMob failures and opens of a native ad, handed to the owner's listener.
 */
final class NativeAdListener extends com.google.android.gms.ads.AdListener {
    private final AdManager owner;

    NativeAdListener(AdManager owner, GarrevoNativeBannerAd bannerAd) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (owner.listener != null) owner.listener.onAdFailed("admob", "Failed to load id is :" + errorCode);
    }

    @Override
    public void onAdOpened() {
        if (owner.listener != null) owner.listener.onAdOpened("admob");
    }
}
