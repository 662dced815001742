/*
 * Reports whether the base SDK's remote config turns test mode on; off by default.
 */
package me.garrevo.cheshmakplussdk.core;

import me.garrevo.android.sdk.core.config.GarrevoConfig;

public final class GarrevoPlus {

    private GarrevoPlus() {
    }

    public static boolean isTestMode() {
        return GarrevoConfig.getBoolean("testMode", false);
    }
}
