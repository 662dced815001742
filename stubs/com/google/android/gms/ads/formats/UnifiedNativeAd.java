// Stand-in for AdMob's loaded native ad (an ad service that is not rebuilt here): its assets and
// its video controller.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public final class UnifiedNativeAd {
    private final String advertiser;
    private final String body;
    private final String callToAction;
    private final String headline;
    private final NativeAd.Image icon;
    private final List<NativeAd.Image> images;
    private final String price;
    private final Double starRating;
    private final String store;
    private final VideoController videoController;

    /**
     * AdMob's UnifiedNativeAd is abstract and built only by the SDK, and it also has destroy; this
     * public constructor lets the stub loader assemble one from fixed assets.
     */
    public UnifiedNativeAd(String advertiser, String body, String callToAction, String headline,
                           NativeAd.Image icon, List<NativeAd.Image> images, String price,
                           Double starRating, String store, VideoController videoController) {
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.icon = icon;
        this.images = images;
        this.price = price;
        this.starRating = starRating;
        this.store = store;
        this.videoController = videoController;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
