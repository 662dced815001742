/*
 * Builds a frame layout that, once constructed, passes itself to a new AdManager's loadBanner
 * along with a LogAdListener tagged "mrec".
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A medium rectangle AdMob banner.
 */
public final class GarrevoMrecAd extends FrameLayout {

    public GarrevoMrecAd(Context context) {
        super(context);
        new AdManager().loadBanner(this, new LogAdListener("mrec"));
    }
}
