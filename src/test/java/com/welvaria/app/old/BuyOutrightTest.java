/*
 * Tests the outright-buy confirm screen, fed a hand-built cart of two units of SKU 101. The test
 * waits for the priced total, the default address and a delivery day to appear, presses pay, and
 * checks the intent that starts the payment screen. It then reads back the order and stock that
 * the backend recorded. setUp logs in Old.PHONE and gives that user an address through Old.address
 * before any screen opens.
 */
package com.welvaria.app.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.Cart;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.me.OrderBuyVerifyActivity;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.server.Backend;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buying a toy outright from the buy-now sheet: the priced order, delivered, then payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyOutrightTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, Old.PHONE);
        // The address must exist before the screen opens, since the screen shows it as the
        // receiver.
        Old.address(backend);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void twoToysBoughtOutrightBecomeAnUnpaidOrder() {
        // The toy is given only its SKU id and no price, so the amounts checked below are not
        // supplied by the test.
        Toy toy = new Toy();
        toy.setSkuId("101");
        Cart cart = new Cart();
        cart.setSkuId("101");
        cart.setNum(2);
        cart.setToy(toy);
        CartList carts = new CartList();
        carts.setCartList(new ArrayList<>());
        carts.getCartList().add(cart);
        // The cart list travels as the carts extra of an explicit intent to the confirm screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderBuyVerifyActivity.class).putExtra("carts", carts);
        OrderBuyVerifyActivity verify = Robolectric.buildActivity(OrderBuyVerifyActivity.class, intent).setup().get();
        View screen = verify.getWindow().getDecorView();
        // 2 x 329 + freight 10, delivered to the default address on the first day offered.
        assertTrue(TestEnv.waitFor(() -> "订单总额：￥ 668.00".equals(TestEnv.text(screen, R.id.total_price_tv))
                && "李雷".equals(TestEnv.text(screen, R.id.name_tv)) && !TestEnv.text(screen, R.id.deliver_tv).isEmpty()));
        // Freight is shown separately and is part of the 668.00 total: 2 × 329 + 10.
        assertEquals("+ ￥ 10.00", TestEnv.text(screen, R.id.freight_tv));

        // The pay button goes through TestEnv.click. The started activity is then awaited, since
        // the order request comes first.
        TestEnv.click(verify.findViewById(R.id.pay_btn));
        assertTrue(TestEnv.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null));
        Intent pay = shadowOf(verify).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen is started with type 2 and the created order as a serializable extra.
        assertEquals(2, pay.getIntExtra("type", 0));
        OrderResp resp = (OrderResp) pay.getSerializableExtra("order");
        JsonObject order = backend.user(Old.PHONE).getAsJsonArray("saleOrders").get(0).getAsJsonObject();
        // The order code on the payment screen must match the first sale order stored for the
        // user.
        assertEquals(resp.getOrderCode(), order.get("orderCode").getAsString());
        // orderStatus 201 is the state the backend gives this new, unpaid order.
        assertEquals(201, order.get("orderStatus").getAsInt());
        assertEquals("668.00", order.get("receivableAmount").getAsString());
        assertEquals("李雷", order.getAsJsonObject("addressEntity").get("userRealName").getAsString());
        // Stock is read back from the backend's toys array and is 1 once the two units are
        // ordered.
        assertEquals(1, stock(101));
    }

    /**
     * Scans the toys array for the SKU. It returns -1 when there is none, so the assertion fails
     * with a value that shows the toy was missing.
     */
    private int stock(int skuId) {
        for (com.google.gson.JsonElement t : backend.state.getAsJsonArray("toys")) {
            if (t.getAsJsonObject().get("skuId").getAsInt() == skuId) return t.getAsJsonObject().get("stockNum").getAsInt();
        }
        return -1;
    }
}
