// Stand-in for AdMob's native ad assets (an ad service that is not rebuilt here).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public interface NativeAd {

    /**
     * Unlike AdMob's abstract Image, this one holds only a drawable and has no getUri or getScale.
     */
    final class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
