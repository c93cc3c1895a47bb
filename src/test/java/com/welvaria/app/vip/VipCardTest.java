/*
 * Drives the VIP screens against a fresh fake backend for each case. memberCentre logs in the
 * shared user as a level-1 member of store 1, then opens the centre with the saved user record as
 * its extra. The centre loads benefits, the rules page and the card config from the backend. The
 * cases then follow a renewal through card choice, confirmation and the payment screen, redeem
 * card codes on the exchange screen or through the API, and list card orders. Each case checks the
 * screens against the user record, the card codes and the memberOrders array the backend keeps.
 */
package com.welvaria.app.vip;

import static com.welvaria.app.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.app.ui.me.SaleVipListActivity;
import com.welvaria.app.ui.vip.ExchangeVipActivity;
import com.welvaria.app.ui.vip.VipBuyVerifyActivity;
import com.welvaria.app.ui.vip.VipCenterActivity;
import com.welvaria.common.util.FileUtil;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The VIP centre, buying or renewing a store's card, redeeming a card code, my card orders. */
@RunWith(RobolectricTestRunner.class)
public class VipCardTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** A silver member of the warehouse store (store 1), as the "me" page opens the VIP centre for them. */
    private VipCenterActivity memberCentre() {
        Vip.login(backend, u -> {
            u.addProperty("memberLevel", 1);
            u.addProperty("memberExp", 1500);
            u.addProperty("storeId", 1);
            u.addProperty("storeName", "星球玩具总仓");
            u.addProperty("memberEndTime", "2099-01-31");
            u.addProperty("integral", 120);
        });
        // Reads back the User that login stored under the class's simple name, so the extra
        // matches the logged-in state.
        User user = (User) FileUtil.readObject(RuntimeEnvironment.getApplication(), User.class.getSimpleName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipCenterActivity.class).putExtra("user", user);
        return Robolectric.buildActivity(VipCenterActivity.class, intent).setup().get();
    }

    @Test
    public void theVipCentreShowsMyLevelBenefitsAndRulesPage() {
        VipCenterActivity centre = memberCentre();
        View screen = centre.getWindow().getDecorView();
        // Level 1, the store name, the expiry date and the 120 points are each shown as set at
        // login, and 1500 experience fills the bar to 75.
        assertEquals("白银", text(screen, R.id.tv_card_name));
        assertEquals("星球玩具总仓", text(screen, R.id.tv_store));
        assertEquals("到期：2099-01-31", text(screen, R.id.tv_date));
        assertEquals("120", text(screen, R.id.tv_jf));
        assertEquals(75, ((ProgressBar) centre.findViewById(R.id.pb_exp)).getProgress());
        RecyclerView benefits = centre.findViewById(R.id.rv_list);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(benefits, "免运费") != null));
        // The benefit list is expected to follow the store member list request.
        assertTrue(backend.served.contains("POST user/member/storeMemberList"));

        assertTrue(TestEnv.waitFor(() -> backend.served.contains("GET user/getMemberRulePage")));
        // The link is clicked only after the rule page request has been served and the screen has
        // settled; the web screen that opens carries that page's URL.
        TestEnv.settle(1);
        TestEnv.click(centre.findViewById(R.id.layout_cms));
        Intent rules = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://m.shop.example/cmsPage/12", rules.getStringExtra("url"));
    }

    @Test
    public void renewingPicksACardOfMyStoreAndLeavesItUnpaidUntilPaid() {
        VipCenterActivity centre = memberCentre();
        // In the same way, the card popup is opened only after the member config has been served
        // and the screen has settled.
        assertTrue(TestEnv.waitFor(() -> backend.served.contains("GET home/getMemberConfig")));
        TestEnv.settle(1);
        TestEnv.click(centre.findViewById(R.id.btn_vip_detail));
        // The popup is found among the shown windows by a card name it lists; a card is then
        // chosen and bought.
        View popup = Vip.window("总仓黄金季卡");
        assertNotNull(popup);
        RecyclerView cards = popup.findViewById(R.id.rv_list);
        TestEnv.click(TestEnv.row(cards, "总仓黄金季卡").findViewById(R.id.layout_card));
        TestEnv.click(popup.findViewById(R.id.btn_buy));

        Intent confirm = shadowOf(centre).getNextStartedActivity();
        VipBuyVerifyActivity buy = Robolectric.buildActivity(VipBuyVerifyActivity.class, confirm).setup().get();
        // The confirm screen shows 259, and its pay button is pressed only after the user info
        // request has been served.
        assertEquals("259元", text(buy.getWindow().getDecorView(), R.id.tv_price));
        assertTrue(TestEnv.waitFor(() -> backend.served.contains("POST user/userInfo")));
        TestEnv.settle(1);
        TestEnv.click(buy.findViewById(R.id.pay_btn));
        assertTrue(TestEnv.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null));

        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Type 3 marks a card order, and the stored order's code matches the one passed on.
        assertEquals(3, pay.getIntExtra("type", 0));
        JsonObject order = backend.user(Vip.PHONE).getAsJsonArray("memberOrders").get(0).getAsJsonObject();
        assertEquals(((OrderResp) pay.getSerializableExtra("order")).getOrderCode(), order.get("orderCode").getAsString());
        // Until it is paid, the order stays at status 1 with amount 559, and the user's level and
        // expiry are unchanged.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(559, order.get("orderAmount").getAsInt());
        assertEquals(1, backend.user(Vip.PHONE).get("memberLevel").getAsInt());
        assertEquals("2099-01-31", backend.user(Vip.PHONE).get("memberEndTime").getAsString());
    }

    @Test
    public void aCardCodeMakesMeAMemberOfItsStore() {
        Vip.login(backend, u -> { });
        ExchangeVipActivity exchange = Robolectric.buildActivity(ExchangeVipActivity.class).setup().get();
        ((EditText) exchange.findViewById(R.id.code_et)).setText("XQ2024A001");
        TestEnv.click(exchange.findViewById(R.id.exchange_btn));
        assertTrue(TestEnv.waitFor(() -> "兑换成功, 您已获得总仓白银月卡".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        JsonObject user = backend.user(Vip.PHONE);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 30);
        // The redeemed card makes the user a level-1 member of store 1, expiring 30 days from
        // today in yyyy-MM-dd form, and the code records the id of the user who used it.
        assertEquals(1, user.get("memberLevel").getAsInt());
        assertEquals(1, user.get("storeId").getAsInt());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()), user.get("memberEndTime").getAsString());
        assertEquals(user.get("userId"), backend.state.getAsJsonObject("cardCodes").getAsJsonObject("XQ2024A001").get("usedBy"));
    }

    @Test
    public void aCodeIsRedeemedOnceAndAnUnknownOneIsRefused() throws Exception {
        Vip.login(backend, u -> { });
        // The code is first used through the API, which succeeds with code 1, so entering it on
        // the screen is refused as already used.
        assertEquals("1", TestEnv.api(backend, "POST", "user/member/receiveMemberByCode?cardCode=XQ2024B002", "").get("code").getAsString());
        ExchangeVipActivity exchange = Robolectric.buildActivity(ExchangeVipActivity.class).setup().get();
        EditText code = exchange.findViewById(R.id.code_et);
        code.setText("XQ2024B002");
        TestEnv.click(exchange.findViewById(R.id.exchange_btn));
        assertTrue(TestEnv.waitFor(() -> "兑换码已被使用".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // An unknown code is refused as invalid.
        code.setText("XQ9999");
        TestEnv.click(exchange.findViewById(R.id.exchange_btn));
        assertTrue(TestEnv.waitFor(() -> "兑换码无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // Neither refusal changes the user's store, which stays 2.
        assertEquals(2, backend.user(Vip.PHONE).get("storeId").getAsInt());
    }

    @Test
    public void myCardOrdersAreListedNewestFirstAndAnUnpaidOneIsPaidFromItsRow() throws Exception {
        Vip.login(backend, u -> { });
        // Two unpaid card orders are created through the API, card 11 and then card 31, without
        // using the balance.
        String first = TestEnv.api(backend, "POST", "user/member/createMemberOrder?cardId=11&isUseBalance=0", "")
                .getAsJsonObject("data").get("orderCode").getAsString();
        String second = TestEnv.api(backend, "POST", "user/member/createMemberOrder?cardId=31&isUseBalance=0", "")
                .getAsJsonObject("data").get("orderCode").getAsString();
        SaleVipListActivity orders = Robolectric.buildActivity(SaleVipListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycle_view);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "订单号：" + first) != null));
        // The second order is expected at the top of the list, unpaid, and naming its store.
        View newest = list.getChildAt(0);
        assertEquals("订单号：" + second, text(newest, R.id.order_code_tv));
        assertEquals("未付款", text(newest, R.id.order_status_tv));
        assertNotNull(TestEnv.find(newest, "星球玩具静安店"));
        assertEquals(2, backend.user(Vip.PHONE).getAsJsonArray("memberOrders").size());

        // The unpaid row's second button opens the payment screen with type 3 and that order.
        TestEnv.click(newest.findViewById(R.id.button2));
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("type", 0));
        assertEquals(second, ((OrderResp) pay.getSerializableExtra("order")).getOrderCode());
    }
}
