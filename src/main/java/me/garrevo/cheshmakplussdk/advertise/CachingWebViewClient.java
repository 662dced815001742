/*
 * Handles every link tap in the banner page by handing it to an outside activity instead of
 * navigating the WebView.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A clicked link in the banner opens in an ACTION_VIEW activity, and the listener hears the open.
 */
class CachingWebViewClient extends WebViewClient {
    final BannerWebView view;
    private final Context context;

    CachingWebViewClient(BannerWebView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // If no activity handles the URI, startActivity throws and the listener is not told.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        if (view.listener != null) view.listener.onAdOpened("chsh");
        // Returning true keeps the WebView on the current page.
        return true;
    }
}
