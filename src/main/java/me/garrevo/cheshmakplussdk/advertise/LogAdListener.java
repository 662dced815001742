/*
 * Writes one VERBOSE GarrevoPlus line per event through AdUtils.logEvent, tagged with the ad type
 * given at construction. Subclasses can override a method and call super to keep the log, as
 * GarrevoBannerAd does for failures.
 */
package me.garrevo.cheshmakplussdk.advertise;

import me.garrevo.cheshmakplussdk.core.log.LogLevel;

/**
 * The listener of the ad views, which have no callback of their own: logs each outcome.
 */
class LogAdListener implements AdListener {
    private final String adType;

    LogAdListener(String adType) {
        this.adType = adType;
    }

    @Override
    public void onAdLoaded(String network, Object ad) {
        // A banner load from AdMob logs AdType=banner, AdNetworkName=admob, AdNetworkSuccess=true.
        AdUtils.logEvent(LogLevel.VERBOSE, AdUtils.pair("AdType", adType),
                AdUtils.pair("AdNetworkName", network), AdUtils.pair("AdNetworkSuccess", true));
    }

    @Override
    public void onAdFailed(String network, String message) {
        // message may be null, which logs as ExceptionMessage=null.
        AdUtils.logEvent(LogLevel.VERBOSE, AdUtils.pair("AdType", adType),
                AdUtils.pair("AdNetworkName", network), AdUtils.pair("AdNetworkSuccess", false),
                AdUtils.pair("ExceptionMessage", message));
    }

    @Override
    public void onAdOpened(String network) {
        AdUtils.logEvent(LogLevel.VERBOSE, AdUtils.pair("AdType", adType),
                AdUtils.pair("AdNetworkName", network), AdUtils.pair("AdOpened", true));
    }
}
