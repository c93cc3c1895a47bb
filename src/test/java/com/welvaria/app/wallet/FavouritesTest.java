/*
 * Drives the favourites screen (CollectActivity) under Robolectric against a Backend that is
 * started before the test and stopped after it. The test seeds the logged-in user's favs and one
 * toy's stock straight into the backend's JSON state. It then waits for the list to show, clicks a
 * row's cart icon and swipes a row away. Finally it checks the rows shown and the cart and favs
 * arrays the backend keeps for the user.
 */
package com.welvaria.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.me.CollectActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My favourite toys, newest first; its cart icon adds it to the cart, swiping it to the left un-favours it. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void aFavouriteGoesToTheCartAndSwipingItAwayUnfavoursIt() {
        // The assertions below read cart and favs from this same user object, so the screen's
        // changes are seen through it.
        JsonObject user = Wallet.login(backend, 0);
        JsonArray favs = new JsonArray();
        // 302 is added after 101, and it is 302's title that the first row shows below, so the
        // later favourite is listed first.
        favs.add(fav(101, 1));
        favs.add(fav(302, 3));
        user.add("favs", favs);
        for (JsonElement toy : backend.state.getAsJsonArray("toys")) {
            // Toy 101 is left with one in stock, so the last step adds the last one in stock to
            // the cart.
            if (toy.getAsJsonObject().get("skuId").getAsInt() == 101) toy.getAsJsonObject().addProperty("stockNum", 1);
        }

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.recycle_view);
        // Both conditions are needed: the adapter must hold both favourites, and a row must be
        // laid out before getChildAt(0) returns a view.
        assertTrue(TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0));
        View newest = list.getChildAt(0);
        assertEquals("费雪声光学步车", TestEnv.text(newest, R.id.tv_title).trim());
        assertEquals("1.5元/天", TestEnv.text(newest, R.id.tv_store_price));
        TestEnv.click(newest.findViewById(R.id.iv_add_cart));
        // The click reaches the backend asynchronously, so the test waits for the cart to appear
        // with one entry.
        assertTrue(TestEnv.waitFor(() -> user.has("cart") && user.getAsJsonArray("cart").size() == 1));
        assertEquals(302, user.getAsJsonArray("cart").get(0).getAsJsonObject().get("skuId").getAsInt());

        TestEnv.swipeLeft(list, newest);
        // Waiting for the other toy's title shows the list has redrawn after the swipe, so the
        // counts checked next are settled.
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "乐高得宝大颗粒火车") != null));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, user.getAsJsonArray("favs").size());
        assertEquals(101, user.getAsJsonArray("favs").get(0).getAsJsonObject().get("skuId").getAsInt());
        // The last one in stock goes to the cart too, and stays a favourite.
        TestEnv.click(list.getChildAt(0).findViewById(R.id.iv_add_cart));
        assertTrue(TestEnv.waitFor(() -> user.getAsJsonArray("cart").size() == 2));
        assertEquals(1, user.getAsJsonArray("favs").size());
    }

    private static JsonObject fav(int skuId, int storeId) {
        JsonObject fav = new JsonObject();
        fav.addProperty("skuId", skuId);
        fav.addProperty("storeId", storeId);
        return fav;
    }
}
