/*
 * Holds one interstitial and one rewarded ad per instance and builds banner, mrec and native ads
 * on demand. Each create or load method stamps lastLoadTime, checks the gate conditions,
 * initializes the SDK through initAdMob and then issues the ad request. The request runs directly
 * on the main looper; from any other thread it is wrapped in a task and posted with runOnUiThread.
 * The listener objects built here get a reference back to this manager, and RewardedListener reads
 * its listener and lastLoadTime when an event fires. So a later init or load call changes the
 * listener that earlier ads report to and moves the start point of their latency.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.List;

import me.garrevo.cheshmakplussdk.R;

/**
 * Loads and shows AdMob interstitial, rewarded, banner, mrec and native ads. Every load path
 * checks three things first: the app is in the foreground, Garrevo is available, and advertising
 * is enabled in the config. A refusal is reported to the listener under the network name "admob",
 * and no ad is created.
 */
final class AdManager {

    /**
     * Static, so it is shared by every AdManager in the process. It is set only after
     * MobileAds.initialize returns, so a failed package lookup leaves it false and the next load
     * tries again.
     */
    private static boolean metadataApplied = false;
    /**
     * Manifest metadata key that initAdMob overwrites with the configured AdMob app id.
     */
    private String applicationIdKey = "com.google.android.gms.ads.APPLICATION_ID";

    private RewardedVideoAd rewardedAd;
    private InterstitialAd interstitialAd;

    /**
     * Counts the retries made in the current run of interstitial failures. It goes back to 0 only
     * inside retryInterstitial, when no retry is made.
     */
    int interstitialCount = 0;
    /**
     * With the value 2, retryInterstitial requests again on the calls where the count is 0 and 1,
     * and reports the limit on the third call.
     */
    int interstitialLimit = 2;
    /**
     * Set at the start of every create and load method; the listeners subtract it from
     * AdUtils.now() to log latency.
     */
    long lastLoadTime = 0;

    /**
     * One listener shared by all ad types on this instance. The init methods and the successful
     * gate paths of loadBanner and loadNativeBanner replace it.
     */
    AdListener listener;

    /**
     * Only readAttributes changes this. A null value refuses banner and mrec loads alike, because
     * loadBanner checks it for both.
     */
    private AdSize bannerSize = AdSize.BANNER;
    /**
     * Not touched by readAttributes, so an mrec always loads at MEDIUM_RECTANGLE.
     */
    private AdSize mrecSize = AdSize.MEDIUM_RECTANGLE;

    AdManager() {
    }

    /**
     * The listener is stored first because createInterstitial reports its refusals through
     * this.listener.
     */
    void initInterstitial(Context context, InterstitialCallback interstitialCallback, AdListener listener) {
        this.listener = listener;
        this.interstitialAd = createInterstitial(context, interstitialCallback);
    }

    /**
     * Nothing happens when no ad exists, or when less than the configured interval has passed
     * since the recorded interstitial time. A recorded time of 0 skips the wait. Example: interval
     * 30000, last time 100000 and now 120000 give an elapsed 20000, so the method returns early.
     */
    void reloadInterstitial(Context context, InterstitialCallback interstitialCallback) {
        if (this.interstitialAd != null) {

            me.garrevo.cheshmakplussdk.core.GarrevoConfig config = me.garrevo.cheshmakplussdk.core.GarrevoConfig.getInstance();
            if (config.getLastInterstitialTime() != 0) {
                long elapsed = AdUtils.now() - config.getLastInterstitialTime();
                if (elapsed < me.garrevo.cheshmakplussdk.core.AdSettings.getInstance().getInterstitialInterval()) {
                    // not yet
                    return;
                }
            }
            // The old ad is destroyed before its replacement is created. If creation is refused
            // the field becomes null, and the next showInterstitial starts creating again.
            this.interstitialAd.destroy();
            this.interstitialAd = createInterstitial(context, interstitialCallback);
        }
    }

    /**
     * The listener is stored first because createRewarded reports its refusals through
     * this.listener.
     */
    void initRewarded(Activity activity, RewardedCallback rewardedCallback, AdListener listener) {
        this.listener = listener;
        this.rewardedAd = createRewarded(activity, rewardedCallback);
    }

    void reloadRewarded(Activity activity, RewardedCallback rewardedCallback) {
        if (this.rewardedAd != null) {
            this.rewardedAd.show();
            this.rewardedAd = createRewarded(activity, rewardedCallback);
        }
    }

    /**
     * With no ad yet, this starts creating one and returns false, so the caller has to call again
     * once it has loaded. Otherwise it returns the result of show().
     */
    Boolean showInterstitial(Context context, InterstitialCallback interstitialCallback) {
        if (this.interstitialAd == null) {
            this.interstitialAd = createInterstitial(context, interstitialCallback);
            return false;
        }

        boolean shown = this.interstitialAd.show();
        if (!(shown || this.interstitialAd.isLoading())) {
            // When the ad was not shown and is not loading either, the same instance is requested
            // again.
            requestInterstitial(interstitialAd);
        }
        return shown;
    }

    /**
     * When none exists, this starts creation and returns false; otherwise it returns
     * rewardedAd.O() unchanged.
     */
    Boolean showRewarded(Activity activity, RewardedCallback rewardedCallback) {
        if (this.rewardedAd == null) {
            this.rewardedAd = createRewarded(activity, rewardedCallback);
            return false;
        }
        return this.rewardedAd.O();
    }

    /**
     * Returns null after notifying the listener when the app is in the background, Garrevo is
     * unavailable, advertising is disabled, or package info is missing. A null result makes the
     * next showInterstitial try creating again.
     */
    private InterstitialAd createInterstitial(final Context context,
                                              final InterstitialCallback interstitialCallback) {
        // Stamped before the gate checks, so even a refused attempt moves the latency start point.
        lastLoadTime = AdUtils.now();
        if (!AdUtils.isAppInBackground() && AdUtils.isGarrevoAvailable()) {

            // resolveCore falls back to creating the config from this context when no instance
            // exists yet.
            final me.garrevo.cheshmakplussdk.core.GarrevoConfig garrevoCore = resolveCore(context);
            if (!garrevoCore.isAdvertiseEnabled()) {
                if (listener != null) listener.onAdFailed("admob", "Advertise not enable");
                return null;
            }

            try {
                // The package lookup in initAdMob can throw NameNotFoundException. The catch below
                // then passes its message to the listener, and null is returned.
                initAdMob(context);
                InterstitialAd interstitialAd = new InterstitialAd(context);
                interstitialAd
                        .setAdUnitId(
                                me.garrevo.cheshmakplussdk.core.AdSettings.getInstance().getInterstitialUnitId(context));
                interstitialAd.setAdListener(
                        new InterstitialAdListener(this, interstitialCallback, garrevoCore, interstitialAd));

                // The request is issued before the ad is returned, so loading can start before the
                // caller has stored it in interstitialAd.
                requestInterstitial(interstitialAd);
                return interstitialAd;
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                nameNotFoundException.printStackTrace();
                if (listener != null)
                    listener.onAdFailed("admob", nameNotFoundException.getMessage());
            }
        } else {
            // When both conditions fail, the background message takes precedence over the Garrevo
            // one.
            if (listener != null)
                listener.onAdFailed("admob",
                        AdUtils.isAppInBackground() ? "app in background" : "Garrevo not available");
        }
        return null;
    }

    private RewardedVideoAd createRewarded(final Activity activity,
                                           final RewardedCallback rewardedCallback) {
        lastLoadTime = AdUtils.now();
        if (!AdUtils.isAppInBackground() && AdUtils.isGarrevoAvailable()) {

            me.garrevo.cheshmakplussdk.core.GarrevoConfig garrevoCore = resolveCore(activity);
            if (!garrevoCore.isAdvertiseEnabled()) {
                if (listener != null) {
                    listener.onAdFailed("admob", "Advertise not enable");
                }
                return null;
            }

            try {
                this.initAdMob(activity);
                // A fresh instance is fetched from MobileAds for every creation.
                RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);

                // On the main looper the listener is attached and the request made right away.
                // Otherwise RewardedLoadTask does both later, so the ad returned below may not yet
                // have a listener.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    attachRewardedListener(rewardedCallback, rewardedVideoAd);
                    requestRewarded(rewardedVideoAd, activity);
                } else {
                    com.unity3d.services.core.misc.Utilities.runOnUiThread(
                            new RewardedLoadTask(this, rewardedCallback, rewardedVideoAd, activity));
                }

                return rewardedVideoAd;
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                nameNotFoundException.printStackTrace();
                if (listener != null) {
                    listener.onAdFailed("admob", nameNotFoundException.getMessage());
                }
            }
        } else {
            if (listener != null) {
                listener.onAdFailed("admob",
                        AdUtils.isAppInBackground() ? "app in background" : "Garrevo not available");
            }
        }
        return null;
    }

    /**
     * Returns the existing GarrevoConfig singleton, or one created from the given context when
     * getInstance returns null.
     */
    private static me.garrevo.cheshmakplussdk.core.GarrevoConfig resolveCore(Context context) {
        me.garrevo.cheshmakplussdk.core.GarrevoConfig garrevoCore =
                me.garrevo.cheshmakplussdk.core.GarrevoConfig.getInstance();
        if (garrevoCore == null) {
            garrevoCore = me.garrevo.cheshmakplussdk.core.GarrevoConfig.create(context);
        }
        return garrevoCore;
    }

    //can be called from anywhere, will be executed once per app.
    private void initAdMob(Context context) throws PackageManager.NameNotFoundException {
        if (!metadataApplied) {
            // Reads the app's manifest metadata bundle, puts the configured AdMob app id into it
            // under applicationIdKey, then initializes MobileAds with that same id.
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            metaData.putString(applicationIdKey, me.garrevo.cheshmakplussdk.core.AdSettings.getInstance().getAdMobAppId());
            MobileAds.initialize(context, me.garrevo.cheshmakplussdk.core.AdSettings.getInstance().getAdMobAppId());
            metadataApplied = true;
        }
    }

    /**
     * A null ad is ignored, so callers may pass the current field without checking it.
     */
    private void requestInterstitial(final InterstitialAd interstitialAd) {
        if (interstitialAd == null)
            return;

        // Loading must start on the main looper; from other threads InterstitialLoadTask performs
        // the same load there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AdRequest ad =
                    new AdRequest.Builder()
                            .build();
            interstitialAd.loadAd(ad);
        } else {
            com.unity3d.services.core.misc.Utilities.runOnUiThread(
                    new InterstitialLoadTask(this, interstitialAd));
        }
    }

    // Reloads the interstitial until the retry limit is reached, then reports the failure.
    void retryInterstitial(InterstitialAd interstitialAd) {
        // Example with limit 2: calls arriving with count 0 and 1 raise it to 1 and 2 and request
        // again. A call with count 2 reports the limit and resets the count to 0. A null ad goes
        // straight to reporting.
        if (interstitialLimit > interstitialCount && interstitialAd != null) {
            interstitialCount++;
            requestInterstitial(interstitialAd);
            return;
        }
        interstitialCount = 0;
        if (listener != null) {
            listener.onAdFailed("admob", "The interstitial ad is limited");
        }
    }

    void attachRewardedListener(RewardedCallback rewardedCallback, final RewardedVideoAd rewardedVideoAd) {
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedListener(this, rewardedCallback));
    }

    /**
     * Static so RewardedLoadTask can call it after attaching the listener. The rewarded unit id is
     * read from AdSettings on every request.
     */
    static void requestRewarded(RewardedVideoAd rewardedVideoAd, Activity activity) {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        rewardedVideoAd.loadAd(
                me.garrevo.cheshmakplussdk.core.AdSettings.getInstance().getRewardedUnitId(activity),
                adRequest);
    }

    /**
     * Only a GarrevoBannerAd or a GarrevoMrecAd supplies the context, unit id and size. A banner
     * uses bannerSize and the banner unit id; an mrec uses mrecSize and the mrec unit id.
     */
    void loadBanner(Object obj, AdListener listener) {
        // The context comes only from a GarrevoBannerAd or a GarrevoMrecAd; any other object
        // leaves it null.
        lastLoadTime = AdUtils.now();

        Context context = null;
        if (obj instanceof GarrevoBannerAd) {
            context = ((GarrevoBannerAd) obj).getContext();
        } else if (obj instanceof GarrevoMrecAd) {
            context = ((GarrevoMrecAd) obj).getContext();
        }

        // With the app in the foreground and Garrevo available, this condition fails only when
        // readAttributes has set bannerSize to null.
        if (!AdUtils.isAppInBackground() && AdUtils.isGarrevoAvailable() && this.bannerSize != null) {

            final me.garrevo.cheshmakplussdk.core.GarrevoConfig garrevoCore = resolveCore(context);
            if (!garrevoCore.isAdvertiseEnabled()) {
                if (listener != null) {
                    listener.onAdFailed("admob", "Advertise not enable");
                }
                return;
            }

            // The listener is stored only after the gate passes. Refusals go to the argument and
            // leave the stored listener unchanged.
            this.listener = listener;
            try {
                this.initAdMob(context);
                AdSize size = bannerSize;
                String id = "";

                if (obj instanceof GarrevoBannerAd) {
                    context = ((GarrevoBannerAd) obj).getContext();
                    id = me.garrevo.cheshmakplussdk.core.AdSettings.getInstance().getBannerUnitId(context);
                    size = bannerSize;
                } else if (obj instanceof GarrevoMrecAd) {
                    context = ((GarrevoMrecAd) obj).getContext();
                    id = me.garrevo.cheshmakplussdk.core.AdSettings.getInstance().getMrecUnitId(context);
                    size = mrecSize;
                }

                final AdView adView = new AdView(context);
                if (size != null) {
                    adView.setAdSize(size);
                }
                adView.setAdUnitId(id);
                // BannerAdListener receives both the wrapper object and the AdView it will report
                // about.
                adView.setAdListener(new BannerAdListener(this, obj, adView));

                // Same threading rule as the interstitial: load directly on the main looper,
                // otherwise post BannerLoadTask.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    AdRequest adRequest =
                            new AdRequest.Builder()
                                    .build();
                    adView.loadAd(adRequest);
                } else {
                    com.unity3d.services.core.misc.Utilities.runOnUiThread(new BannerLoadTask(this, adView));
                }
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                if (listener != null) {
                    listener.onAdFailed("admob", nameNotFoundException.getMessage());
                }
                nameNotFoundException.printStackTrace();
            }
        } else {
            if (listener != null) {
                // Checks run in order: background first, then "banner size not supported" when
                // Garrevo is available (the null-size case), otherwise "Garrevo not available".
                listener.onAdFailed("admob",
                        AdUtils.isAppInBackground() ? "app in background"
                                : AdUtils.isGarrevoAvailable() ? "banner size not supported" : "Garrevo not available");
            }
        }
    }

    /**
     * Takes the Activity from the native banner and applies the same gate, listener and threading
     * rules as loadBanner. It then builds an AdLoader for a unified native ad with the native unit
     * id.
     */
    void loadNativeBanner(GarrevoNativeBannerAd ad, AdListener listener) {
        lastLoadTime = AdUtils.now();
        Activity activity = ad.getActivity();
        if (!AdUtils.isAppInBackground() && AdUtils.isGarrevoAvailable()) {

            final me.garrevo.cheshmakplussdk.core.GarrevoConfig garrevoCore = resolveCore(activity);
            if (!garrevoCore.isAdvertiseEnabled()) {
                if (listener != null) listener.onAdFailed("admob", "Advertise not enable");
                return;
            }

            this.listener = listener;
            try {
                this.initAdMob(activity);

                activity = ad.getActivity();
                String unitId = me.garrevo.cheshmakplussdk.core.AdSettings.getInstance().getNativeUnitId(activity);

                AdLoader.Builder builder = new AdLoader.Builder(activity, unitId);
                // Both the loaded-ad listener and the ad listener receive this manager and the
                // target native banner.
                builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, ad));
                builder.withAdListener(new NativeAdListener(this, ad));

                // The default NativeAdOptions are used; nothing is customized.
                NativeAdOptions options = new NativeAdOptions.Builder().build();
                builder.withNativeAdOptions(options);
                AdLoader loader = builder.build();

                // The AdLoader request follows the same rule: directly on the main looper,
                // otherwise posted as NativeLoadTask.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    AdRequest adRequest =
                            new AdRequest.Builder()
                                    .build();
                    loader.loadAd(adRequest);
                } else {
                    com.unity3d.services.core.misc.Utilities.runOnUiThread(new NativeLoadTask(this, loader));
                }
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                if (listener != null) listener.onAdFailed("admob", nameNotFoundException.getMessage());
                nameNotFoundException.printStackTrace();
            }
        } else {
            if (listener != null) listener.onAdFailed("admob",
                    AdUtils.isAppInBackground() ? "app in background" : "Garrevo not available");
        }
    }

    // Binds the asset views found by their resource names in the host app and fills them from the loaded ad.
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView,
                              GarrevoNativeBannerAd bannerAd) {
        // The layout must define the garrevo_ad_* ids in the host package. The headline and store
        // views are required because they are dereferenced without a null check. Every other view
        // is skipped when absent.
        Activity activity = bannerAd.getActivity();
        // Every view is looked up by name in the host package's resources with getIdentifier,
        // which returns 0 for a name that does not exist there.
        adView.setMediaView((MediaView) adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_media", "id", activity.getPackageName())));
        adView.setHeadlineView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_headline", "id", activity.getPackageName())));
        adView.setBodyView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_body", "id", activity.getPackageName())));
        adView.setCallToActionView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_call_to_action", "id", activity.getPackageName())));
        adView.setIconView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_app_icon", "id", activity.getPackageName())));
        adView.setPriceView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_price", "id", activity.getPackageName())));
        adView.setStarRatingView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_stars", "id", activity.getPackageName())));
        adView.setStoreView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_store", "id", activity.getPackageName())));
        adView.setAdvertiserView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_advertiser", "id", activity.getPackageName())));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ImageView imageView = (ImageView) adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_image", "id", activity.getPackageName()));

        // Body, call to action, price, stars and advertiser use INVISIBLE, which keeps their
        // layout space; the icon uses GONE, which removes it.
        if (adView.getBodyView() != null) {
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (adView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (adView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getPriceView() != null) {
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (adView.getStarRatingView() != null) {
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // setNativeAd comes after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getVideoController();
        // When the layout has an image view: if the ad has video content, the image view
        // is hidden and video callbacks are attached. Otherwise the first image is shown, and an
        // empty list leaves the view as it was.
        if (imageView != null) {
            if (videoController.hasVideoContent()) {
                imageView.setVisibility(View.GONE);
                videoController.setVideoLifecycleCallbacks(new NativeVideoCallbacks(this));
            } else {
                adView.setImageView(imageView);
                List<NativeAd.Image> images = nativeAd.getImages();
                if (images.size() > 0) {
                    ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
                }
            }
        }
    }

    /**
     * Reads banner_size from the GarrevoBannerAd styleable. An absent or empty value leaves
     * bannerSize unchanged. "0" gives BANNER and "3" gives MEDIUM_RECTANGLE, while "2", "4", "5"
     * and "6" give AdSize.i, h, j and m. Any other value, such as "1", sets null and blocks later
     * banner and mrec loads.
     */
    final void readAttributes(AttributeSet attrs, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GarrevoBannerAd);
        String bannerSize = typedArray.getString(R.styleable.GarrevoBannerAd_banner_size);
        if (bannerSize != null && !bannerSize.equals("")) {
            this.bannerSize = "0".equals(bannerSize) ?
                    AdSize.BANNER : "2".equals(bannerSize) ?
                    AdSize.i : "3".equals(bannerSize) ?
                    AdSize.MEDIUM_RECTANGLE : "4".equals(bannerSize) ?
                    AdSize.h : "5".equals(bannerSize) ?
                    AdSize.j : "6".equals(bannerSize) ?
                    AdSize.m : null;
        }
        // The TypedArray must be recycled after reading and must not be used afterwards.
        typedArray.recycle();
    }
}
