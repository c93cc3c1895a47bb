package com.welvaria.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvaria.app.model.User;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.server.Backend;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the tests share: the backend stand-in, and waiting for the network while the main looper runs. */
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
    public static com.google.gson.JsonObject login(Backend backend, String phone) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        String token = backend.loginAs(phone);
        com.google.gson.JsonObject user = backend.user(phone);
        Prefs.with(app).write("token", token);
        Prefs.with(app).writeBoolean("Login", true);
        Prefs.with(app).writeInt("userId", user.get("userId").getAsInt());
        Prefs.with(app).writeBoolean("babyInfo", true);
        FileUtil.saveObject(app, backend.gson.fromJson(user, User.class), User.class.getSimpleName());
        return user;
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
}
