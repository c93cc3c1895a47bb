package com.welvaria.app.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvaria.app.TestEnv;
import com.welvaria.common.util.Prefs;
import com.welvaria.server.Backend;

import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What the old category, toy detail, buy-now and cart tests share: a delivery address, a cart and form posts. */
final class Old {

    static final String PHONE = "13900000066";

    private Old() {
    }

    /** Gives the user a default delivery address (id "1"). */
    static void address(Backend backend) {
        TestEnv.address(backend, PHONE, "李雷");
    }

    /** Puts num of the rental toy skuId, chosen, into the user's cart. */
    static void cart(Backend backend, int skuId, int storeId, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("skuId", skuId);
        line.addProperty("storeId", storeId);
        line.addProperty("num", num);
        line.addProperty("check", true);
        if (!backend.user(PHONE).has("cart")) backend.user(PHONE).add("cart", new JsonArray());
        backend.user(PHONE).getAsJsonArray("cart").add(line);
    }

    /** The logged-in user's form POST to the stand-in, as the app sends it; returns the envelope. */
    static JsonObject post(Backend backend, String path, String form) throws Exception {
        Request request = new Request.Builder().url(backend.baseUrl() + path)
                .header("token", Prefs.with(RuntimeEnvironment.getApplication()).read("token"))
                .post(RequestBody.create(null, form)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
