package com.welvaria.app.vip;

import static com.welvaria.app.TestEnv.find;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.google.gson.JsonObject;
import com.welvaria.app.TestEnv;
import com.welvaria.server.Backend;

import java.util.function.Consumer;

/** What the VIP-card, points and address tests share: the logged-in user and the shown windows. */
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
