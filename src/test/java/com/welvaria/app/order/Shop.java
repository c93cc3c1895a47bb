package com.welvaria.app.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvaria.common.util.Prefs;
import com.welvaria.server.Backend;

import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What the tests of jobs 15-25 share: the logged-in user's earlier doings, made through the stand-in's API, and views. */
final class Shop {

    static final String PHONE = "13900000008";

    private Shop() {
    }

    /** Gives the user a default delivery address (id "1"). */
    static void address(Backend backend) {
        JsonObject address = new JsonObject();
        address.addProperty("addressId", "1");
        address.addProperty("userRealName", "张三");
        address.addProperty("mobile", PHONE);
        address.addProperty("provinceName", "上海市");
        address.addProperty("cityName", "上海市");
        address.addProperty("countyName", "徐汇区");
        address.addProperty("detail", "漕溪北路 1 号");
        address.addProperty("isDefault", "1");
        JsonArray addresses = new JsonArray();
        addresses.add(address);
        backend.user(PHONE).add("addresses", addresses);
    }

    /** The logged-in user's request to the stand-in, as the app would send it; returns the envelope. */
    static JsonObject api(Backend backend, String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path)
                .header("token", Prefs.with(RuntimeEnvironment.getApplication()).read("token"));
        if ("POST".equals(method)) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Rents the toy for 7 days, delivered to address 1, unpaid; returns the order's code. */
    static String lease(Backend backend, int skuId, int storeId) throws Exception {
        api(backend, "POST", "cart/addCart?skuId=" + skuId + "&storeId=" + storeId + "&num=1", "");
        JsonObject quote = api(backend, "POST", "order/checkLease", "{\"addressId\":\"1\"}").getAsJsonObject("data");
        return api(backend, "POST", "order/submitLease", "{\"addressId\":\"1\",\"rentTime\":\"7\",\"totalAmount\":"
                + quote.get("totalAmount") + "}").getAsJsonObject("data").get("orderCode").getAsString();
    }

    /** The user's order of that code as the stand-in holds it. */
    static JsonObject order(Backend backend, String key, String orderCode) {
        for (com.google.gson.JsonElement o : backend.user(PHONE).getAsJsonArray(key)) {
            if (o.getAsJsonObject().get("orderCode").getAsString().equals(orderCode)) return o.getAsJsonObject();
        }
        return null;
    }

    static int stock(Backend backend, int skuId) {
        for (com.google.gson.JsonElement t : backend.state.getAsJsonArray("toys")) {
            if (t.getAsJsonObject().get("skuId").getAsInt() == skuId) return t.getAsJsonObject().get("stockNum").getAsInt();
        }
        return -1;
    }

    /** The shown TextView under root whose trimmed text is that text; null if none. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list (a direct child of it) that shows that text. */
    static View row(ViewGroup list, String text) {
        View view = find(list, text);
        while (view != null && view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
