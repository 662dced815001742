/*
 * request wraps the listener in a WeakAdListener that holds it only by WeakReference, then starts
 * a new thread per call to POST the JSON. A 2xx status goes to onSuccess with the body, any other
 * status to onFailure with the error body, and any exception, a null server URL included, to
 * onError. All three run on that worker thread, not the main thread.
 */
package me.garrevo.cheshmakplussdk.advertise;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import me.garrevo.cheshmakplussdk.core.AdSettings;
import me.garrevo.cheshmakplussdk.core.network.http.ResponseCallback;

/**
 * Sends ad requests to the SDK's own ad server (AdSettings.getAdServerUrl) off the main thread.
 */
final class AdRequestClient {
    /**
     * Created eagerly with the class; getInstance always returns this one object.
     */
    private static final AdRequestClient INSTANCE = new AdRequestClient();

    private AdRequestClient() {
    }

    static AdRequestClient getInstance() {
        return INSTANCE;
    }

    void request(final String json, AdResponseListener listener) {
        final ResponseCallback callback = new WeakAdListener(this, new WeakReference<>(listener));
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(json, callback);
            }
        }).start();
    }

    private static void post(String json, ResponseCallback callback) {
        try {
            String url = AdSettings.getInstance().getAdServerUrl();
            if (url == null) {
                throw new IOException("No ad server url");
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Both limits are 10,000 ms, so an unreachable or silent server ends in onError after
            // about ten seconds per phase.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            // For example, 200 and 204 count as success, while 301 or 404 go to onFailure.
            boolean success = status >= 200 && status < 300;
            // getErrorStream can be null, for instance when the server sent no error body, and
            // read then returns null.
            String body = read(success ? connection.getInputStream() : connection.getErrorStream());
            connection.disconnect();
            if (success) {
                callback.onSuccess(body);
            } else {
                callback.onFailure(body);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // Reads up to 4096 bytes at a time until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return bytes.toString("UTF-8");
    }
}
