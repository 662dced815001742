/*
 * A banner web view that, as soon as it is built, sends a banner-typed device-info request to
 * AdRequestClient with itself as the response listener. It posts each non-null response to its
 * handler as a BannerContentTask. Request errors reach the listener under the network name "chsh".
 * The static applySettings configures caching, background, over-scroll and scrolling from a
 * settings JSON object.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import org.json.JSONObject;

public final class BannerWebView extends AdWebView
        implements SharedPreferences.OnSharedPreferenceChangeListener, AdResponseListener {

    AdListener listener;
    GarrevoBannerAd bannerAd;

    public BannerWebView(Activity ctx, AttributeSet attrs, GarrevoBannerAd bannerAd, AdListener listener) {
        super(ctx, attrs, 0, bannerAd, listener, true);
        this.bannerAd = bannerAd;
        this.listener = listener;

        // The request starts inside the constructor, so a response can arrive any time after
        // construction.
        String json = WeakAdListener.buildBannerJson(getContext());
        AdRequestClient.getInstance().request(json, this);
    }


    /**
     * Always reports 480 by 64, whatever the settings. A new array is returned on each call.
     */
    public final int[] getBannerSize() {
        return new int[]{480, 64};
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String str) {
    }

    @Override
    public final void onResponse(String res) {
        // A null response is dropped without telling the listener; non-null content is handed to
        // the handler rather than processed on the calling thread.
        if (res != null) {
            handler.post(new BannerContentTask(this, res));
        }
    }

    @Override
    public final void onError(Exception exc) {
        if (listener != null) {
            // The message passed on is whatever getMessage returns, which may be null.
            listener.onAdFailed("chsh", exc.getMessage());
        }
    }

    // Applies the server-side display settings (cache, colors, scrolling) to the web view.
    static void applySettings(BannerWebView view, JSONObject settings) {
        // These defaults of 0 are never applied, because each value is used only when settings.has
        // confirms its key.
        int backgroundColor = settings.optInt("bgc", 0);
        int overScrollMode = settings.optInt("osm", 0);
        int scrollBarStyle = settings.optInt("sbs", 0);
        boolean scrollBarsEnabled = settings.optBoolean("sbe", false);

        // A missing "ce" counts as true and takes the caching branch. Only an explicit false
        // clears the cache and history and switches to NoCacheWebViewClient.
        if (!settings.optBoolean("ce", true)) {
            view.clearCache(true);
            view.clearHistory();
            view.getSettings().setAppCacheEnabled(false);
            view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            view.setWebViewClient(new NoCacheWebViewClient(view));
        } else {
            view.clearCache(false);
            view.getSettings().setAppCacheEnabled(true);
            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            view.setWebViewClient(new CachingWebViewClient(view, view.getContext()));
        }

        if (settings.has("bgc")) {
            view.setBackgroundColor(backgroundColor);
        }
        if (settings.has("osm")) {
            view.setOverScrollMode(overScrollMode);
        }
        if (settings.has("sbs")) {
            view.setScrollBarStyle(scrollBarStyle);
        }

        // A missing "sbe" counts as false, so by default scroll bars are hidden and
        // DisableScrollTouchListener intercepts touches.
        if (scrollBarsEnabled) {
            view.setVerticalScrollBarEnabled(true);
            view.setHorizontalScrollBarEnabled(true);
        } else {
            view.setOnTouchListener(new DisableScrollTouchListener(view));
            view.setVerticalScrollBarEnabled(false);
            view.setHorizontalScrollBarEnabled(false);
        }
    }

}
