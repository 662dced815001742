// Stand-in for AdMob's banner sizes (an ad service that is not rebuilt here): width and height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize h = new AdSize(468, 60);
    public static final AdSize i = new AdSize(320, 100);
    public static final AdSize j = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize m = new AdSize(160, 600);

    /**
     * Width and height are package-private fields here, whereas AdMob's AdSize exposes them
     * through getWidth and getHeight.
     */
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
