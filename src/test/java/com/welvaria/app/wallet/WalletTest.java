/*
 * Checks the wallet screens after a VIP card has been bought with the balance, and checks the
 * paging of the deposit history. The first test posts the purchase straight to the backend over
 * HTTP with OkHttp, logs the app in, and opens the balance, deposit and card screens. Each screen
 * waits for a text its list shows before the test asserts on it. The second test seeds twelve
 * deposit orders and expects the list to hold ten, then all twelve once it is scrolled to its end.
 */
package com.welvaria.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.me.BalanceActivity;
import com.welvaria.app.ui.me.CouponActivity;
import com.welvaria.app.ui.me.DepositActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The wallet's balance history, deposit history and my cards, after a card bought with the balance. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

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
    public void aCardBoughtWithTheBalanceShowsInEachHistory() throws Exception {
        Wallet.login(backend, 500);
        // an earlier session bought the warehouse's silver card (99 + 200 deposit) with the balance
        Request buy = new Request.Builder().url(backend.baseUrl() + "user/member/createMemberOrder")
                .header("token", backend.loginAs(Wallet.PHONE))
                .post(new FormBody.Builder().add("cardId", "11").add("isUseBalance", "1").build()).build();
        // execute() is synchronous, so the backend has applied the purchase before the balance is
        // read. close() releases the response.
        new OkHttpClient().newCall(buy).execute().close();
        JsonObject user = backend.user(Wallet.PHONE);
        // 500 − 299 (the 99 card plus the 200 deposit) leaves 201.
        assertEquals(201, user.get("balance").getAsInt());
        TestEnv.login(backend, Wallet.PHONE);

        View balance = open(BalanceActivity.class, "购买总仓白银月卡");
        // The expense shown is the whole 299 taken from the balance, deposit included.
        assertEquals("支出 ￥299.00", TestEnv.text(balance, R.id.balance_tv));

        View deposit = open(DepositActivity.class, "+ ￥200.00");
        assertEquals("200.00", TestEnv.text(deposit, R.id.deposit_tv));

        View cards = open(CouponActivity.class, "总仓白银月卡");
        // The expected end date is today plus 30 days, matching the "30天" the card shows, in the
        // card screen's date format.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 30);
        assertEquals("30天, 同时在租2件", TestEnv.text(cards, R.id.use_tv));
        assertEquals("有效期至：" + new SimpleDateFormat("yyyy年MM月dd日").format(end.getTime()), TestEnv.text(cards, R.id.time_tv));
        // The card's end time is the user's member end date at its last second, 23:59:59.
        assertEquals(user.get("memberEndTime").getAsString() + " 23:59:59",
                user.getAsJsonArray("cards").get(0).getAsJsonObject().get("endTime").getAsString());
    }

    @Test
    public void depositHistoryLoadsItsNextPageAtTheEndOfTheList() {
        JsonArray orders = new JsonArray();
        // Twelve orders, each with a deposit equal to its day number, so there are more than fit
        // on the first page.
        for (int day = 1; day <= 12; day++) {
            JsonObject order = new JsonObject();
            order.addProperty("orderTime", String.format("2026-11-%02d 10:00:00", day));
            order.addProperty("userDeposit", day);
            orders.add(order);
        }
        Wallet.login(backend, 0).add("orders", orders);
        RecyclerView list = Robolectric.buildActivity(DepositActivity.class).setup().get().findViewById(R.id.recycle_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 10 of the 12 orders. Scrolling to the last row loads the next page,
        // which brings the remaining 2.
        assertTrue(TestEnv.waitFor(() -> adapter.getData().size() == 10));
        list.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(TestEnv.waitFor(() -> adapter.getData().size() == 12));
    }

    /** The screen, started as nothing in the app starts it (no extras), once its list shows that text. */
    private static View open(Class<? extends Activity> screen, String text) {
        // The decor view is used so that find searches the whole window, not just the content of
        // one list.
        View root = Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView();
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(root, text) != null));
        return root;
    }
}
