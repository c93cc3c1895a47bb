/*
 * Exercises the old rental cart both through its screen and directly over HTTP. The first test
 * seeds two cart lines and reaches the cart from the detail screen's cart button. It follows the
 * total and the backend cart as a stepper, a tick box and a swipe change them, and ends with the
 * lease check that opens the rent verification screen. The second test posts form requests through
 * Old.post to check the answers of minusCart, the sale check and the sale submission.
 */
package com.welvaria.app.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.cart.CartActivity;
import com.welvaria.app.ui.category.DetailActivity;
import com.welvaria.app.ui.me.OrderRentVerifyActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old rental cart with quantity steppers, tick boxes and swipes, opened from the old toy detail; the stand-in's old-cart and sale rules. */
@RunWith(RobolectricTestRunner.class)
public class OldCartTest {

    /**
     * Per-test backend whose user cart the assertions read through cart().
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, Old.PHONE);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void steppersTicksAndSwipesChangeTheCartAndItsTotalsThenTheLeaseIsChecked() {
        Old.cart(backend, 101, 1, 2);
        Old.cart(backend, 103, 1, 1);
        Toy toy = new Toy();
        toy.setSkuId("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("toy", toy);
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        TestEnv.click(details.findViewById(R.id.cart_btn));
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric records the started intent but doesn't launch it, so the cart activity is
        // built from that intent by hand.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, started).setup().get();
        View screen = cart.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // 7 days of rent (2 x 2.50 and 1.00 a day) and the deposits (2 x 100 and 50).
        assertTrue(TestEnv.waitFor(() -> "合计：￥ 292.00".equals(TestEnv.text(screen, R.id.price_tv))));

        // Stepper child 2 raises a quantity and child 0 lowers it. Raising SKU 103 to two units
        // adds 7 x 1.00 rent and 50 deposit: 292 + 57 = 349.
        TestEnv.click(stepper(list, "B.Toys 动物农场积木").getChildAt(2));
        assertTrue(TestEnv.waitFor(() -> "合计：￥ 349.00".equals(TestEnv.text(screen, R.id.price_tv))));
        assertEquals(2, cart().get(1).getAsJsonObject().get("num").getAsInt());
        // Lowering SKU 101 to one unit removes 7 x 2.50 rent and 100 deposit: 349 - 117.50 =
        // 231.50.
        TestEnv.click(stepper(list, "乐高得宝大颗粒火车").getChildAt(0));
        assertTrue(TestEnv.waitFor(() -> "合计：￥ 231.50".equals(TestEnv.text(screen, R.id.price_tv))));
        assertEquals(1, cart().get(0).getAsJsonObject().get("num").getAsInt());

        // Unticking a row unchecks its line on the server; a swiped row is taken out.
        TestEnv.click(TestEnv.row(list, "B.Toys 动物农场积木").findViewById(R.id.select_cb));
        assertTrue(TestEnv.waitFor(() -> !cart().get(1).getAsJsonObject().get("check").getAsBoolean()));
        TestEnv.swipeLeft(list, TestEnv.row(list, "B.Toys 动物农场积木"));
        // The wait needs both: the row has left the list and the backend cart has shrunk to one
        // line.
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "B.Toys 动物农场积木") == null && cart().size() == 1));
        // What remains is SKU 101 at one unit: 7 x 2.50 + 100 = 117.50.
        assertTrue(TestEnv.waitFor(() -> "合计：￥ 117.50".equals(TestEnv.text(screen, R.id.price_tv))));

        TestEnv.click(screen.findViewById(R.id.pay_btn));
        // The backend must have served the lease check, and the cart must have started an
        // activity, before the intent is read.
        assertTrue(TestEnv.waitFor(() -> backend.served.contains("POST order/checkLease")
                && shadowOf(cart).peekNextStartedActivity() != null));
        assertEquals(OrderRentVerifyActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    /** minusCart lowers a line, then takes it out; a toy is sold outright only with a sale price, within stock, at the quoted total. */
    @Test
    public void oldCartAndOutrightSaleRules() throws Exception {
        // Three units to start with. minusCart of 2 answers code "1" and leaves one unit,
        // minusCart of 1 removes the line, and a third call on the empty cart gets the not-in-cart
        // message.
        Old.cart(backend, 101, 1, 3);
        assertEquals("1", Old.post(backend, "cart/minusCart", "skuId=101&num=2").get("code").getAsString());
        assertEquals(1, cart().get(0).getAsJsonObject().get("num").getAsInt());
        Old.post(backend, "cart/minusCart", "skuId=101&num=1");
        assertEquals(0, cart().size());
        assertEquals("购物车中没有该商品", Old.post(backend, "cart/minusCart", "skuId=101&num=1").get("message").getAsString());

        // SKU 102 is refused as not sold on its own, and two units of SKU 402 exceed its stock.
        assertEquals("费雪声光学步车 不单独出售", Old.post(backend, "order/checkSales", "skuId=102&skuNum=1").get("message").getAsString());
        assertEquals("费雪海洋健身架 库存不足", Old.post(backend, "order/checkSales", "skuId=402&skuNum=2").get("message").getAsString());
        // The address exists before submitSales. Its JSON body sends totalAmount 1, which differs
        // from the quoted total, so the answer is the amount-changed message and the user gets no
        // saleOrders.
        Old.address(backend);
        assertEquals("订单金额已变化, 请重新确认", Old.post(backend, "order/submitSales",
                "{\"skuId\":\"402\",\"skuNum\":1,\"addressId\":\"1\",\"deliverDate\":\"d\",\"deliverTime\":\"t\",\"totalAmount\":1}")
                .get("message").getAsString());
        assertFalse(backend.user(Old.PHONE).has("saleOrders"));
    }

    /**
     * Reads the user's cart array from the backend on each call, so waits and assertions see later
     * changes.
     */
    private JsonArray cart() {
        return backend.user(Old.PHONE).getAsJsonArray("cart");
    }

    /**
     * Finds the quantity stepper in the row that shows the toy's name; callers click its children
     * by index.
     */
    private static ViewGroup stepper(RecyclerView list, String toy) {
        return (ViewGroup) TestEnv.row(list, toy).findViewById(R.id.stepper);
    }
}
