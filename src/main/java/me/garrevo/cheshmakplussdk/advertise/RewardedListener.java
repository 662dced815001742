/*
 * Relays AdMob rewarded-video events to an optional RewardedCallback and to the owning AdManager's
 * current listener, which is read when each event fires. On a successful load and on a load
 * failure it also logs a verbose event with latency, ad type, success flag and network name
 * "admob".
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.util.Pair;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import me.garrevo.cheshmakplussdk.core.log.LogLevel;

final class RewardedListener implements RewardedVideoAdListener {
    private AdManager owner;
    private RewardedCallback callback;

    RewardedListener(AdManager owner, RewardedCallback rewardedCallback) {
        this.owner = owner;
        this.callback = rewardedCallback;
    }

    @Override
    public final void o() {
    }

    /**
     * The error code is put into the failure message. Latency is measured from owner.lastLoadTime, so
     * a later load on the same AdManager shifts it.
     */
    @Override
    public final void onRewardedVideoAdFailedToLoad(int errorCode) {
        AdListener listener = this.owner.listener;
        if (listener != null) {
            listener.onAdFailed("admob", "Failed to load id is :" + errorCode);
        }
        // Latency example: with lastLoadTime 5000 and now 5800, AdNetworkLatency is 800.
        // ExceptionMessage repeats the text sent to the listener.
        Pair[] args = {AdUtils.pair("AdNetworkLatency", AdUtils.now() - this.owner.lastLoadTime),
                AdUtils.pair("AdType", "rewarded"),
                AdUtils.pair("AdNetworkSuccess", false),
                AdUtils.pair("AdNetworkName", "admob"),
                AdUtils.pair("ExceptionMessage", "Failed to load id is :" + errorCode)};
        AdUtils.logEvent(LogLevel.VERBOSE, args);
    }

    @Override
    public final void n() {
    }

    /**
     * Only the callback learns of the reward; the RewardItem itself is not passed on.
     */
    @Override
    public final void onRewarded(RewardItem rewardItem) {
        if (this.callback != null) {
            this.callback.onRewarded();
        }
    }

    /**
     * The callback hears first, then the listener with a null second argument, and the log event
     * comes last.
     */
    @Override
    public final void onRewardedVideoAdLoaded() {
        if (this.callback != null) {
            this.callback.onRewardedVideoAdLoaded();
        }
        AdListener listener = this.owner.listener;
        if (listener != null) {
            listener.onAdLoaded("admob", null);
        }
        Pair[] args = {AdUtils.pair("AdNetworkLatency", AdUtils.now() - this.owner.lastLoadTime),
                AdUtils.pair("AdType", "rewarded"),
                AdUtils.pair("AdNetworkSuccess", true),
                AdUtils.pair("AdNetworkName", "admob")};
        AdUtils.logEvent(LogLevel.VERBOSE, args);
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        if (this.callback != null) {
            this.callback.onRewardedVideoAdOpened();
        }
        if (this.owner.listener != null) {
            this.owner.listener.onAdOpened("admob");
        }
    }

    /**
     * Closing reaches only the callback; the AdListener gets no close event from this class.
     */
    @Override
    public final void onRewardedVideoAdClosed() {
        if (this.callback != null) {
            this.callback.onRewardedVideoAdClosed();
        }
    }

    @Override
    public final void F() {
    }
}
