/*
 * Returning true for ACTION_MOVE keeps those events from the WebView, while down, up and cancel
 * return false and reach it as usual.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes moves only, so the banner does not scroll but taps still reach the page.
 */
final class DisableScrollTouchListener implements View.OnTouchListener {

    DisableScrollTouchListener(BannerWebView view) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
