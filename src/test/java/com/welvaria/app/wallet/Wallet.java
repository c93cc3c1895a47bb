package com.welvaria.app.wallet;

import static com.welvaria.app.TestEnv.find;

import android.view.View;

import com.google.gson.JsonObject;
import com.welvaria.app.TestEnv;
import com.welvaria.server.Backend;

/** What the favourites, wallet and card-catalogue tests share: the logged-in user and finding what the screens show. */
final class Wallet {

    static final String PHONE = "13900000071";

    private Wallet() {
    }

    /** Makes the user with that balance and no deposit, then logs them in as the login screen leaves them. */
    static JsonObject login(Backend backend, Number balance) {
        JsonObject user = backend.user(PHONE);
        user.addProperty("balance", balance);
        user.addProperty("deposit", 0);
        TestEnv.login(backend, PHONE);
        return user;
    }

    /** The nearest view around the one showing that text that holds a view of that id. */
    static View around(View root, String text, int id) {
        View view = find(root, text);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view;
    }
}
