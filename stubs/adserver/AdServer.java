// Stand-in for the SDK's own ad server, on 127.0.0.1 with a free port: a POSTed ad request with an
// "appKey" gets 200 {"html": a banner naming its devicePackage and adsType, "settings": the display
// settings given here}; one without gets 403 {"message": ...}.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class AdServer implements HttpHandler {
    private final HttpServer server;
    private final String settings;

    /** settings: the JSON object of display settings sent with every banner. */
    public AdServer(String settings) throws IOException {
        this.settings = settings;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status;
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            if (!"POST".equals(exchange.getRequestMethod()) || !request.has("appKey")) {
                status = 403;
                answer.put("message", "an ad request needs an appKey");
            } else {
                status = 200;
                answer.put("html", "<html><body style=\"margin:0\"><a href=\"" + url() + "/click\">"
                        + request.optString("devicePackage") + " " + request.optString("adsType")
                        + "</a></body></html>");
                answer.put("settings", new JSONObject(settings));
            }
        } catch (JSONException e) {
            status = 400;
            answer = new JSONObject();
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
