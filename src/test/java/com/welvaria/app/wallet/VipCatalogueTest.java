/*
 * Opens the VIP card catalogue as a fragment over MainActivity, with the user's balance seeded in
 * the backend, then buys a card. Each test checks what the app shows or starts, and the user and
 * member order the backend now holds. With a positive balance, the buy button asks whether to pay
 * with the balance, showing the amount as it was stored (500, or 0.50). Confirming completes the
 * order at once. With a zero balance no such dialog appears; the app instead starts PayActivity
 * with the order, which is left waiting for payment.
 */
package com.welvaria.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.app.ui.vip.VipFragment;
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

/** Buying a VIP card from the old card catalogue. */
@RunWith(RobolectricTestRunner.class)
public class VipCatalogueTest {

    private Backend backend;
    /**
     * Kept in a field so that a test can inspect, through shadowOf(main), the activities the
     * catalogue starts.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** The catalogue, opened as a page over the home screen (MainActivity.startToFragment), once its cards show. */
    private View openCatalogue(Number balance) {
        Wallet.login(backend, balance);
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("homeType", 1);
        main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        VipFragment vip = VipFragment.newInstance();
        main.startToFragment(vip);
        // The view exists before the cards load, so the test also waits for the first card's
        // title.
        assertTrue(TestEnv.waitFor(() -> vip.getView() != null && TestEnv.find(vip.getView(), "总仓白银月卡") != null));
        return vip.getView();
    }

    @Test
    public void buyingACardWithMyBalanceMakesMeItsMemberAtOnce() {
        View screen = openCatalogue(500);
        assertNotNull(TestEnv.find(screen, "星球玩具浦东店"));
        // Three stores are counted, so the store whose only card is off sale is not listed.
        assertEquals(3, stores(screen).getAdapter().getItemCount());
        // Climbs from the card's title to the nearest ancestor that holds a buy button, so the
        // price read and the button clicked belong to that same card.
        View card = Wallet.around(screen, "总仓白银月卡", R.id.buy_btn);
        assertEquals("￥ 99.00", TestEnv.text(card, R.id.price));
        TestEnv.click(card.findViewById(R.id.buy_btn));

        assertTrue(TestEnv.waitFor(() -> askBalance() != null));
        assertEquals("您的余额￥500，是否使用余额购买？", TestEnv.text(askBalance().getWindow().getDecorView(), R.id.title_tv));
        TestEnv.click(askBalance().findViewById(R.id.sure_btn));
        assertTrue(TestEnv.waitFor(() -> ShadowToast.showedToast("购买成功")));

        JsonObject user = backend.user(Wallet.PHONE);
        JsonObject order = user.getAsJsonArray("memberOrders").get(0).getAsJsonObject();
        // Status 2 marks the order as paid, unlike the 1 of an order still waiting for payment.
        assertEquals(2, order.get("status").getAsInt());
        // 299 is the card's 99 plus a 200 deposit, taken from the balance: 500 − 299 leaves 201,
        // and 200 becomes the deposit.
        assertEquals(299, order.get("balance").getAsInt());
        assertEquals(201, user.get("balance").getAsInt());
        assertEquals(200, user.get("deposit").getAsInt());
        assertEquals(1, user.get("memberLevel").getAsInt());
        assertEquals(1, user.get("storeId").getAsInt());
    }

    @Test
    public void aBalanceUnderOneYuanIsOfferedToo() {
        // The BigDecimal keeps both decimals, so the dialog must show ￥0.50, whereas a whole 500
        // shows as ￥500.
        View screen = openCatalogue(new java.math.BigDecimal("0.50"));
        TestEnv.click(Wallet.around(screen, "总仓白银月卡", R.id.buy_btn).findViewById(R.id.buy_btn));
        assertTrue(TestEnv.waitFor(() -> askBalance() != null));
        assertEquals("您的余额￥0.50，是否使用余额购买？", TestEnv.text(askBalance().getWindow().getDecorView(), R.id.title_tv));
    }

    @Test
    public void withoutBalanceTheOrderWaitsForPayment() {
        View screen = openCatalogue(0);
        // That card's store is at position 2, and RecyclerView only lays out rows near the screen,
        // so it is scrolled into view before find can see it.
        stores(screen).scrollToPosition(2);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(screen, "静安铂金年卡") != null));
        TestEnv.click(Wallet.around(screen, "静安铂金年卡", R.id.buy_btn).findViewById(R.id.buy_btn));
        // The wait only peeks at the started activity, leaving it in place for
        // getNextStartedActivity to take.
        assertTrue(TestEnv.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));

        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("type", 0));
        assertNull(askBalance());
        JsonObject order = backend.user(Wallet.PHONE).getAsJsonArray("memberOrders").get(0).getAsJsonObject();
        // The pay screen receives the very order the backend created, matched by its order code.
        assertEquals(order.get("orderCode").getAsString(), ((OrderResp) pay.getSerializableExtra("order")).getOrderCode());
        assertEquals(1, order.get("status").getAsInt());
        // The full 1399 remains to be paid, and the member level stays 0 until payment.
        assertEquals(1399, order.get("payAmount").getAsInt());
        assertEquals(0, backend.user(Wallet.PHONE).get("memberLevel").getAsInt());
    }

    /** The list of stores, each with its cards (the 4th store's only card is off sale). */
    private static RecyclerView stores(View screen) {
        return screen.findViewById(R.id.recycle_view);
    }

    /** The shown dialog asking whether to pay with the balance, or null. */
    private static Dialog askBalance() {
        // Only a dialog still showing counts, and the sure button tells the balance dialog apart
        // from any other.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.sure_btn) != null) return d;
        }
        return null;
    }
}
