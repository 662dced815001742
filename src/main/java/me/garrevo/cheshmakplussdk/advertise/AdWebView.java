/*
 * A WebView base whose one added member is a handler bound to the main looper.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view for ads from the SDK's own server. Responses arrive off the main thread and go
 * through handler, on the main looper.
 */
abstract class AdWebView extends WebView {
    /**
     * Bound to the main looper whatever thread builds the view, so anything posted here runs on
     * the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    AdWebView(Context context, AttributeSet attrs, int defStyleAttr, GarrevoBannerAd bannerAd,
              AdListener listener, boolean isBanner) {
        super(context, attrs, defStyleAttr);
    }
}
