package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * An AdMob native ad shown in the host's garrevo_native_ad layout.
 */
public final class GarrevoNativeBannerAd extends FrameLayout {
    private final Activity activity;

    public GarrevoNativeBannerAd(Activity activity) {
        super(activity);
        this.activity = activity;
        new AdManager().loadNativeBanner(this, new LogAdListener("native"));
    }

    public Activity getActivity() {
        return activity;
    }
}
