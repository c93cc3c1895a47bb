package com.welvaria.app.order;

import static com.welvaria.app.TestEnv.api;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.cart.CartsActivity;
import com.welvaria.app.ui.me.OrderRentVerifyActivity;
import com.welvaria.server.Backend;

import org.robolectric.Robolectric;

/** What the rental and second-hand order tests share: the logged-in user's earlier doings, made through the stand-in's API. */
final class Shop {

    static final String PHONE = "13900000008";

    private Shop() {
    }

    /** Gives the user a default delivery address (id "1"). */
    static void address(Backend backend) {
        TestEnv.address(backend, PHONE, "张三");
    }

    /** Puts the toy (skuId, named toy) in the cart, checks out on the cart screen and opens the confirmation it starts. */
    static OrderRentVerifyActivity checkOut(Backend backend, int skuId, String toy) throws Exception {
        api(backend, "POST", "cart/addCart?skuId=" + skuId + "&storeId=1&num=1", "");
        CartsActivity carts = Robolectric.buildActivity(CartsActivity.class).setup().get();
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(carts.findViewById(R.id.recycle_view), toy) != null));
        TestEnv.click(carts.findViewById(R.id.pay_btn));
        assertTrue(TestEnv.waitFor(() -> shadowOf(carts).peekNextStartedActivity() != null));
        return Robolectric.buildActivity(OrderRentVerifyActivity.class, shadowOf(carts).getNextStartedActivity()).setup().get();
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
}
