/*
 * Runs MainActivity once against a local AdServer so its start can be looked at rather than
 * asserted on. Logs go to standard output, and plain http requests go through the server as a
 * proxy. Real-time sleep plus looper idling gives the server's answers time to arrive before the
 * view tree is read, drawn and written out.
 */
package com.jalrevia;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;

import adserver.AdServer;
import me.garrevo.android.sdk.core.config.GarrevoConfig;

/**
 * Starts the app in Robolectric, as README says: MainActivity with the remote config as delivered
 * (nothing unless -Dadmob=false), prints its views and log, and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        AdServer server = new AdServer("{\"sbe\": false, \"ce\": true}");
        // The reachability check and the SDK's banner both stay on this machine.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", server.url().split(":")[2].split("/")[0]);
        GarrevoConfig.put("AdServerUrl", server.url());
        GarrevoConfig.put("admob", System.getProperty("admob"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Real time lets responses answered off the main thread arrive; then six seconds of looper
        // time run the callbacks and timers they post.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        View window = activity.getWindow().getDecorView();
        print(window, "");
        // Exact 480x800 measure specs give the tree a fixed size before drawing, and NATIVE
        // graphics mode lets draw produce real pixels.
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
        server.stop();
    }

    /**
     * Prints one line per view, indented two spaces per depth: the class name, a TextView's text
     * in quotes, and width by height.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
