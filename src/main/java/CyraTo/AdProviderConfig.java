/*
 * Chooses between the AdMob and Garrevo ad loaders each time ads are requested, using the remote
 * "admob" flag read fresh from GarrevoConfig on every call. initAds starts a rewarded ad and
 * showBanners attaches a banner. Each call builds a new loader and overwrites the matching field,
 * so no loader state carries over between calls.
 */
package CyraTo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import AdMob.AdMobLoader;
import ZensaVia.ZensaViaLoader;
import me.garrevo.android.sdk.core.config.GarrevoConfig;

/**
 * Garrevo ads are used whenever the remote "admob" flag is false, whatever "Garrevo" says; AdMob
 * is the default.
 */
public class AdProviderConfig {

    private Context context;
    private Activity activity;

    private AdMobLoader adMobLoader;
    private ZensaViaLoader garrevoLoader;

    public AdProviderConfig(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void initAds(){
        // The default of true means AdMob is picked when the flag is absent.
        Boolean showAdMob = GarrevoConfig.getBoolean("admob", true);
        Boolean showGarrevo = GarrevoConfig.getBoolean("Garrevo", false);

        if (showAdMob) {
            adMobLoader = new AdMobLoader(context);
            adMobLoader.loadRewardedVideo();
        } else {
            garrevoLoader = new ZensaViaLoader(context);
            garrevoLoader.loadRewardedAd(activity);
        }
    }
    public void showBanners() {
        Boolean showAdMob = GarrevoConfig.getBoolean("admob", true);
        Boolean showGarrevo = GarrevoConfig.getBoolean("Garrevo", false);

        // For example, "bannerConfig: false||true" is logged right before the Garrevo banner path
        // runs.
        Log.i("config", "bannerConfig: " + showAdMob + "||" + showGarrevo);

        if (showAdMob) {
            adMobLoader = new AdMobLoader(context);
            adMobLoader.showBanner(activity);
            Log.i("config", "admob");
        } else {
            // The activity is needed here because the banner is attached to its content view.
            garrevoLoader = new ZensaViaLoader(context);
            garrevoLoader.showBannerAd(activity);
            Log.i("config", "zensaVia");
        }
    }
}
