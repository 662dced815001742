/*
 * Robolectric tests of the ad SDK. They cover the own-server banner and its fallback to AdMob, the
 * ad request JSON, banner and MREC sizes, and interstitial and rewarded flows. They also cover the
 * native banner's layout and the refusals when advertising is off or the app is in the background.
 * Each test starts from cleared config keys, a fresh SDK config and a local AdServer that tearDown
 * stops. events records callbacks in order, and logged searches the log.
 */
package me.garrevo.cheshmakplussdk.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import adserver.AdServer;
import me.garrevo.android.sdk.core.config.GarrevoConfig;
import me.garrevo.cheshmakplussdk.R;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    /**
     * The config keys setUp clears, so no test sees another's values.
     */
    private static final String[] KEYS = {"AdServerUrl", "AdMobBanner", "AdMobMrec", "AdMobInterstitial",
            "AdMobRewardedVideo", "AdMobNative", "InterstitialInterval", "advertise", "testMode"};
    private Application app;
    private Activity activity;
    private AdServer server;
    /**
     * Callback names in arrival order, shared by interstitialCallback, rewardedCallback and
     * recorder, so tests can assert the whole sequence.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (String key : KEYS) GarrevoConfig.put(key, null);
        me.garrevo.cheshmakplussdk.core.GarrevoConfig.create(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new AdServer("{\"ce\": false, \"bgc\": -65536}");
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; own-server requests answer off it. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 200 rounds of 50 ms, about ten seconds of real time. Each round idles so
        // callbacks posted from the request thread run; after the loop the condition must hold.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    /**
     * The fallback banner's first child is an AdView whose first child is a TextView showing the
     * unit id.
     */
    private static String placeholderText(View banner) {
        return ((TextView) ((AdView) ((GarrevoBannerAd) banner).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void ownServerBannerShowsTheServersAdWithItsSettings() throws Exception {
        GarrevoConfig.put("AdServerUrl", server.url());
        // Once the own server answers, the banner's single child should be a BannerWebView showing
        // the server's HTML.
        GarrevoBannerAd banner = new GarrevoBannerAd(activity);
        await(() -> banner.getChildCount() == 1);
        BannerWebView view = (BannerWebView) banner.getChildAt(0);
        ShadowWebView shadow = shadowOf((android.webkit.WebView) view);
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("com.jalrevia banner"));
        assertFalse(view.isVerticalScrollBarEnabled());
        assertTrue(shadow.wasClearCacheCalled());
        assertEquals(480, view.getLayoutParams().width);
        assertTrue(logged("AdNetworkName=chsh, AdNetworkSuccess=true"));

        // A click inside the page goes through the WebViewClient and must start an ACTION_VIEW
        // intent for that URL.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, server.url() + "/click");
        Intent click = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, click.getAction());
        assertEquals(server.url() + "/click", click.getDataString());
    }

    @Test
    public void ownServerRefusalOrNoServerFallsBackToAdMob() throws Exception {
        GarrevoConfig.put("AdMobBanner", "banner-unit");
        // AdServerUrl is still null from setUp, so with no own server the banner goes straight to
        // AdMob.
        GarrevoBannerAd noServer = new GarrevoBannerAd(activity);
        await(() -> noServer.getChildCount() == 1);
        assertEquals("banner-unit", placeholderText(noServer));

        GarrevoConfig.put("AdServerUrl", server.url());
        // Removing the manifest key makes getAppKey return null, so the own-server request is
        // refused and the banner again falls back to AdMob.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.jalrevia")
                .applicationInfo.metaData.remove("garrevo_app_key");
        GarrevoBannerAd refused = new GarrevoBannerAd(activity);
        await(() -> refused.getChildCount() == 1);
        assertEquals("banner-unit", placeholderText(refused));
        assertTrue(logged("ExceptionMessage=an ad request needs an appKey"));
    }

    @Test
    public void adRequestJsonCarriesItsTypeTestModeAndNullForMissingValues() throws Exception {
        GarrevoConfig.put("testMode", true);
        // With no active network, deviceNetwork has no value and reads back as the text "null".
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        JSONObject banner = new JSONObject(WeakAdListener.buildBannerJson(app));
        JSONObject interstitial = new JSONObject(WeakAdListener.buildInterstitialJson(app));
        assertEquals("banner", banner.getString("adsType"));
        assertEquals("interstitial", interstitial.getString("adsType"));
        assertEquals("true", banner.getString("testMode"));
        assertEquals("null", banner.getString("deviceNetwork"));
        assertEquals("com.jalrevia", banner.getString("devicePackage"));
        assertEquals("YOUR_GARREVO_APP_KEY", banner.getString("appKey"));
    }

    @Test
    public void bannerAndMrecSizesFollowBannerSize() {
        GarrevoConfig.put("AdMobBanner", "banner-unit");
        GarrevoConfig.put("AdMobMrec", "mrec-unit");
        // Each banner_size value pairs with the dp size at the same index; "1" is left out because
        // it is expected to add no child.
        String[] values = {"0", "2", "3", "4", "5", "6"};
        int[][] sizes = {{320, 50}, {320, 100}, {300, 250}, {468, 60}, {728, 90}, {160, 600}};
        List<GarrevoBannerAd> banners = new ArrayList<>();
        for (String value : values) {
            banners.add(new GarrevoBannerAd(app, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.banner_size, value).build()));
        }
        GarrevoMrecAd mrec = new GarrevoMrecAd(app);
        GarrevoBannerAd refused = new GarrevoBannerAd(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.banner_size, "1").build());
        idle();
        float density = app.getResources().getDisplayMetrics().density;
        for (int i = 0; i < values.length; i++) {
            View placeholder = ((AdView) banners.get(i).getChildAt(0)).getChildAt(0);
            // Expected pixels are dp times density, truncated by the int cast: at density 2.0,
            // 300x250 dp would give 600x500.
            assertEquals(values[i], (int) (sizes[i][0] * density), placeholder.getLayoutParams().width);
            assertEquals(values[i], (int) (sizes[i][1] * density), placeholder.getLayoutParams().height);
        }
        View mrecPlaceholder = ((AdView) mrec.getChildAt(0)).getChildAt(0);
        assertEquals("mrec-unit", ((TextView) mrecPlaceholder).getText().toString());
        assertEquals((int) (250 * density), mrecPlaceholder.getLayoutParams().height);
        assertEquals(0, refused.getChildCount());
    }

    private InterstitialCallback interstitialCallback() {
        return new InterstitialCallback() {
            public void onInterstitialAdLoaded() { events.add("loaded"); }
            public void onInterstitialAdFailedToLoad() { events.add("failed"); }
            public void onInterstitialAdOpened() { events.add("opened"); }
            public void onInterstitialAdClosed() { events.add("closed"); }
        };
    }

    @Test
    public void interstitialLoadsShowsAndReloadsAfterTheInterval() {
        GarrevoConfig.put("AdMobInterstitial", "interstitial-unit");
        // The least time, in ms, between the last show and a reload.
        GarrevoConfig.put("InterstitialInterval", 60000);
        GarrevoInterstitialAd ad = new GarrevoInterstitialAd(activity, interstitialCallback());
        idle();
        assertTrue(ad.show());
        // A reload right after show adds no event, because show is expected to store the current
        // time as the last interstitial time.
        ad.reload();
        idle();
        assertEquals(List.of("loaded", "opened", "closed"), events);

        // 61 s ago is past the 60 s interval, so this reload loads again and adds a fourth event.
        me.garrevo.cheshmakplussdk.core.GarrevoConfig.getInstance()
                .setLastInterstitialTime(System.currentTimeMillis() - 61000);
        ad.reload();
        idle();
        assertEquals(List.of("loaded", "opened", "closed", "loaded"), events);
    }

    @Test
    public void interstitialRetriesTwiceThenIsLimited() {
        AdManager manager = new AdManager();
        manager.initInterstitial(activity, interstitialCallback(), recorder());
        // Each runOneTask runs one queued attempt: after two, the counter is 2 and nothing has
        // been reported yet.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(2, manager.interstitialCount);
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The third attempt gives up. Only the AdListener hears the limit message, the
        // InterstitialCallback hears nothing, and the counter drops back to 0.
        assertEquals(List.of("admob failed The interstitial ad is limited"), events);
        assertEquals(0, manager.interstitialCount);
    }

    /**
     * Records AdListener calls as network, event and message; the refusal checks match on this
     * form.
     */
    private AdListener recorder() {
        return new AdListener() {
            public void onAdLoaded(String network, Object ad) { events.add(network + " loaded"); }
            public void onAdFailed(String network, String message) { events.add(network + " failed " + message); }
            public void onAdOpened(String network) { events.add(network + " opened"); }
        };
    }

    private RewardedCallback rewardedCallback() {
        return new RewardedCallback() {
            public void onRewardedVideoAdLoaded() { events.add("loaded"); }
            public void onRewardedVideoAdFailedToLoad() { events.add("failed"); }
            public void onRewardedVideoAdOpened() { events.add("opened"); }
            public void onRewardedVideoAdClosed() { events.add("closed"); }
            public void onRewarded() { events.add("rewarded"); }
        };
    }

    @Test
    public void rewardedLoadsAndShowsOrReportsTheFailedLoad() {
        GarrevoConfig.put("AdMobRewardedVideo", "rewarded-unit");
        GarrevoRewardedAd ad = new GarrevoRewardedAd(activity, rewardedCallback());
        idle();
        assertTrue(ad.show());
        // Order matters: the reward must come before the close.
        assertEquals(List.of("loaded", "opened", "rewarded", "closed"), events);
        assertTrue(logged("AdType=rewarded, AdNetworkSuccess=true"));

        events.clear();
        // An empty unit id must end in the failed callback alone.
        GarrevoConfig.put("AdMobRewardedVideo", "");
        new GarrevoRewardedAd(activity, rewardedCallback());
        idle();
        assertEquals(List.of("failed"), events);
    }

    @Test
    public void nativeBannerFillsTheHostLayout() {
        GarrevoConfig.put("AdMobNative", "native-unit");
        GarrevoNativeBannerAd banner = new GarrevoNativeBannerAd(activity);
        idle();
        UnifiedNativeAdView view = (UnifiedNativeAdView) banner.getChildAt(0);
        assertEquals("native-unit", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, view.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, view.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, view.getStarRatingView().getVisibility());
        assertTrue(((ImageView) view.getImageView()).getDrawable() != null);

        // A second native ad for which the body, icon and image views are expected to hide.
        UnifiedNativeAd bare = new UnifiedNativeAd("advertiser", null, null, "headline", null,
                Collections.<NativeAd.Image>emptyList(), "1$", 4.0, "store", new VideoController(true));
        // Calling the loaded listener directly replaces the banner's child with a new
        // UnifiedNativeAdView for this ad.
        new NativeAdLoadedListener(new AdManager(), banner).onUnifiedNativeAdLoaded(bare);
        view = (UnifiedNativeAdView) banner.getChildAt(0);
        assertEquals(View.INVISIBLE, view.getBodyView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());
        assertEquals(View.VISIBLE, view.getPriceView().getVisibility());
        // The image view is found by its resource id name in the app package.
        assertEquals(View.GONE, view.findViewById(
                activity.getResources().getIdentifier("garrevo_ad_image", "id", "com.jalrevia")).getVisibility());
        idle();
        assertTrue(logged("AdType=native, AdNetworkName=admob, VideoEnded=true"));
    }

    /**
     * Asks once for every ad kind with all unit ids set: two banners, a native banner,
     * interstitial and rewarded init, and two shows make seven calls. Each call must be refused
     * with the same reason through the AdListener form, and no native view may be added.
     */
    private void assertEveryLoadRefused(String reason) {
        GarrevoConfig.put("AdMobBanner", "banner-unit");
        GarrevoConfig.put("AdMobMrec", "mrec-unit");
        GarrevoConfig.put("AdMobNative", "native-unit");
        GarrevoConfig.put("AdMobInterstitial", "interstitial-unit");
        GarrevoConfig.put("AdMobRewardedVideo", "rewarded-unit");
        AdManager manager = new AdManager();
        manager.loadBanner(new GarrevoBannerAd(app), recorder());
        manager.loadBanner(new GarrevoMrecAd(app), recorder());
        GarrevoNativeBannerAd nativeAd = new GarrevoNativeBannerAd(activity);
        manager.loadNativeBanner(nativeAd, recorder());
        manager.initInterstitial(activity, interstitialCallback(), recorder());
        manager.initRewarded(activity, rewardedCallback(), recorder());
        assertFalse(manager.showInterstitial(activity, null));
        assertFalse(manager.showRewarded(activity, null));
        idle();
        assertEquals(7, events.size());
        for (String event : events) assertEquals("admob failed " + reason, event);
        assertEquals(0, nativeAd.getChildCount());
    }

    @Test
    public void everyLoadIsRefusedWhenAdvertisingIsDisabled() {
        GarrevoConfig.put("advertise", false);
        assertEveryLoadRefused("Advertise not enable");
    }

    @Test
    public void everyLoadIsRefusedInTheBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        // IMPORTANCE_CACHED for this process's own pid makes the SDK see the app as in the
        // background.
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(info));
        assertEveryLoadRefused("app in background");
    }
}
