/*
 * Every ad type reports through it; LogAdListener implements all three as log lines.
 */
package me.garrevo.cheshmakplussdk.advertise;

/**
 * Hears every ad of an AdManager, with the network that served it: "admob" or "chsh" (the SDK's
 * own server).
 */
public interface AdListener {
    void onAdLoaded(String network, Object ad);

    void onAdFailed(String network, String message);

    void onAdOpened(String network);
}
