/*
 * Shows Garrevo SDK ads: a banner pinned to the top center of an activity, and a rewarded ad that
 * plays itself the first time it loads. The banner goes into a full-window RelativeLayout that is
 * added over the activity's content, and no explicit load call is made for it. The rewarded ad is
 * shown from its load callback, and a per-instance flag stops a second automatic show.
 */
package ZensaVia;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import me.garrevo.cheshmakplussdk.advertise.GarrevoBannerAd;
import me.garrevo.cheshmakplussdk.advertise.GarrevoRewardedAd;
import me.garrevo.cheshmakplussdk.advertise.RewardedCallback;

public class ZensaViaLoader {

    Context context;
    GarrevoRewardedAd rewardedAd;
    /**
     * Set after the first automatic show; a new ZensaViaLoader starts with it false again.
     */
    boolean rewardShown = false;

    public ZensaViaLoader(Context context)
    {
        this.context = context;
    }

    public void showBannerAd(Activity activity) {
        GarrevoBannerAd garrevoBannerAd = new GarrevoBannerAd(context);

        RelativeLayout mainLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // Pin to the top edge, centered horizontally.
        adParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        adParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        mainLayout.addView(garrevoBannerAd, adParam);

        // This adds a layer on top of the activity's content instead of replacing it.
        activity.addContentView(mainLayout, param);
    }

    public void loadRewardedAd(Activity activity)
    {
        // The callback reads the rewardedAd field instead of a local, so show is called on the ad
        // stored here.
        rewardedAd = new GarrevoRewardedAd(activity, new RewardedCallback() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Without this check, every later load event on the same loader would show the ad
                // again.
                if(!rewardShown) {
                    rewardedAd.show();
                    rewardShown = true;
                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded() {

            }
        });
    }
}
