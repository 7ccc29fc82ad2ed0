package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the company's recruitment web API, which cannot be reached from here. It listens on
 * 127.0.0.1, routes on the last segment of the URL's path and answers in the JSON shapes the app
 * parses. Its data comes from stubs/seed.json and is kept in memory, so each server starts afresh.
 */
public class WebApiServer {

    private final HttpServer server;
    private final JSONObject data;

    public WebApiServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server and returns its base URL, e.g. http://127.0.0.1:40123. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] segments = path.split("/");
        String endpoint = segments.length == 0 ? "" : segments[segments.length - 1];
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        int status = 200;
        String reply;
        try {
            synchronized (data) {
                reply = answer(endpoint, params);
            }
            if (reply == null) {
                status = 404;
                reply = "Unknown endpoint " + endpoint;
            }
        } catch (JSONException e) {
            status = 500;
            reply = e.toString();
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "Login_New":
                return login(p);
            case "ChangePassword":
                return changePassword(p);
            case "Master":
                return master(p);
            default:
                return null;
        }
    }

    private String login(Map<String, String> p) throws JSONException {
        JSONObject recruiter = recruiter(p.get("UserCode"));
        if (recruiter == null || !recruiter.getString("Password").equals(p.get("Password"))) {
            return rows(new JSONObject().put("Status", 0).put("Result", "Invalid User Code or Password."));
        }
        JSONObject row = new JSONObject(recruiter.toString()).put("Status", 1).put("Result", "Login Successfully");
        return rows(row);
    }

    private String changePassword(Map<String, String> p) throws JSONException {
        JSONObject recruiter = recruiter(p.get("UserCode"));
        if (recruiter == null || !recruiter.getString("Password").equals(p.get("EncryptedOldPassWord"))) {
            return rows(new JSONObject().put("Msg", "INV"));
        }
        recruiter.put("Password", p.get("EncryptedPassWord"));
        return rows(new JSONObject().put("Msg", "UPD"));
    }

    private String master(Map<String, String> p) throws JSONException {
        JSONArray list = data.getJSONObject("masters").optJSONArray(p.get("CallType"));
        return list == null ? error("Invalid CallType") : list.toString();
    }

    private JSONObject recruiter(String code) throws JSONException {
        JSONArray recruiters = data.getJSONArray("recruiters");
        for (int i = 0; i < recruiters.length(); i++) {
            if (recruiters.getJSONObject(i).getString("RecruiterCode").equalsIgnoreCase(code)) {
                return recruiters.getJSONObject(i);
            }
        }
        return null;
    }

    private static String rows(JSONObject... rows) {
        JSONArray array = new JSONArray();
        for (JSONObject row : rows) {
            array.put(row);
        }
        return array.toString();
    }

    private static String error(String message) throws JSONException {
        return rows(new JSONObject().put("Error", message));
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
