// Stand-in for AdMob's entry point (an ad service that is not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    /** Load error code of the stand-in: the request has no unit id. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }

    /**
     * Only logs here, whereas AdMob's initialize starts the SDK.
     */
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialised with app id " + appId);
    }

    /** Loads finish later on the main looper, as the real service answers asynchronously. */
    static void deliver(Runnable result) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(result);
    }

    static boolean isEmpty(String unitId) {
        return unitId == null || unitId.isEmpty();
    }
}
