/*
 * Static helpers for the ad classes: a wall clock, process-state and class-presence checks,
 * one-line event logging, and a string-keyed lookup of device, display, network and version facts.
 * Nothing is cached; every call asks the system again.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;

import java.util.Locale;

import me.garrevo.cheshmakplussdk.core.log.LogLevel;

final class AdUtils {
    /**
     * Both version strings are reported through getDeviceInfo under the CHES_ keys.
     */
    static final String SDK_VERSION = "1.0.0";
    static final String PLUS_SDK_VERSION = "1.0.0";

    private AdUtils() {
    }

    /**
     * Wall-clock milliseconds, used for the last-interstitial time and for the native video
     * latency.
     */
    static long now() {
        return System.currentTimeMillis();
    }

    /**
     * True unless this process is in the foreground or visible.
     */
    static boolean isAppInBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills info for the calling process, so only its importance field
        // matters here.
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /**
     * The base SDK is there when its config class loads.
     */
    static boolean isGarrevoAvailable() {
        try {
            // Class.forName also initializes the class, running its static initializers, when it
            // is found.
            Class.forName("me.garrevo.android.sdk.core.config.GarrevoConfig");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    static Pair<String, Object> pair(String key, Object value) {
        return new Pair<>(key, value);
    }

    /**
     * Logs the pairs as one line of key=value at the given level.
     */
    static void logEvent(LogLevel level, Pair... args) {
        // For example, pair("AdType", "banner") and pair("AdNetworkSuccess", true) give the line
        // AdType=banner, AdNetworkSuccess=true; no pairs give an empty line.
        StringBuilder line = new StringBuilder();
        for (Pair pair : args) {
            if (line.length() > 0) line.append(", ");
            line.append(pair.first).append('=').append(pair.second);
        }
        // The Android priority comes from the level's priority field, and the tag is always
        // GarrevoPlus.
        Log.println(level.priority, "GarrevoPlus", line.toString());
    }

    /**
     * The device value named by key, or null for an unknown key or a value the device lacks.
     */
    static String getDeviceInfo(Context context, String key) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A null key throws NullPointerException here, since a Java switch on a String calls
        // hashCode; matching is case-sensitive.
        switch (key) {
            case "ANDROID_ID":
                // Can be null on a device that holds no value for this setting.
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            case "DISPLAY_WIDTH_PIXELS":
                return String.valueOf(metrics.widthPixels);
            case "DISPLAY_HEIGHT_PIXELS":
                return String.valueOf(metrics.heightPixels);
            case "DPI":
                return String.valueOf(metrics.densityDpi);
            case "DISPLAY_DENSITY":
                // density is a float scale, for example 2.0 for a 320 dpi screen, so this gives
                // "2.0".
                return String.valueOf(metrics.density);
            case "MODEL":
                return Build.MODEL;
            case "BRAND":
                return Build.BRAND;
            case "ANDROID_VERSION":
                return Build.VERSION.RELEASE;
            case "ANDROID":
                return String.valueOf(Build.VERSION.SDK_INT);
            case "LANGUAGE":
                return Locale.getDefault().getLanguage();
            case "SCREEN_ORIENTATION":
                // Any orientation other than landscape, undefined included, reports portrait.
                return context.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
            case "NETWORK_CLASS":
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // Null when there is no active network, otherwise a type name such as WIFI or
                // MOBILE.
                return network == null ? null : network.getTypeName();
            case "PACKAGE_NAME":
                return context.getPackageName();
            case "NETWORK_OPERATOR_NAME":
                return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                        .getNetworkOperatorName();
            case "CHES_SDK_VERSION":
                return SDK_VERSION;
            case "CHES_PLUS_SDK_VERSION":
                return PLUS_SDK_VERSION;
            default:
                return null;
        }
    }
}
