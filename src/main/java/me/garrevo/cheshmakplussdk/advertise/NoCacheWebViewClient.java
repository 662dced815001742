/*
 * Keeps the link handling of its parent, which it builds with the view's own context.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.webkit.WebView;

/**
 * Like CachingWebViewClient, and clears the cache whenever a page finishes.
 */
final class NoCacheWebViewClient extends CachingWebViewClient {

    NoCacheWebViewClient(BannerWebView view) {
        super(view, view.getContext());
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // true also deletes cached disk files, not only memory.
        view.clearCache(true);
    }
}
