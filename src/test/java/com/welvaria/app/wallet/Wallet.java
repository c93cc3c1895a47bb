package com.welvaria.app.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvaria.app.TestEnv;
import com.welvaria.server.Backend;

/** What the tests of jobs 70-72 share: the logged-in user, shown texts and taps. */
final class Wallet {

    static final String PHONE = "13900000071";

    private Wallet() {
    }

    /** Makes the user with that balance and no deposit, then logs them in as the login screen leaves them. */
    static JsonObject login(Backend backend, int balance) {
        JsonObject user = backend.user(PHONE);
        user.addProperty("balance", balance);
        user.addProperty("deposit", 0);
        TestEnv.login(backend, PHONE);
        return user;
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

    /** The nearest view around the one showing that text that holds a view of that id. */
    static View around(View root, String text, int id) {
        View view = find(root, text);
        while (view.findViewById(id) == null) view = (View) view.getParent();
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
