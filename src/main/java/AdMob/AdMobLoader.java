/*
 * Places an AdMob banner at the top of an activity and loads a rewarded video that plays as soon
 * as it finishes loading. Both ad unit ids are read from GarrevoConfig, with placeholder strings
 * as defaults when no value is configured. The banner reuses the request built in the constructor,
 * while the rewarded video builds a fresh request of its own.
 */
package AdMob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jalrevia.R;

import me.garrevo.android.sdk.core.config.GarrevoConfig;

/**
 * Wraps AdMob banner and rewarded-video loading, with ad unit ids read from GarrevoConfig.
 */
public class AdMobLoader {

    Context context;
    /**
     * Built once per loader and reused by showBanner; loadRewardedVideo does not use it.
     */
    AdRequest adRequest;

    public AdMobLoader(Context context) {
        this.context = context;

        adRequest = new AdRequest.Builder().build();
    }

    public void showBanner(Activity activity) {

        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.h);
        adView.setBackgroundColor(activity.getResources().getColor(R.color.black));
        // If the "AdMobBanner" key has no configured value, the placeholder string becomes the ad
        // unit id.
        adView.setAdUnitId(GarrevoConfig.getString("AdMobBanner", "YOUR_ADMOB_BANNER_AD_UNIT_ID"));

        Log.i("config" , "adView: "+GarrevoConfig.getString("AdMobBanner", "YOUR_ADMOB_APP_ID"));

        RelativeLayout mainLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The wrapper fills the whole window so the top and center rules on adParam are measured
        // against the full screen.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // Pin the banner to the top edge, centered horizontally.
        adParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        adParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        mainLayout.addView(adView, adParam);

        // addContentView layers the wrapper over the activity's existing content instead of
        // replacing it, so calling this twice stacks two banners.
        activity.addContentView(mainLayout, param);
        // The request is sent only after the view is attached to the activity.
        adView.loadAd(adRequest);
    }

    public void loadRewardedVideo()
    {
        // The instance comes from MobileAds for this loader's context, not from the activity
        // passed to showBanner.
        final RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.loadAd(GarrevoConfig.getString("AdMobRewardedVideo", "YOUR_ADMOB_REWARDED_AD_UNIT_ID"),new AdRequest.Builder().build());
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener()
        {
            @Override
            public void n() {
            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
            }

            @Override
            public void o() {

            }

            @Override
            public void F() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            // This is the only callback with a body, and it makes the video play right after
            // loading with no user action.
            @Override
            public void onRewardedVideoAdLoaded() {
                // The isLoaded check means show is called only when the SDK reports a ready ad.
                if (rewardedVideoAd.isLoaded()){
                    rewardedVideoAd.show();
                }
            }
        });
    }
}
