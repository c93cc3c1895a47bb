package com.welvaria.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvaria.app.model.User;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.server.Backend;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What the tests share: the backend stand-in, waiting for the network while the main looper runs, and views. */
public final class TestEnv {

    private TestEnv() {
    }

    /**
     * Starts a fresh backend stand-in and points the app at it. ButterKnife ignores clicks until the main
     * looper runs its re-enable task, which Robolectric drops between tests: clicks are let through again.
     * The screens of earlier tests stay registered on EventBus's default bus: each test gets a new one.
     */
    public static Backend backend() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        return new Backend().start();
    }

    /**
     * Logs that phone's user in as the login screen leaves it: token, user id and the Login and
     * babyInfo flags in Prefs, and the cached User. Returns the backend's record of the user.
     */
    public static JsonObject login(Backend backend, String phone) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        String token = backend.loginAs(phone);
        JsonObject user = backend.user(phone);
        Prefs.with(app).write("token", token);
        Prefs.with(app).writeBoolean("Login", true);
        Prefs.with(app).writeInt("userId", user.get("userId").getAsInt());
        Prefs.with(app).writeBoolean("babyInfo", true);
        FileUtil.saveObject(app, backend.gson.fromJson(user, User.class), User.class.getSimpleName());
        return user;
    }

    /** Gives the user a default delivery address (id "1") in that name. */
    public static void address(Backend backend, String phone, String name) {
        JsonObject address = new JsonObject();
        address.addProperty("addressId", "1");
        address.addProperty("userRealName", name);
        address.addProperty("mobile", phone);
        address.addProperty("provinceName", "上海市");
        address.addProperty("cityName", "上海市");
        address.addProperty("countyName", "徐汇区");
        address.addProperty("detail", "漕溪北路 1 号");
        address.addProperty("isDefault", "1");
        JsonArray addresses = new JsonArray();
        addresses.add(address);
        backend.user(phone).add("addresses", addresses);
    }

    /** Runs the main looper (and its clock) until the condition holds; RxJava's io threads are real threads. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets requests in flight finish and the clock run for the given seconds. */
    public static void settle(int seconds) {
        long end = System.currentTimeMillis() + seconds * 300L;
        waitFor(() -> System.currentTimeMillis() > end);
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    /** The logged-in user's request to the stand-in, as the app would send it; returns the envelope. */
    public static JsonObject api(Backend backend, String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path)
                .header("token", Prefs.with(RuntimeEnvironment.getApplication()).read("token"));
        if ("POST".equals(method)) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The shown TextView under root whose trimmed text is that text; null if none. */
    public static TextView find(View root, String text) {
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
    public static View row(ViewGroup list, String text) {
        View view = find(list, text);
        while (view != null && view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps the view and lets the main looper run, as a user's next tap would: ButterKnife's click
     * listeners take no second click until a message on that looper has run.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn from the row's right edge leftwards over most of its width. */
    public static void swipeLeft(ViewGroup list, View row) {
        float x = row.getRight() - 5;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * row.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x - row.getWidth() * 0.8f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
