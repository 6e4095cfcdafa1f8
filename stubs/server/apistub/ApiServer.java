// Stand-in for the app's API server (not served anywhere): a small working replacement on the
// JDK's HTTP server, with in-memory state seeded from the seed*.json files beside it.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    static final Path DIR = Paths.get("stubs/server/apistub");
    private static ApiServer shared;

    public interface Handler {
        Object handle(Request request) throws IOException;
    }

    /** An error answer: the status and the message the client shows. */
    public static class Refusal extends IOException {
        final int status;

        public Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static class Request {
        public final String path;
        final Map<String, String> params = new HashMap<>();

        Request(String path, String query) {
            this.path = path;
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(pair.substring(0, eq),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }
    }

    final Gson gson = new Gson();
    final Map<String, Handler> routes = new HashMap<>();
    final HttpServer http;
    public JsonObject state;

    /** The one server of this JVM, started on a free port of this machine. */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null) {
            shared = new ApiServer();
        }
        return shared;
    }

    ApiServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        CoreApi.register(this);
        SecondHandApi.register(this);
        ArticleApi.register(this);
        OrderApi.register(this);
        ProductApi.register(this);
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Back to the seed state. */
    public synchronized void reset() throws IOException {
        state = new JsonObject();
        try (var files = Files.newDirectoryStream(DIR, "seed*.json")) {
            for (Path file : files) {
                JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                        .forEach(e -> state.add(e.getKey(), e.getValue()));
            }
        }
    }

    /** Routes "GET /path"; a path ending in "/*" takes every path under it. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    /** The item of the list with that id, or a 404 refusal. */
    public JsonObject find(String list, String id) throws Refusal {
        for (JsonElement item : list(list)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new Refusal(404, "no such item: " + id);
    }

    /** A page of items from offset on: {items, next}, next being absent on the last page. */
    public static JsonObject page(JsonArray items, int offset, int size) {
        JsonObject page = new JsonObject();
        JsonArray part = new JsonArray();
        for (int i = offset; i < items.size() && i < offset + size; i++) {
            part.add(items.get(i));
        }
        page.add("items", part);
        if (offset + size < items.size()) {
            page.addProperty("next", offset + size);
        }
        return page;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        if ("POST".equals(exchange.getRequestMethod())) {
            query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
        for (String key : routes.keySet()) {
            if (handler == null && key.endsWith("/*") && (exchange.getRequestMethod() + " " + path)
                    .startsWith(key.substring(0, key.length() - 1))) {
                handler = routes.get(key);
            }
        }
        int status = 200;
        byte[] body;
        try {
            if (handler == null) {
                throw new Refusal(404, "no route: " + path);
            }
            Object result;
            synchronized (this) {
                result = handler.handle(new Request(path, query));
            }
            body = result instanceof byte[] ? (byte[]) result
                    : gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        } catch (Refusal e) {
            status = e.status;
            body = e.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
