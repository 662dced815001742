/*
 * Gives the SDK its AdMob unit ids, the interstitial interval and its own ad server address. Each
 * getter looks its key up again in the base SDK's remote config on every call, passing its own
 * default. The single shared instance holds no state of its own, so callers may keep it or fetch
 * it each time.
 */
package me.garrevo.cheshmakplussdk.core;

import android.content.Context;

import me.garrevo.android.sdk.core.config.GarrevoConfig;

/**
 * Ad unit ids, the interstitial interval and the ad server address, read from the base SDK's
 * remote config each time they are asked for.
 */
public final class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();

    private AdSettings() {
    }

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public String getAdMobAppId() {
        return GarrevoConfig.getString("AdMobAppId", "");
    }

    public String getBannerUnitId(Context context) {
        return GarrevoConfig.getString("AdMobBanner", "");
    }

    public String getMrecUnitId(Context context) {
        return GarrevoConfig.getString("AdMobMrec", "");
    }

    public String getInterstitialUnitId(Context context) {
        return GarrevoConfig.getString("AdMobInterstitial", "");
    }

    public String getRewardedUnitId(Context context) {
        return GarrevoConfig.getString("AdMobRewardedVideo", "");
    }

    public String getNativeUnitId(Context context) {
        return GarrevoConfig.getString("AdMobNative", "");
    }

    /**
     * The least time, in ms, from the last interstitial shown to the next reload.
     */
    public long getInterstitialInterval() {
        // The default passed here is "0". A config value that is not a plain decimal long makes
        // Long.parseLong throw NumberFormatException.
        return Long.parseLong(GarrevoConfig.getString("InterstitialInterval", "0"));
    }

    /**
     * The SDK's own ad server; null until the config names one.
     */
    public String getAdServerUrl() {
        return GarrevoConfig.getString("AdServerUrl", null);
    }
}
