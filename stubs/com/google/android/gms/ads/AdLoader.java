// Stand-in for AdMob's native ad loader (an ad service that is not rebuilt here): a load with a unit
// id delivers a native ad whose headline is that id, with solid-colour icon and image.
package com.google.android.gms.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        MobileAds.deliver(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.isEmpty(builder.adUnitId)) {
                    if (builder.adListener != null) builder.adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_INVALID_REQUEST);
                } else if (builder.loadedListener != null) {
                    builder.loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(null, "Native ad",
                            "Open", builder.adUnitId, new NativeAd.Image(new ColorDrawable(Color.BLUE)),
                            Collections.singletonList(new NativeAd.Image(new ColorDrawable(Color.GREEN))),
                            null, null, "Ads", new VideoController(false)));
                }
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(android.content.Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped in this stub, while AdMob's loader applies them to the native
         * ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
