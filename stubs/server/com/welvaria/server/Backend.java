// Stand-in for the app's own server (ApiService), which can't be had here: a MockWebServer on 127.0.0.1 whose
// dispatcher computes every answer from the request and an in-memory state seeded from seed.json.
package com.welvaria.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Backend extends Dispatcher {

    /** One endpoint: computes the envelope's answer from the request. */
    public interface Handler {
        MockResponse handle(Call call) throws Exception;
    }

    /** The parts of a request that handlers read: query, form or JSON fields, and the caller's user. */
    public class Call {
        public final RecordedRequest request;
        public final String path;
        private final Map<String, List<String>> params = new LinkedHashMap<>();
        private JsonObject json;

        Call(RecordedRequest request, String path) {
            this.request = request;
            this.path = path;
            HttpUrl url = request.getRequestUrl();
            for (String name : url.queryParameterNames()) params.put(name, new ArrayList<>(url.queryParameterValues(name)));
            String body = request.getBody().clone().readUtf8();
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("multipart/")) return;
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                json = JsonParser.parseString(trimmed).getAsJsonObject();
            } else if (!trimmed.isEmpty()) {
                for (String pair : trimmed.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    params.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        /** A field from the query, the form or the JSON body; null when absent. */
        public String param(String name) {
            List<String> v = params.get(name);
            if (v != null && !v.isEmpty()) return v.get(0);
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public int intParam(String name, int fallback) {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        }

        public JsonObject json() {
            return json;
        }

        /** The user whose token the request carries, or null. */
        public JsonObject user() {
            String token = request.getHeader("token");
            String phone = token == null ? null : tokens.get(token);
            return phone == null ? null : users().get(phone) == null ? null : users().get(phone).getAsJsonObject();
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    public final Gson gson = new Gson();
    /** The whole state, as seeded and then changed by requests. */
    public final JsonObject state;
    /** token -> phone of the logged-in user */
    public final Map<String, String> tokens = new HashMap<>();
    /** every request served, newest last */
    public final List<String> served = new ArrayList<>();

    public Backend() {
        state = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        route("GET", "common/checkVersion", c -> ok(state.get("version")));
        route("GET", "homeV3/getAppHomeConfig", c -> ok(state.get("homeConfig")));
        AccountRoutes.install(this);
        HomeRoutes.install(this);
        OrderRoutes.install(this);
        VipRoutes.install(this);
        NoteRoutes.install(this);
        PostRoutes.install(this);
        PeopleRoutes.install(this);
        MessageRoutes.install(this);
        OldRoutes.install(this);
    }

    /** Adds the top-level keys of another seed file on the class path to the state. */
    public void seed(String resource) {
        JsonObject more = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : more.entrySet()) state.add(e.getKey(), e.getValue());
    }

    /** The user of that phone, made on first use as a new account without baby info. */
    public JsonObject user(String phone) {
        JsonObject user = users().getAsJsonObject(phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", state.get("nextUserId").getAsInt());
            state.addProperty("nextUserId", user.get("userId").getAsInt() + 1);
            user.addProperty("loginMobile", phone);
            user.addProperty("userName", "user" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("memberLevel", 0);
            user.addProperty("integral", 0);
            user.addProperty("balance", 0);
            user.addProperty("deposit", 0);
            user.addProperty("lockDeposit", 0);
            user.addProperty("freightFreeNum", 0);
            users().add(phone, user);
        }
        return user;
    }

    /** A new session for that phone's user: the token the app then sends. */
    public String loginAs(String phone) {
        user(phone);
        String token = "tk-" + java.util.UUID.randomUUID();
        tokens.put(token, phone);
        return token;
    }

    /** Starts on 127.0.0.1 and points the app at it through the `welvaria.api` setting. */
    public Backend start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("welvaria.api", baseUrl());
        return this;
    }

    public String baseUrl() {
        return server.url("/gateway/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public JsonObject users() {
        return state.getAsJsonObject("users");
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().replaceFirst("^/gateway/+", "");
        synchronized (this) {
            served.add(request.getMethod() + " " + path);
            String key = request.getMethod() + " " + path;
            Handler handler = routes.get(key);
            // routes with {name} parts in their path match any value there
            for (Map.Entry<String, Handler> r : routes.entrySet()) {
                if (handler == null && r.getKey().contains("{")
                        && key.matches(r.getKey().replaceAll("\\{[^/]+\\}", "[^/]+"))) {
                    handler = r.getValue();
                }
            }
            if (handler == null) {
                return new MockResponse().setResponseCode(404).setBody("{\"message\":\"no such endpoint: " + path + "\"}");
            }
            try {
                return handler.handle(new Call(request, path));
            } catch (Exception e) {
                return new MockResponse().setResponseCode(500).setBody("{\"message\":\"" + e + "\"}");
            }
        }
    }

    public MockResponse ok(Object data) {
        return envelope("1", "success", data);
    }

    public MockResponse fail(String code, String message) {
        return envelope(code, message, null);
    }

    public MockResponse envelope(String code, String message, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    /** One page of a list, by pageNum/pageSize, with both spellings of the first/last flags. */
    public JsonObject page(JsonArray all, int pageNum, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) list.add(all.get(i));
        int pages = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", all.size());
        page.addProperty("pages", pages);
        page.addProperty("totalPages", pages);
        page.addProperty("isFirstPage", pageNum == 1);
        page.addProperty("firstPage", pageNum == 1);
        page.addProperty("isLastPage", pageNum >= pages);
        page.addProperty("lastPage", pageNum >= pages);
        return page;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
