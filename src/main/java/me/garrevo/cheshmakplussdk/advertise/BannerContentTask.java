/*
 * A reply with an html field is shown: its settings, or an empty object, are applied first, then
 * the page is loaded and the view added at BannerWebView's size. Any other reply, or a JSON error,
 * becomes one onAdFailed call, which GarrevoBannerAd answers with its fallback.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on the main looper with the ad server's answer: shows its html in the banner, or reports
 * the failure under "chsh".
 */
final class BannerContentTask implements Runnable {
    private final BannerWebView view;
    private final String response;

    BannerContentTask(BannerWebView view, String response) {
        this.view = view;
        this.response = response;
    }

    @Override
    public final void run() {
        String message;
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("html")) {
                JSONObject settings = json.optJSONObject("settings");
                BannerWebView.applySettings(view, settings != null ? settings : new JSONObject());
                // A null base URL makes the page load under about:blank.
                view.loadDataWithBaseURL(null, json.getString("html"), "text/html", "UTF-8", null);
                int[] size = view.getBannerSize();
                // size[0] is the width and size[1] the height passed to the FrameLayout
                // parameters.
                view.bannerAd.addView(view, new FrameLayout.LayoutParams(size[0], size[1]));
                if (view.listener != null) view.listener.onAdLoaded("chsh", view);
                return;
            }
            // A reply with neither html nor message reports "No ad".
            message = json.optString("message", "No ad");
        } catch (JSONException e) {
            message = e.getMessage();
        }
        if (view.listener != null) view.listener.onAdFailed("chsh", message);
    }
}
