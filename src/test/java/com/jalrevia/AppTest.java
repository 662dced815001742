/*
 * Robolectric tests of the host app's ad wiring, exit dialog, market links, reachability check and
 * utility queries. setUp clears the base config's ad keys and rebuilds the SDK config, so no test
 * sees another's values. Each test then puts the keys it needs, builds an activity and runs the
 * main looper with idle. It then asserts on the view tree through find and showsText, or on log
 * lines counted by logged. Several tests change process-wide state (system properties, display
 * density, SDK_INT, the AsyncTask executor) and put back what they can in finally blocks.
 */
package com.jalrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrevia.utils.IsActullyOnline;
import com.jalrevia.utils.Keys;
import com.jalrevia.utils.Markets;
import com.jalrevia.utils.MyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import AdMob.AdMobLoader;
import CyraTo.AdProviderConfig;
import ZensaVia.ZensaViaLoader;
import androidx.appcompat.content.res.AppCompatResources;
import me.garrevo.android.sdk.core.config.GarrevoConfig;
import me.garrevo.cheshmakplussdk.advertise.GarrevoBannerAd;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The base config is reached through static calls, so keys set by an earlier test would
        // otherwise carry over; putting null leaves each of these keys without a value.
        for (String key : new String[]{"admob", "AdMobBanner", "AdMobRewardedVideo", "AdServerUrl"}) {
            GarrevoConfig.put(key, null);
        }
        // A fresh SDK config bound to this test's Application; getInstance would otherwise return
        // one made for an earlier Application.
        me.garrevo.cheshmakplussdk.core.GarrevoConfig.create(app);
        // Clearing the log makes logged count only this test's messages.
        ShadowLog.clear();
    }

    /**
     * Runs every main-looper task that is due now; without it, posted callbacks and UI changes
     * would not yet have happened when asserting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the matching messages instead of just finding one, so a test can assert that an ad
     * was shown exactly once.
     */
    private static int logged(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) count++;
        }
        return count;
    }

    /**
     * Walks the tree depth-first and adds the root and every descendant that is an instance of
     * type to found, which it returns.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * contentEquals compares against whatever CharSequence the TextView holds, which need not be a
     * String.
     */
    private static boolean showsText(View root, String text) {
        for (TextView view : find(root, TextView.class, new ArrayList<>())) {
            if (text.contentEquals(view.getText())) return true;
        }
        return false;
    }

    /**
     * setup drives the activity through create, start and resume, so its content view exists.
     */
    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void mainActivityShowsTheAdMobBannerAndShowsTheRewardedVideo() {
        GarrevoConfig.put("AdMobBanner", "banner-unit");
        GarrevoConfig.put("AdMobRewardedVideo", "rewarded-unit");
        // Launching MainActivity should place a banner whose unit id shows as a TextView's text,
        // and should show the rewarded video exactly once after idle.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(showsText(activity.findViewById(android.R.id.content), "banner-unit"));
        assertEquals(1, logged("shown rewarded-unit"));
    }

    @Test
    public void adProviderConfigPicksGarrevoWhenAdmobIsFalse() {
        // With admob false, the provider is expected to use the SDK's own GarrevoBannerAd for the
        // banner.
        GarrevoConfig.put("admob", false);
        GarrevoConfig.put("AdMobRewardedVideo", "rewarded-unit");
        Activity activity = activity();
        AdProviderConfig config = new AdProviderConfig(activity, activity);
        config.initAds();
        config.showBanners();
        idle();
        View content = activity.findViewById(android.R.id.content);
        assertEquals(1, find(content, GarrevoBannerAd.class, new ArrayList<>()).size());
        assertEquals(1, logged("shown rewarded-unit"));

        // Only the flag changes here, with no second initAds, so showBanners must read it again on
        // each call to switch to an AdMob AdView.
        GarrevoConfig.put("admob", true);
        config.showBanners();
        assertEquals(1, find(content, com.google.android.gms.ads.AdView.class, new ArrayList<>()).size());
    }

    @Test
    public void adMobBannerIsPinnedTopCentreOverTheContent() {
        GarrevoConfig.put("AdMobBanner", "banner-unit");
        Activity activity = activity();
        // Giving the activity its own content first makes the expected child count two: that
        // TextView plus the banner.
        activity.setContentView(new TextView(activity));
        new AdMobLoader(activity).showBanner(activity);
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        View adView = find(content, com.google.android.gms.ads.AdView.class, new ArrayList<>()).get(0);
        // getRules is indexed by verb, and RelativeLayout.TRUE at an index means that rule is set.
        int[] rules = ((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertTrue(showsText(adView, "banner-unit"));
    }

    @Test
    public void zensaViaShowsTheRewardedAdOnceWhenTheLoadCallbackRepeats() throws Exception {
        GarrevoConfig.put("AdMobRewardedVideo", "rewarded-unit");
        ZensaViaLoader loader = new ZensaViaLoader(app);
        loader.loadRewardedAd(activity());
        idle();
        assertEquals(1, logged("shown rewarded-unit"));

        // The nested rewardedAd, adManager and rewardedAd fields are reached by reflection, so the
        // underlying RewardedVideoAd can be loaded a second time and repeat the load callback.
        Object adManager = field(field(loader, "rewardedAd"), "adManager");
        com.google.android.gms.ads.reward.RewardedVideoAd ad =
                (com.google.android.gms.ads.reward.RewardedVideoAd) field(adManager, "rewardedAd");
        ad.loadAd("rewarded-unit", new com.google.android.gms.ads.AdRequest.Builder().build());
        idle();
        assertTrue(ad.isLoaded());
        // Still one: a repeated load callback must not show the ad again, even though the ad
        // reports itself loaded.
        assertEquals(1, logged("shown rewarded-unit"));
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared in a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Clicks a button of the most recent dialog, which must be a MaterialDialog or the cast
     * throws, then idles so the click's work has run before asserting.
     */
    private static void tap(DialogAction button) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button).performClick();
        idle();
    }

    @Test
    public void exitDialogExitFinishesAndCommentOpensTheMarketOfTheKey() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back should open the exit dialog. Its negative button should open the default market's
        // details page for this package, with the intent pinned to that market's app package.
        activity.onBackPressed();
        tap(DialogAction.NEGATIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("bazaar://details?id=com.jalrevia", intent.getDataString());
        assertEquals("com.farsitel.bazaar", intent.getPackage());

        // Each pair holds a Keys constant and the prefix of the URI its comment button must open.
        String[][] markets = {{Keys.MYKET, "myket://comment/"}, {Keys.IRANAPPS, "http://iranapps.ir/app/com.jalrevia"}};
        for (String[] market : markets) {
            new MyUtils(activity, activity).exitDialog(market[0], 0, 0, "t", "m");
            tap(DialogAction.NEGATIVE);
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // intent from this tap.
            assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(market[1]));
        }
        new MyUtils(activity, activity).exitDialog("other", 0, 0, "t", "m");
        tap(DialogAction.NEGATIVE);
        // A key that matches no market starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // This taps the latest dialog, the one made for "other"; its positive button must finish
        // the activity.
        tap(DialogAction.POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void marketsStartTheStorePageOrToastWhenNoAppTakesIt() {
        Activity activity = activity();
        new Markets(activity).myketThisApp();
        assertEquals("https://myket.ir/app/com.jalrevia", shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent. The next two calls must therefore fall back to a toast carrying the
        // expected text.
        shadowOf(app).checkActivities(true);
        new Markets(activity).cafeebazarComment();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("\u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631"));
        new Markets(activity).avalMarketApps();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("\u0627\u0648\u0644 \u0645\u0627\u0631\u06a9\u062a"));
    }

    @Test
    public void isActullyOnlineReportsOnceFromTheCheckOrTheFallback() throws Exception {
        // A local HTTP proxy answers 200 for the check, so no outside host is asked.
        ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // One background thread serves a single connection: it reads the request once and answers
        // 200 with an empty body, so only the first check that reaches the proxy gets an answer.
        new Thread(() -> {
            try (Socket socket = proxy.accept()) {
                socket.getInputStream().read(new byte[4096]);
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
            } catch (IOException ignored) {
            }
        }).start();
        // These JVM-wide properties send plain http URL connections through the proxy; finally
        // clears them so later tests are not routed to a closed port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
        List<Boolean> results = new ArrayList<>();
        try {
            // The inline executor runs the task's background work on the calling thread, so
            // execute performs the check at once.
            ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
            new IsActullyOnline(app, results::add).execute();
            // Idling six seconds past a finished check also shows that nothing reports a second
            // time; the list must hold exactly one entry.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(List.of(true), results);

            // With no active network, the check is expected to report false.
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            new IsActullyOnline(app, results::add).execute();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(List.of(true, false), results);

            // An executor that drops the task means the check never runs, so only the fallback can
            // report. Nothing arrives by 4 seconds and false arrives by 6, which puts the
            // fallback's delay between 4 and 6 seconds.
            ShadowPausedAsyncTask.overrideExecutor(command -> { });
            new IsActullyOnline(app, results::add).execute();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(2, results.size());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(List.of(true, false, false), results);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            proxy.close();
        }
    }

    @Test
    public void myUtilsQueries() {
        // The system display metrics are shared by the whole process, so the old density is saved
        // and restored in finally.
        float density = Resources.getSystem().getDisplayMetrics().density;
        Resources.getSystem().getDisplayMetrics().density = 2.75f;
        try {
            // At density 2.75, 10 dp is 27.5 px and 27 px is about 9.82 dp. Expecting 27 and 9
            // means both conversions truncate rather than round.
            assertEquals(27, MyUtils.dpToPx(10));
            assertEquals(9, MyUtils.pxToDp(27));
        } finally {
            Resources.getSystem().getDisplayMetrics().density = density;
        }
        // With no network operator set, the lookup gives "No sim"; once one is set, it returns the
        // operator name.
        assertEquals("No sim", MyUtils.getNetworkOperator(app));
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperator("43211");
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("MCI");
        assertEquals("MCI", MyUtils.getNetworkOperator(app));

        assertTrue(MyUtils.isPackageInstalled("com.jalrevia", app));
        assertFalse(MyUtils.isPackageInstalled("no.such.app", app));
        // A null package name gives false rather than an exception.
        assertFalse(MyUtils.isPackageInstalled(null, app));
        // An unknown package gives a fixed name string rather than null.
        assertEquals("\u062c\u0627\u0633\u0648\u0633\u06cc", MyUtils.getAppNameFromPkgName(app, "no.such.app"));

        assertFalse(new MyUtils(app).isRTL());
        // The "fa" qualifier switches the configuration to a right-to-left locale, so a MyUtils
        // made afterwards reports RTL.
        RuntimeEnvironment.setQualifiers("fa");
        assertTrue(new MyUtils(app).isRTL());
    }

    @Test
    public void getOperatorSubscribesTheOperatorNameConnectionAndBrandTopics() {
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperator("43211");
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("MCI");
        // A connected Wi-Fi network is built so that the connection type becomes one of the
        // topics.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // getTypeName returns mTypeName, which is set here directly so the type topic is the text
        // "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        MyUtils.getOperator(app);
        // The operator code, operator name, connection type and device brand must each be
        // subscribed to exactly once; the topic doubles as the assertion message.
        for (String topic : new String[]{"43211", "MCI", "WIFI", Build.BRAND}) {
            assertEquals(topic, 1, logged("subscribed to topic " + topic));
        }
    }

    @Test
    public void appCompatResourcesGiveColourListsAndDrawables() {
        // 0xFF000000 is opaque black in ARGB.
        assertEquals(0xFF000000, AppCompatResources.getColorStateList(app, R.color.black).getDefaultColor());
        assertTrue(AppCompatResources.getDrawable(app, android.R.drawable.ic_delete) != null);

        // A configuration change gives the context Resources with another Configuration.
        final Resources[] resources = {app.getResources()};
        // The one-element array lets the anonymous wrapper return whichever Resources the test
        // swaps in later, since a captured local must be effectively final.
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources[0];
            }
        };
        Configuration landscape = new Configuration(app.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        int sdk = Build.VERSION.SDK_INT;
        // Below API 23, AppCompatResources inflates and caches colour state lists itself, so
        // SDK_INT is forced to 22 to reach that cache; finally puts the real value back.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            ColorStateList first = AppCompatResources.getColorStateList(context, android.R.color.primary_text_dark);
            assertTrue(first.isStateful());
            // With the same Resources and configuration, the cached instance comes back.
            assertSame(first, AppCompatResources.getColorStateList(context, android.R.color.primary_text_dark));
            resources[0] = app.createConfigurationContext(landscape).getResources();
            // After the swap, the Resources carry a landscape Configuration, so a new list is
            // expected rather than the cached one.
            assertNotSame(first, AppCompatResources.getColorStateList(context, android.R.color.primary_text_dark));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
