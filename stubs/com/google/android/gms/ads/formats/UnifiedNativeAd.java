// Stand-in for AdMob's loaded native ad (an ad service that is not rebuilt here): a to j give its
// advertiser, body, call to action, headline, icon, images, price, star rating, store and video.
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

    public String a() {
        return advertiser;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public NativeAd.Image e() {
        return icon;
    }

    public List<NativeAd.Image> f() {
        return images;
    }

    public String g() {
        return price;
    }

    public Double h() {
        return starRating;
    }

    public String i() {
        return store;
    }

    public VideoController j() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
