/*
 * Exercises the shared test user's points features against a fresh fake backend for each case. It
 * covers the daily sign-in screen, the three-tab points screen of products, history and orders,
 * and the checkout and payment screens that screen leads to. withPoints sets the starting balance
 * at login, and tab waits until a page's list is filled. Each case reads a screen, then checks
 * that the backend's stored user, stock and order records agree with it.
 */
package com.welvaria.app.vip;

import static com.welvaria.app.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.app.ui.me.PointManagerActivity;
import com.welvaria.app.ui.me.SignActivity;
import com.welvaria.app.ui.store.CheckSaleOrderActivity;
import com.welvaria.app.ui.store.PaySucActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Daily sign-in, redeeming points for a product, the points history and orders; their rules. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Logs in the shared user with its integral set to the given balance and returns the backend's
     * record for that user.
     */
    private JsonObject withPoints(int points) {
        return Vip.login(backend, u -> u.addProperty("integral", points));
    }

    /** The points screen on that tab, once the tab's list shows the text. */
    private RecyclerView tab(PointManagerActivity points, int index, String shows) {
        ((ViewPager) points.findViewById(R.id.view_pager)).setCurrentItem(index);
        // Runs the main looper so the pager's page switch and fragment creation finish before the
        // fragment is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page fragment as android:switcher, then the pager id,
        // then the position, so this tag finds the fragment at index.
        Fragment page = points.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
        RecyclerView list = page.getView().findViewById(R.id.recycle_view);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, shows) != null));
        return list;
    }

    @Test
    public void signingInMarksTodayAndEarnsPoints() {
        withPoints(0);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        Button button = sign.findViewById(R.id.btn_sign);
        // The button text is checked only after the month's sign-ins have been requested.
        assertTrue(TestEnv.waitFor(() -> backend.served.contains("GET user/development/getMonthSignIn")));
        assertEquals("签到", button.getText().toString());
        TestEnv.click(button);
        assertTrue(TestEnv.waitFor(() -> "今日已签到".equals(button.getText().toString())));
        assertFalse(button.isEnabled());
        // Starting from 0, one sign-in earns 5, as the toast, the stored integral and the single
        // sign-in record all show.
        assertEquals("签到成功, 获得5星球币", String.valueOf(ShadowToast.getTextOfLatestToast()));
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The calendar grid cell for today's day of the month is expected to be selected.
        assertTrue(TestEnv.find((GridLayout) sign.findViewById(R.id.grid_calendar), today).isSelected());
        assertEquals(5, backend.user(Vip.PHONE).get("integral").getAsInt());
        assertEquals(1, backend.user(Vip.PHONE).getAsJsonArray("signIns").size());
    }

    @Test
    public void oneSignInADay() throws Exception {
        JsonObject user = withPoints(0);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        JsonObject earlier = new JsonObject();
        // A sign-in dated yesterday must not block today's: the first call succeeds with code 1,
        // and only the second is refused with code 0.
        earlier.addProperty("creatTime", new SimpleDateFormat("yyyy-MM-dd 08:00:00").format(yesterday.getTime()));
        user.add("signIns", new com.google.gson.JsonArray());
        user.getAsJsonArray("signIns").add(earlier);
        assertEquals("1", TestEnv.api(backend, "GET", "user/development/signIn", null).get("code").getAsString());
        JsonObject again = TestEnv.api(backend, "GET", "user/development/signIn", null);
        assertEquals("0", again.get("code").getAsString());
        assertEquals("今天已经签到过了", again.get("message").getAsString());
        // Only the accepted call pays: 0 plus 5 gives 5, with one points log entry.
        assertEquals(5, user.get("integral").getAsInt());
        assertEquals(1, user.getAsJsonArray("integralLogs").size());
    }

    @Test
    public void pointsBuyAProductPickedUpAtItsStore() {
        withPoints(100);
        PointManagerActivity points = Robolectric.buildActivity(PointManagerActivity.class).setup().get();
        assertEquals("星球币：100", text(points.getWindow().getDecorView(), R.id.tv_right));
        RecyclerView products = tab(points, 0, "星球贴纸套装");
        TestEnv.click(TestEnv.row(products, "星球贴纸套装").findViewById(R.id.tv_buy));

        Intent check = shadowOf(points).getNextStartedActivity();
        assertEquals(CheckSaleOrderActivity.class.getName(), check.getComponent().getClassName());
        CheckSaleOrderActivity order = Robolectric.buildActivity(CheckSaleOrderActivity.class, check).setup().get();
        View screen = order.getWindow().getDecorView();
        // The checkout is expected to show the product's pickup store and a price of 50.
        assertTrue(TestEnv.waitFor(() -> "自提地址：上海市徐汇区漕溪北路 88 号".equals(text(screen, R.id.tv_address))));
        assertNotNull(TestEnv.find(screen, "￥50"));
        TestEnv.click(order.findViewById(R.id.tv_ok));
        assertTrue(TestEnv.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null));

        Intent done = shadowOf(order).getNextStartedActivity();
        assertEquals(PaySucActivity.class.getName(), done.getComponent().getClassName());
        // Paying wholly in points skips the payment screen and goes straight to the success screen
        // with type 5.
        assertEquals(5, done.getIntExtra("type", 0));
        JsonObject user = backend.user(Vip.PHONE);
        // 100 less the 50 spent leaves 50; the order is stored with status 302, and the product's
        // stock ends at 9.
        assertEquals(50, user.get("integral").getAsInt());
        assertEquals(302, user.getAsJsonArray("pointOrders").get(0).getAsJsonObject().get("orderStatus").getAsInt());
        assertEquals(9, backend.state.getAsJsonArray("pointProducts").get(0).getAsJsonObject().get("stockNum").getAsInt());
    }

    @Test
    public void theHistoryAndOrdersShowAnExchangeThatStillOwesMoney() throws Exception {
        withPoints(400);
        // The order is placed directly through the API, so the screens only show its effects: 400
        // less the 300 charged leaves the 100 shown.
        JsonObject resp = TestEnv.api(backend, "POST", "api/trade/submitIntegralOrder", "{\"skuId\":5002,\"skuNum\":1}");
        String code = resp.getAsJsonObject("data").get("orderCode").getAsString();
        PointManagerActivity points = Robolectric.buildActivity(PointManagerActivity.class).setup().get();
        assertTrue(TestEnv.waitFor(() -> "星球币：100".equals(text(points.getWindow().getDecorView(), R.id.tv_right))));

        RecyclerView history = tab(points, 1, "兑换磁力积木小盒");
        // The history row for the exchange shows the 300 spent as a negative amount.
        assertEquals("-300", text(TestEnv.row(history, "兑换磁力积木小盒"), R.id.tv_price));
        RecyclerView orders = tab(points, 2, "订单号：" + code);
        View row = TestEnv.row(orders, "订单号：" + code);
        // A points order that still owes money is listed as awaiting payment, and its second
        // button leads to payment rather than to the success screen.
        assertEquals("待付款", text(row, R.id.order_status_tv));
        TestEnv.click(row.findViewById(R.id.button2));

        Intent pay = shadowOf(points).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets type 2 and the order as a serialized extra; the stored order
        // keeps status 301 when the payment screen is only opened.
        assertEquals(2, pay.getIntExtra("type", 0));
        assertEquals(code, ((OrderResp) pay.getSerializableExtra("order")).getOrderCode());
        assertEquals(301, backend.user(Vip.PHONE).getAsJsonArray("pointOrders").get(0).getAsJsonObject().get("orderStatus").getAsInt());
    }

    @Test
    public void tooFewPointsOrNoStockAreRefused() throws Exception {
        withPoints(100);
        PointManagerActivity points = Robolectric.buildActivity(PointManagerActivity.class).setup().get();
        RecyclerView products = tab(points, 0, "磁力积木小盒");
        // With 100 points, the product that costs more is refused on the client, with a toast and
        // no next screen.
        TestEnv.click(TestEnv.row(products, "磁力积木小盒").findViewById(R.id.tv_buy));
        assertEquals("您的积分不足，无法兑换", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(points).getNextStartedActivity());
        assertFalse(((TextView) TestEnv.row(products, "星球毛绒公仔").findViewById(R.id.tv_buy)).isEnabled());

        // The server applies the same rules when called directly: first too few points, then, with
        // 1000 points, no stock.
        JsonObject poor = TestEnv.api(backend, "POST", "api/trade/submitIntegralOrder", "{\"skuId\":5002,\"skuNum\":1}");
        assertEquals("星球币不足", poor.get("message").getAsString());
        backend.user(Vip.PHONE).addProperty("integral", 1000);
        JsonObject none = TestEnv.api(backend, "POST", "api/trade/submitIntegralOrder", "{\"skuId\":5003,\"skuNum\":1}");
        assertEquals("库存不足", none.get("message").getAsString());
        // Neither refused order charges points, changes stock or creates a pointOrders array.
        assertEquals(1000, backend.user(Vip.PHONE).get("integral").getAsInt());
        assertEquals(3, backend.state.getAsJsonArray("pointProducts").get(1).getAsJsonObject().get("stockNum").getAsInt());
        assertFalse(backend.user(Vip.PHONE).has("pointOrders"));
    }
}
