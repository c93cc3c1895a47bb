package com.welvaria.app.vip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvaria.app.TestEnv;
import com.welvaria.common.util.Prefs;
import com.welvaria.server.Backend;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What the tests of jobs 26-33 share: the logged-in user, requests as the app sends them, and views. */
final class Vip {

    static final String PHONE = "13900000009";

    private Vip() {
    }

    /** Logs in a user with a baby profile and no money held, after giving the record what the test needs. */
    static JsonObject login(Backend backend, Consumer<JsonObject> account) {
        JsonObject user = backend.user(PHONE);
        user.addProperty("balance", 0);
        user.addProperty("deposit", 0);
        user.addProperty("freightFreeNum", 0);
        JsonObject baby = new JsonObject();
        baby.add("userId", user.get("userId"));
        user.add("userMyBabyVo", baby);
        account.accept(user);
        TestEnv.login(backend, PHONE);
        return user;
    }

    /** The logged-in user's request to the stand-in; returns the envelope. */
    static JsonObject api(Backend backend, String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path)
                .header("token", Prefs.with(RuntimeEnvironment.getApplication()).read("token"));
        if ("POST".equals(method)) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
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

    /** The shown window (a popup or a dialog) holding a view with that text, or null. */
    static View window(String text) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        View found = null;
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.isShown() && find(root, text) != null) found = root;
        }
        return found;
    }
}
