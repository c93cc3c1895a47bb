/*
 * Covers the current rental cart from adding a toy through placing the order, against a backend
 * whose users' JSON the tests read and edit. Toys go in from the home feed or by direct
 * cart/addCart calls, and CartsActivity shows the totals and tick boxes. The lease confirmation
 * screen, reached through Shop.checkOut, submits an unpaid order, once for delivery and once for a
 * member's store pickup. A last test checks the stock limit, the deletion of ticked lines and the
 * one-store rule. Each test logs the shared user in first and stops the backend afterwards.
 */
package com.welvaria.app.order;

import static com.welvaria.app.order.Shop.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.cart.CartsActivity;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.app.ui.me.ChooseStoreActivity;
import com.welvaria.app.ui.me.OrderRentVerifyActivity;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.QBadgeView;

/** Add a toy to the rental cart, review the cart, confirm and submit the order; the cart's rules. */
@RunWith(RobolectricTestRunner.class)
public class RentalCartTest {

    /**
     * Per-test backend; assertions read the user's cart and orders from it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, PHONE);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void hotToyAddedFromTheHomeFeedIsInTheCartAndOnTheCartBadge() {
        // Granted before MainActivity is built, so the activity holds both location permissions
        // from its first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("homeType", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The home fragment is present right after setup, so its feed list is taken directly.
        RecyclerView feed = main.findFragment(HomeFragment.class).getView().findViewById(R.id.recycle_view);
        // The feed recycles rows, so the add button can be found only on a row that is attached at
        // that moment. Each pass scans the attached children, then scrolls 300 pixels, for at most
        // 40 passes.
        View addButton = null;
        for (int i = 0; i < 40 && addButton == null; i++) {
            // Its result is ignored; it only gives the list time to bind after each scroll.
            TestEnv.waitFor(() -> TestEnv.find(feed, "乐高城市消防局") != null);
            for (int r = 0; r < feed.getChildCount() && addButton == null; r++) {
                View row = feed.getChildAt(r);
                if (TestEnv.find(row, "乐高城市消防局") != null) addButton = row.findViewById(R.id.iv_add_cart);
            }
            feed.scrollBy(0, 300);
        }
        TestEnv.click(addButton);

        // The add runs asynchronously, so the test waits until the user has a cart at all. Its
        // first line is then SKU 301 with one unit.
        assertTrue(TestEnv.waitFor(() -> backend.user(PHONE).has("cart")));
        JsonObject line = backend.user(PHONE).getAsJsonArray("cart").get(0).getAsJsonObject();
        assertEquals(301, line.get("skuId").getAsInt());
        assertEquals(1, line.get("num").getAsInt());
        // badge searches the whole window for a QBadgeView; its number must be 1, the single unit
        // added.
        assertTrue(TestEnv.waitFor(() -> badge(main.getWindow().getDecorView()) != null));
        assertEquals(1, badge(main.getWindow().getDecorView()).getBadgeNumber());
    }

    @Test
    public void cartSelectionChangesTheTotalsAndChecksOutTheChosenToys() throws Exception {
        TestEnv.api(backend, "POST", "cart/addCart?skuId=101&storeId=1&num=1", "");
        TestEnv.api(backend, "POST", "cart/addCart?skuId=103&storeId=1&num=1", "");
        CartsActivity carts = Robolectric.buildActivity(CartsActivity.class).setup().get();
        // 7 days of rent (2.50 and 1.00 a day) and the deposits (100 and 50).
        assertTrue(TestEnv.waitFor(() -> "合计：￥ 174.50".equals(TestEnv.text(carts.getWindow().getDecorView(), R.id.price_tv))));
        RecyclerView list = carts.findViewById(R.id.recycle_view);
        // The store's name appears in the list along with its toys.
        assertTrue(TestEnv.find(list, "星球玩具总仓") != null);

        TestEnv.click(TestEnv.row(list, "B.Toys 动物农场积木").findViewById(R.id.cb_son));
        assertTrue(TestEnv.waitFor(() -> "合计：￥ 117.50".equals(TestEnv.text(carts.getWindow().getDecorView(), R.id.price_tv))));
        assertFalse(backend.user(PHONE).getAsJsonArray("cart").get(1).getAsJsonObject().get("check").getAsBoolean());

        // Only ticked lines go to checkout: the Order in the "carts" extra holds one item, SKU
        // 101.
        TestEnv.click(carts.findViewById(R.id.pay_btn));
        assertTrue(TestEnv.waitFor(() -> shadowOf(carts).peekNextStartedActivity() != null));
        Intent next = shadowOf(carts).getNextStartedActivity();
        assertEquals(OrderRentVerifyActivity.class.getName(), next.getComponent().getClassName());
        Order lease = (Order) next.getSerializableExtra("carts");
        assertEquals(1, lease.getItems().size());
        assertEquals("101", lease.getItems().get(0).getSkuId());
    }

    @Test
    public void confirmedLeaseBecomesAnUnpaidOrderAndLeavesTheCart() throws Exception {
        // The default address must exist before checkout, because the confirmation screen shows
        // its receiver.
        Shop.address(backend);
        OrderRentVerifyActivity verify = Shop.checkOut(backend, 101, "乐高得宝大颗粒火车");
        View screen = verify.getWindow().getDecorView();
        // Rent 17.50 + deposit 100 + freight there and back 2 x 10, delivered to the default address.
        assertTrue(TestEnv.waitFor(() -> "收货人：张三".equals(TestEnv.text(screen, R.id.name_tv))
                && "订单总额：￥ 137.50".equals(TestEnv.text(screen, R.id.total_price_tv))));
        // 7 days is the period behind the rent: 7 x 2.50 = 17.50.
        assertEquals("7天", TestEnv.text(screen, R.id.rent_day_tv));
        // The day picker opens on the 7 days, so confirming it as it opens changes nothing.
        TestEnv.click(screen.findViewById(R.id.day_picker_layout));
        TestEnv.click(TestEnv.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("7天", TestEnv.text(screen, R.id.rent_day_tv));

        // Paying submits the order and opens PayActivity with an OrderResp; the backend order is
        // then looked up by that order code.
        TestEnv.click(verify.findViewById(R.id.pay_btn));
        assertTrue(TestEnv.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null));
        Intent pay = shadowOf(verify).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        OrderResp resp = (OrderResp) pay.getSerializableExtra("order");
        JsonObject order = Shop.order(backend, "orders", resp.getOrderCode());
        // Status 101 with isPay "0" is the unpaid state.
        assertEquals(101, order.get("orderStatus").getAsInt());
        assertEquals("0", order.get("isPay").getAsString());
        // BigDecimal.compareTo ignores scale, so 137.5 and 137.50 both pass.
        assertEquals(0, resp.getReceivableAmount().compareTo(new java.math.BigDecimal("137.50")));
        assertEquals("张三", order.getAsJsonObject("orderAddress").get("userRealName").getAsString());
        // The ordered line has left the cart, and SKU 101's stock is down from 3 to 2.
        assertEquals(0, backend.user(PHONE).getAsJsonArray("cart").size());
        assertEquals(2, Shop.stock(backend, 101));
    }

    /** A member's store pickup shows the first station; tapping it opens the store chooser, whose pick is ordered. */
    @Test
    public void storePickupShowsTheStationAndTappingItChoosesAnother() throws Exception {
        // Member level 1 is set on the user before the second login, so the level is in place when
        // checkout opens.
        backend.user(PHONE).addProperty("memberLevel", 1);
        TestEnv.login(backend, PHONE);
        OrderRentVerifyActivity verify = Shop.checkOut(backend, 101, "乐高得宝大颗粒火车");
        View screen = verify.getWindow().getDecorView();
        // Members get the delivery / pickup switch.
        assertTrue(TestEnv.waitFor(() -> screen.findViewById(R.id.frame_zt) != null && screen.findViewById(R.id.frame_zt).isShown()));
        TestEnv.click(screen.findViewById(R.id.frame_zt));
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(screen, "店铺：星球玩具浦东店") != null));
        // The click goes to the parent of the store label, which starts ChooseStoreActivity for a
        // result.
        TestEnv.click((View) TestEnv.find(screen, "店铺：星球玩具浦东店").getParent());
        ShadowActivity.IntentForResult started = shadowOf(verify).getNextStartedActivityForResult();
        assertEquals(ChooseStoreActivity.class.getName(), started.intent.getComponent().getClassName());
        ChooseStoreActivity chooser = Robolectric.buildActivity(ChooseStoreActivity.class, started.intent).setup().get();
        RecyclerView stores = chooser.findViewById(R.id.recycle_view);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(stores, "星球玩具静安店") != null));
        TestEnv.click(TestEnv.row(stores, "星球玩具静安店").findViewById(R.id.cb_store));
        TestEnv.click(chooser.findViewById(R.id.tv_right));
        // Robolectric doesn't deliver activity results by itself, so the chooser's result code and
        // intent are handed to the verify screen by hand.
        shadowOf(verify).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(screen, "店铺：星球玩具静安店") != null));

        TestEnv.click(verify.findViewById(R.id.pay_btn));
        // The submitted order records the store picked in the chooser, not the first one shown.
        assertTrue(TestEnv.waitFor(() -> backend.user(PHONE).has("orders")));
        assertEquals("星球玩具静安店", backend.user(PHONE).getAsJsonArray("orders").get(0).getAsJsonObject()
                .getAsJsonObject("pickStoreVo").get("storeName").getAsString());
    }

    /** Stock bounds the cart; deleting takes the checked toys out; one order holds one store's toys. */
    @Test
    public void cartRules() throws Exception {
        // Four adds of SKU 104 from store 1 leave the line at 2 units, so adds beyond that are
        // refused without changing the line. The fourth answers code "0" with the out-of-stock
        // message.
        for (int i = 0; i < 3; i++) TestEnv.api(backend, "POST", "cart/addCart?skuId=104&storeId=1&num=1", "");
        JsonObject over = TestEnv.api(backend, "POST", "cart/addCart?skuId=104&storeId=1&num=1", "");
        assertEquals("0", over.get("code").getAsString());
        assertEquals("小泰克厨房过家家 库存不足", over.get("message").getAsString());
        assertEquals("0", TestEnv.api(backend, "POST", "cart/addCart?skuId=102&storeId=1&num=1", "").get("code").getAsString());
        assertEquals(2, backend.user(PHONE).getAsJsonArray("cart").get(0).getAsJsonObject().get("num").getAsInt());

        // SKU 301 comes from store 3. With lines from two stores ticked, the lease check answers
        // with the same-store message.
        TestEnv.api(backend, "POST", "cart/addCart?skuId=301&storeId=3&num=1", "");
        assertEquals("请选择同一门店的玩具",
                TestEnv.api(backend, "POST", "order/checkLease", "{}").get("message").getAsString());

        CartsActivity carts = Robolectric.buildActivity(CartsActivity.class).setup().get();
        RecyclerView list = carts.findViewById(R.id.recycle_view);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "乐高城市消防局") != null));
        // Unticks SKU 104, so the store 3 toy is the only ticked line.
        TestEnv.click(TestEnv.row(list, "小泰克厨房过家家").findViewById(R.id.cb_son));
        assertTrue(TestEnv.waitFor(() -> !backend.user(PHONE).getAsJsonArray("cart").get(0).getAsJsonObject()
                .get("check").getAsBoolean()));
        // The first tv_right click enters edit mode and the second deletes the ticked lines. Only
        // SKU 104 is left, and the label returns to its edit text.
        TestEnv.click(carts.findViewById(R.id.tv_right));
        TestEnv.click(carts.findViewById(R.id.tv_right));
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "乐高城市消防局") == null));
        JsonArray cart = backend.user(PHONE).getAsJsonArray("cart");
        assertEquals(1, cart.size());
        assertEquals(104, cart.get(0).getAsJsonObject().get("skuId").getAsInt());
        assertEquals("编辑", TestEnv.text(carts.getWindow().getDecorView(), R.id.tv_right));

        // The only remaining line is unticked, so paying shows the pick-toys toast instead of
        // checking out.
        TestEnv.click(carts.findViewById(R.id.pay_btn));
        assertTrue(TestEnv.waitFor(() -> "请挑选玩具".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    /**
     * Depth-first search of the view tree, children in index order. It returns the first
     * QBadgeView found, or null if there is none.
     */
    private static QBadgeView badge(View root) {
        if (root instanceof QBadgeView) return (QBadgeView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                QBadgeView found = badge(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
