/*
 * Logs one VERBOSE line when a native ad's video ends.
 */
package me.garrevo.cheshmakplussdk.advertise;

import com.google.android.gms.ads.VideoController;

import me.garrevo.cheshmakplussdk.core.log.LogLevel;

final class NativeVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    private final AdManager owner;

    NativeVideoCallbacks(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoEnd() {
        // Latency is milliseconds since owner.lastLoadTime; for example 1,030,000 minus 1,000,000
        // logs AdNetworkLatency=30000.
        AdUtils.logEvent(LogLevel.VERBOSE,
                AdUtils.pair("AdNetworkLatency", AdUtils.now() - owner.lastLoadTime),
                AdUtils.pair("AdType", "native"),
                AdUtils.pair("AdNetworkName", "admob"),
                AdUtils.pair("VideoEnded", true));
    }
}
