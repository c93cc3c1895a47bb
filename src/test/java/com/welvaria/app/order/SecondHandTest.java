/*
 * Drives the second-hand sale flow through real screens under Robolectric, against a local backend
 * whose JSON state the assertions read directly. The toy details screen adds to the sale cart, the
 * sale cart screen removes rows and hands the rest to checkout, the checkout screen creates an
 * unpaid order and opens payment, and the order list cancels an order. Each test gets its own
 * backend, logs the shared user in, gives them a default address, and stops the backend at the
 * end. Cart and order setup that a test does not exercise is done by calling the backend API
 * directly.
 */
package com.welvaria.app.order;

import static com.welvaria.app.order.Shop.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.app.ui.me.SaleOrderListActivity;
import com.welvaria.app.ui.store.CheckSaleOrderActivity;
import com.welvaria.app.ui.store.SaleShoppingCarActivity;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Add a second-hand toy to the sale cart, manage the cart, check out, and my second-hand orders. */
@RunWith(RobolectricTestRunner.class)
public class SecondHandTest {

    private Backend backend;

    /**
     * Each test gets its own backend and a logged-in user who already has delivery address 1. The
     * purchase and cancel tests rely on that address.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, PHONE);
        Shop.address(backend);
    }

    @After
    public void tearDown() throws Exception {
        // Each test builds its own backend in setUp, so each backend is stopped here.
        backend.stop();
    }

    /** The toy is a single piece: a second add is refused by its stock. */
    @Test
    public void secondHandToyIsAddedToTheSaleCartOnce() {
        // Opens the details of toy 901 in store 1, the same toy the later tests price at 129.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToyDetailsActivity.class)
                .putExtra("skuId", "901").putExtra("storeId", 1).putExtra("toyType", 1);
        ToyDetailsActivity details = Robolectric.buildActivity(ToyDetailsActivity.class, intent).setup().get();
        // The add button is tapped only after product/info has been served and one more cycle has
        // settled, so the loaded toy is bound first.
        assertTrue(TestEnv.waitFor(() -> backend.served.contains("POST product/info")));
        TestEnv.settle(1);
        TestEnv.click(details.findViewById(R.id.layout_add_cart));
        // The first add creates the user's saleCart. Waiting for it keeps the second tap from
        // overlapping the first.
        assertTrue(TestEnv.waitFor(() -> backend.user(PHONE).has("saleCart")));
        TestEnv.click(details.findViewById(R.id.layout_add_cart));
        // The refused second add leaves no trace in the cart, so the test counts served addCart
        // requests and waits for two before reading state.
        assertTrue(TestEnv.waitFor(() -> backend.served.stream().filter("GET saleCart/addCart"::equals).count() == 2));
        JsonArray cart = backend.user(PHONE).getAsJsonArray("saleCart");
        // Still one entry with num 1: the second request neither duplicated the row nor raised the
        // quantity.
        assertEquals(1, cart.size());
        assertEquals(901, cart.get(0).getAsJsonObject().get("skuId").getAsInt());
        assertEquals(1, cart.get(0).getAsJsonObject().get("num").getAsInt());
    }

    @Test
    public void saleCartDropsAToyAndChecksOutTheRest() throws Exception {
        // Both toys go in through the API so the screen opens on a two-row cart. 129 for 901 plus
        // 89 for 902 gives the 218.00 total.
        TestEnv.api(backend, "GET", "saleCart/addCart?skuId=901&storeId=1&num=1", "");
        TestEnv.api(backend, "GET", "saleCart/addCart?skuId=902&storeId=1&num=1", "");
        SaleShoppingCarActivity cart = Robolectric.buildActivity(SaleShoppingCarActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), SaleShoppingCarActivity.class).putExtra("tel", "021-64000001")
                .putExtra("address", "上海市徐汇区漕溪北路 88 号").putExtra("storeId", 1)).setup().get();
        View screen = cart.getWindow().getDecorView();
        assertTrue(TestEnv.waitFor(() -> "合计：￥ 218.00".equals(TestEnv.text(screen, R.id.price_tv))));
        RecyclerView list = cart.findViewById(R.id.recycle_view);

        // Deleting the row of toy 902 takes off its 89, leaving 218 − 89 = 129. The backend cart
        // drops to one entry as well.
        TestEnv.click(TestEnv.row(list, "八成新 费雪摇摇马").findViewById(R.id.tv_del));
        assertTrue(TestEnv.waitFor(() -> "合计：￥ 129.00".equals(TestEnv.text(screen, R.id.price_tv))));
        assertNull(TestEnv.find(list, "八成新 费雪摇摇马"));
        assertEquals(1, backend.user(PHONE).getAsJsonArray("saleCart").size());

        // Checkout hands on only the remaining sku id, "901", with type 1. These are the same
        // extras the purchase test builds by hand.
        TestEnv.click(cart.findViewById(R.id.pay_btn));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckSaleOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("901", next.getStringExtra("skuIds"));
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void purchasePickedUpAtTheStoreIsOrderedUnpaid() throws Exception {
        // The cart must already hold 901 because the confirmation is built from these sku ids, and
        // submitting the order empties the cart.
        TestEnv.api(backend, "GET", "saleCart/addCart?skuId=901&storeId=1&num=1", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckSaleOrderActivity.class)
                .putExtra("skuIds", "901").putExtra("type", 1).putExtra("storeId", 1)
                .putExtra("tel", "021-64000001").putExtra("address", "上海市徐汇区漕溪北路 88 号");
        CheckSaleOrderActivity check = Robolectric.buildActivity(CheckSaleOrderActivity.class, intent).setup().get();
        View screen = check.getWindow().getDecorView();
        // Delivered: 129 and 10 freight.
        assertTrue(TestEnv.waitFor(() -> "总金额：￥139.00".equals(TestEnv.text(screen, R.id.tv_total_price))));

        // Choosing store pickup removes the 10 freight: 139 − 10 = 129. The store address passed
        // in is then shown as the pickup address.
        TestEnv.click(check.findViewById(R.id.frame_zt));
        assertTrue(TestEnv.waitFor(() -> "总金额：￥129.00".equals(TestEnv.text(screen, R.id.tv_total_price))));
        assertEquals("自提地址：上海市徐汇区漕溪北路 88 号", TestEnv.text(screen, R.id.tv_address));

        // Submitting is asynchronous, so the test waits until an activity has been started before
        // taking it.
        TestEnv.click(check.findViewById(R.id.tv_ok));
        assertTrue(TestEnv.waitFor(() -> shadowOf(check).peekNextStartedActivity() != null));
        Intent pay = shadowOf(check).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Type 2 is what payment receives for a sale order. The stored order is looked up by the
        // code inside the OrderResp extra.
        assertEquals(2, pay.getIntExtra("type", 0));
        JsonObject order = Shop.order(backend, "saleOrders", ((OrderResp) pay.getSerializableExtra("order")).getOrderCode());
        // 201 is the unpaid status, addressId 0 records pickup instead of a delivery address, and
        // the single-piece toy's stock falls to 0 while the cart empties.
        assertEquals(201, order.get("orderStatus").getAsInt());
        assertEquals(0, order.get("addressId").getAsInt());
        assertEquals(129, order.get("receivableAmount").getAsInt());
        assertEquals(0, backend.user(PHONE).getAsJsonArray("saleCart").size());
        assertEquals(0, Shop.stock(backend, 901));
    }

    /** An unpaid purchase is cancelled once; its toy is for sale again. */
    @Test
    public void unpaidPurchaseIsCancelledFromMyOrders() throws Exception {
        // The order is placed straight through the API. 902 costs 89, plus 10 freight to address
        // 1, so totalAmount is 99.0.
        TestEnv.api(backend, "GET", "saleCart/addCart?skuId=902&storeId=1&num=1", "");
        String code = TestEnv.api(backend, "POST", "api/trade/submitSalesOrderByCart",
                "{\"addressId\":1,\"skuIds\":\"902\",\"storeId\":1,\"totalAmount\":99.0}")
                .getAsJsonObject("data").get("orderCode").getAsString();
        SaleOrderListActivity orders = Robolectric.buildActivity(SaleOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycle_view);
        // The list loads asynchronously: the test first waits for an unpaid label to show, then
        // checks for the row with this order's code.
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "待付款") != null));
        assertTrue(TestEnv.find(list, "订单号：" + code) != null);

        // button1 on the order's row asks for confirmation, and the dialog's positive button
        // confirms the cancel.
        TestEnv.click(TestEnv.row(list, "订单号：" + code).findViewById(R.id.button1));
        TestEnv.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "已取消") != null));
        // 206 is the cancelled status, and the stock of 902 is back to 1.
        assertEquals(206, Shop.order(backend, "saleOrders", code).get("orderStatus").getAsInt());
        assertEquals(1, Shop.stock(backend, 902));
        // A second cancel through the API is answered with the already-cancelled message.
        assertEquals("订单已取消", TestEnv.api(backend, "GET", "api/trade/cancelSalesOrder/" + code, "")
                .get("message").getAsString());
    }
}
