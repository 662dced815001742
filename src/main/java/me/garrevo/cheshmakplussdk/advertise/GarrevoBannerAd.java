/*
 * Both constructors run load, which first makes sure a GarrevoConfig exists. The listener passed
 * on logs every event and, for a chsh failure only, starts an AdMob banner with the same AdManager
 * and listener; AdMob failures are only logged, so the fallback runs at most once per server
 * failure.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import me.garrevo.cheshmakplussdk.core.GarrevoConfig;

/**
 * A banner. In an activity it asks the SDK's own ad server first and falls back to an AdMob banner
 * when that fails; any other context goes to AdMob directly.
 */
public final class GarrevoBannerAd extends FrameLayout {
    private final AdManager adManager = new AdManager();
    /** Kept here because the request client holds its listener weakly. */
    private BannerWebView bannerWebView;

    public GarrevoBannerAd(Context context) {
        // This constructor reads no XML attributes and passes null attrs.
        super(context);
        load(context, null);
    }

    public GarrevoBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes reach the AdManager before load can request a banner.
        adManager.readAttributes(attrs, context);
        load(context, attrs);
    }

    private void load(Context context, AttributeSet attrs) {
        if (GarrevoConfig.getInstance() == null) {
            GarrevoConfig.create(context);
        }
        AdListener listener = new LogAdListener("banner") {
            @Override
            public void onAdFailed(String network, String message) {
                super.onAdFailed(network, message);
                if ("chsh".equals(network)) {
                    adManager.loadBanner(GarrevoBannerAd.this, this);
                }
            }
        };
        if (context instanceof Activity) {
            bannerWebView = new BannerWebView((Activity) context, attrs, this, listener);
        } else {
            adManager.loadBanner(this, listener);
        }
    }
}
