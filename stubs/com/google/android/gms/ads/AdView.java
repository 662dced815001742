// Stand-in for AdMob's banner view (an ad service that is not rebuilt here): a loaded banner shows a
// plain placeholder of its size with its unit id as text.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.deliver(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.isEmpty(adUnitId)) {
                    if (adListener != null) adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                TextView placeholder = new TextView(getContext());
                placeholder.setText(adUnitId);
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextColor(Color.BLACK);
                placeholder.setBackgroundColor(Color.rgb(255, 213, 79));
                float density = getResources().getDisplayMetrics().density;
                // A missing size falls back to BANNER in this stub, and an empty unit id only
                // reports a failure, whereas AdMob's AdView throws IllegalStateException when
                // loadAd runs before both are set.
                AdSize size = adSize != null ? adSize : AdSize.BANNER;
                removeAllViews();
                addView(placeholder, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }
}
