// Stand-in for the app's config/policy server (not rebuilt): a small HTTP server on 127.0.0.1 answering
// api/queryConfigByKey (field "key") and api/getPolicyInfo (field "umengid") from config.json beside this class,
// fields taken from the query string or a form body, and the policy pages under m/. A key or page the data file does
// not hold is refused with 404.
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ConfigServer {
    private final HttpServer server;
    private final JsonObject data;

    private ConfigServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(ConfigServer.class.getResourceAsStream("config.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> answer(exchange, "config", "key"));
        server.createContext("/api/getPolicyInfo", exchange -> answer(exchange, "policy", "umengid"));
        server.createContext("/m/", exchange -> {
            JsonElement page = data.getAsJsonObject("pages").get(exchange.getRequestURI().getPath().substring(3));
            send(exchange, page == null ? null : page.getAsString(), "text/html");
        });
        server.start();
    }

    /** Starts the server on the port (0: any free port). */
    public static ConfigServer start(int port) throws IOException {
        return new ConfigServer(port);
    }

    /** The server's address, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String section, String field) throws IOException {
        Map<String, String> fields = parse(exchange.getRequestURI().getRawQuery());
        fields.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonElement entry = data.getAsJsonObject(section).get(fields.getOrDefault(field, ""));
        send(exchange, entry == null ? null : entry.toString(), "application/json");
    }

    private static void send(HttpExchange exchange, String text, String type) throws IOException {
        byte[] body = (text != null ? text : "{\"code\":404,\"msg\":\"unknown key\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(text != null ? 200 : 404, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (form == null || form.isEmpty()) return fields;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }
}
