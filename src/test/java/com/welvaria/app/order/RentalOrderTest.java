/*
 * Takes rental orders, made with Shop.lease after setUp has logged the user in and given them an
 * address, through payment, the order manager's tabs, the order detail and reviews. Some tests set
 * orderStatus on the backend's order JSON to reach later states. Each check then compares the
 * screen's label, and after an action the status the backend stores. detail opens an
 * OrderDetailActivity for an order code, and list finds the list in the OrderManagerActivity tab
 * of a given type.
 */
package com.welvaria.app.order;

import static com.welvaria.app.order.Shop.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.Order;
import com.welvaria.app.ui.me.CommentActivity;
import com.welvaria.app.ui.me.OrderDetailActivity;
import com.welvaria.app.ui.me.OrderFragment;
import com.welvaria.app.ui.me.OrderManagerActivity;
import com.welvaria.app.ui.me.OrderRentVerifyActivity;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.app.ui.store.PaySucActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pay for an order, track my orders, view, cancel or return one, review it; the orders' rules. */
@RunWith(RobolectricTestRunner.class)
public class RentalOrderTest {

    /**
     * Per-test backend; tests read and edit its order JSON through Shop.order.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, PHONE);
        // Every test places an order, so the address is added here, once per test.
        Shop.address(backend);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void anOrderPaidFromItsRowThroughWechatOrAlipayThatAnswerCancelledStaysUnpaid() throws Exception {
        // The order's total is 137.50: rent 7 x 2.50, deposit 100 and freight 2 x 10.
        String code = Shop.lease(backend, 101, 1);
        OrderManagerActivity manager = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) manager.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the pager is the to-pay tab; list waits until that tab's fragment has a view.
        RecyclerView toPay = list(manager, 1);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(toPay, "订单号：" + code) != null));
        // button2 on the unpaid row starts PayActivity for that order.
        TestEnv.click(TestEnv.row(toPay, "订单号：" + code).findViewById(R.id.button2));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        assertEquals("￥ 137.50", TestEnv.text(pay.getWindow().getDecorView(), R.id.price_tv));
        assertEquals("订单号：" + code, TestEnv.text(pay.getWindow().getDecorView(), R.id.order_code_tv));

        // Each channel answers with the cancel toast. The count reaching 2 shows the second
        // attempt ran, and the screen neither finishes nor starts another activity.
        TestEnv.click(pay.findViewById(R.id.wechat_rbtn));
        TestEnv.click(pay.findViewById(R.id.pay_btn));
        assertTrue(TestEnv.waitFor(() -> "取消支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        TestEnv.click(pay.findViewById(R.id.alipay_rbtn));
        TestEnv.click(pay.findViewById(R.id.pay_btn));
        assertTrue(TestEnv.waitFor(() -> ShadowToast.shownToastCount() == 2));
        assertEquals("取消支付", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The backend order is unchanged: still status 101 with isPay "0".
        assertEquals(101, Shop.order(backend, "orders", code).get("orderStatus").getAsInt());
        assertEquals("0", Shop.order(backend, "orders", code).get("isPay").getAsString());
    }

    @Test
    public void ordersAreListedByStatusAndAnUnpaidOneIsCancelledFromItsTab() throws Exception {
        String unpaid = Shop.lease(backend, 101, 1);
        // Moving the second order to status 104 on the backend leaves only the first unpaid.
        String renting = Shop.lease(backend, 103, 1);
        Shop.order(backend, "orders", renting).addProperty("orderStatus", 104);
        OrderManagerActivity manager = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        RecyclerView all = list(manager, 0);
        // The all tab, type 0, lists both orders.
        assertTrue(TestEnv.waitFor(() -> all.getAdapter().getItemCount() == 2));

        ((androidx.viewpager.widget.ViewPager) manager.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView toPay = list(manager, 1);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(toPay, "订单号：" + unpaid) != null));
        assertNull(TestEnv.find(toPay, "订单号：" + renting));

        // button1 on the to-pay row cancels the order. The row leaves the tab, the status becomes
        // 106, and SKU 101's stock is back to 3 after the order had held one unit.
        TestEnv.click(TestEnv.row(toPay, "订单号：" + unpaid).findViewById(R.id.button1));
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(toPay, "订单号：" + unpaid) == null));
        assertEquals(106, Shop.order(backend, "orders", unpaid).get("orderStatus").getAsInt());
        assertEquals(3, Shop.stock(backend, 101));
    }

    @Test
    public void toysInUseAreReturnedFromTheOrderDetail() throws Exception {
        String code = Shop.lease(backend, 101, 1);
        // Status 104 makes the detail offer the return action.
        Shop.order(backend, "orders", code).addProperty("orderStatus", 104);
        OrderDetailActivity detail = detail(code);
        View screen = detail.getWindow().getDecorView();
        assertTrue(TestEnv.waitFor(() -> "归还".equals(TestEnv.text(screen, R.id.tv_return))));
        assertTrue(TestEnv.find(screen, code) != null);
        assertTrue(TestEnv.find(screen, "收货人：张三      " + PHONE) != null);

        TestEnv.click(detail.findViewById(R.id.tv_return));
        // The positive button of the return dialog records recoveryType 2 and moves the order to
        // 1041. The button then shows the returning label and is disabled.
        AlertDialog ways = (AlertDialog) ShadowDialog.getLatestDialog();
        TestEnv.click(ways.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestEnv.waitFor(() -> "归还中".equals(TestEnv.text(screen, R.id.tv_return))));
        assertFalse(detail.findViewById(R.id.tv_return).isEnabled());
        JsonObject order = Shop.order(backend, "orders", code);
        assertEquals(1041, order.get("orderStatus").getAsInt());
        assertEquals(2, order.get("recoveryType").getAsInt());
    }

    @Test
    public void finishedOrderIsReviewedForServiceAndDelivery() throws Exception {
        String code = Shop.lease(backend, 101, 1);
        // Status 105 makes the detail offer a review.
        Shop.order(backend, "orders", code).addProperty("orderStatus", 105);
        OrderDetailActivity detail = detail(code);
        assertTrue(TestEnv.waitFor(() -> "待评价".equals(TestEnv.text(detail.getWindow().getDecorView(), R.id.tv_return))));
        TestEnv.click(detail.findViewById(R.id.tv_return));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());

        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        ((RatingBar) comment.findViewById(R.id.rb_service)).setRating(5);
        ((TextView) comment.findViewById(R.id.et_service)).setText("玩具很干净");
        ((RatingBar) comment.findViewById(R.id.rb_courier)).setRating(4);
        // Submits a service rating of 5 with text and a courier rating of 4; the order then holds
        // two comments.
        TestEnv.click(comment.findViewById(R.id.tv_right));
        assertTrue(TestEnv.waitFor(comment::isFinishing));
        assertTrue(TestEnv.waitFor(() -> Shop.order(backend, "orders", code).getAsJsonArray("comments").size() == 2));
        // The two comments may come in either order, so commentType 3 marks the service one. The
        // other is the courier's, whose objectId is "1".
        for (com.google.gson.JsonElement c : Shop.order(backend, "orders", code).getAsJsonArray("comments")) {
            JsonObject rating = c.getAsJsonObject();
            boolean service = rating.get("commentType").getAsInt() == 3;
            assertEquals(service ? 5 : 4, rating.get("level").getAsInt());
            assertEquals(service ? "玩具很干净" : "1", service ? rating.get("content").getAsString()
                    : rating.get("objectId").getAsString());
        }

        // A new detail screen for the same order shows the reviewed label.
        OrderDetailActivity again = detail(code);
        assertTrue(TestEnv.waitFor(() -> "已评价".equals(TestEnv.text(again.getWindow().getDecorView(), R.id.tv_return))));
    }

    /** An order can be cancelled once, only while unpaid; an order with nothing to pay skips payment. */
    @Test
    public void orderRules() throws Exception {
        // A new unpaid order offers cancel. Once it is 106, a second cancel and a payment attempt
        // both get the already-cancelled message, and stock is back to 3.
        String code = Shop.lease(backend, 101, 1);
        OrderDetailActivity detail = detail(code);
        assertTrue(TestEnv.waitFor(() -> "取消订单".equals(TestEnv.text(detail.getWindow().getDecorView(), R.id.tv_comm))));
        TestEnv.click(detail.findViewById(R.id.tv_comm));
        assertTrue(TestEnv.waitFor(() -> Shop.order(backend, "orders", code).get("orderStatus").getAsInt() == 106));
        JsonObject again = TestEnv.api(backend, "POST", "order/cancel", "{\"orderCode\":\"" + code + "\"}");
        assertEquals("订单已取消", again.get("message").getAsString());
        assertEquals("订单已取消", TestEnv.api(backend, "POST", "api/pay",
                "{\"orderCode\":\"" + code + "\",\"payPlatform\":3}").get("message").getAsString());
        assertEquals(3, Shop.stock(backend, 101));

        // A balance of 500 covers SKU 103's total of 77, so the whole order is paid from it.
        backend.user(PHONE).addProperty("balance", 500);
        OrderRentVerifyActivity verify = Shop.checkOut(backend, 103, "B.Toys 动物农场积木");
        assertTrue(TestEnv.waitFor(() -> "收货人：张三".equals(TestEnv.text(verify.getWindow().getDecorView(), R.id.name_tv))));
        // The address's own price check answers before the balance is ticked, so it can't overwrite the new price.
        assertTrue(TestEnv.waitFor(() -> backend.served.lastIndexOf("POST order/checkLease")
                > backend.served.indexOf("GET user/address/queryUserAddress")));
        TestEnv.settle(1);
        ((CheckBox) verify.findViewById(R.id.use_balance_cb)).setChecked(true);
        // Rent 7 + deposit 50 + freight 20 = 77, all taken from the balance.
        assertTrue(TestEnv.waitFor(() -> "- ￥ 77.00".equals(TestEnv.text(verify.getWindow().getDecorView(), R.id.tv_use_balance))));
        // With nothing left to pay, the app goes straight to PaySucActivity with type 1, and the
        // balance drops by 77 to 423.
        TestEnv.click(verify.findViewById(R.id.pay_btn));
        assertTrue(TestEnv.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null));
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(PaySucActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(423, backend.user(PHONE).get("balance").getAsInt());
    }

    /**
     * Opens the detail from the order code alone, with type 0; the labels checked afterwards
     * reflect the backend's current status.
     */
    private OrderDetailActivity detail(String code) {
        Order order = new Order();
        order.setOrderCode(code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order", order).putExtra("type", 0);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    /** The list of the order tab of that type. */
    private static RecyclerView list(OrderManagerActivity manager, int type) {
        // The tab fragment and its view exist only once the pager has made them, so the lookup
        // waits for both.
        TestEnv.waitFor(() -> tab(manager, type) != null && tab(manager, type).getView() != null);
        return tab(manager, type).getView().findViewById(R.id.recycle_view);
    }

    /**
     * Returns the OrderFragment whose "type" argument matches, or null while the pager hasn't made
     * it yet.
     */
    private static Fragment tab(OrderManagerActivity manager, int type) {
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt("type") == type) return f;
        }
        return null;
    }
}
