// Stand-in for AdMob's native video controller (an ad service that is not rebuilt here): a video
// "plays" once callbacks are set and reports its end on the main looper.
package com.google.android.gms.ads;

public final class VideoController {
    private final boolean hasVideo;

    public VideoController(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    public void setVideoLifecycleCallbacks(final VideoLifecycleCallbacks callbacks) {
        if (hasVideo) {
            MobileAds.deliver(new Runnable() {
                @Override
                public void run() {
                    callbacks.onVideoEnd();
                }
            });
        }
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
