/*
 * Keeps this SDK's own settings apart from the base SDK's config class of the same simple name.
 * The app key is read from manifest meta-data, the advertise switch from the base config (named in
 * full here to avoid the clash), and the last interstitial time from a private SharedPreferences
 * file. create must run before getInstance is used, because getInstance returns null until then
 * and each create replaces the instance.
 */
package me.garrevo.cheshmakplussdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The SDK's own settings: the app key from the manifest, the remote "advertise" switch and the
 * time the last interstitial was shown. There is one instance, made by create.
 */
public final class GarrevoConfig {
    private static GarrevoConfig instance;

    private final Context context;

    private GarrevoConfig(Context context) {
        // Keeping only the application context lets the single static instance outlive any
        // activity passed to create.
        this.context = context.getApplicationContext();
    }

    public static GarrevoConfig getInstance() {
        return instance;
    }

    public static GarrevoConfig create(Context context) {
        instance = new GarrevoConfig(context);
        return instance;
    }

    /**
     * The manifest meta-data "garrevo_app_key", or null when it is absent.
     */
    public String getAppKey() {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("garrevo_app_key");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean isAdvertiseEnabled() {
        return me.garrevo.android.sdk.core.config.GarrevoConfig.getBoolean("advertise", true);
    }

    /**
     * 0 when no interstitial has been shown yet.
     */
    public long getLastInterstitialTime() {
        return preferences().getLong("lastInterstitialTime", 0);
    }

    public void setLastInterstitialTime(long time) {
        // apply writes to disk in the background, but the in-memory preferences hold the new value
        // at once.
        preferences().edit().putLong("lastInterstitialTime", time).apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("garrevo_plus", Context.MODE_PRIVATE);
    }
}
