/*
 * Robolectric tests of a toy's details for a logged-in seeded user: the details page and its share
 * dialog, favourites, and bookings. An in-stock toy's layout_fav button toggles a favourite. An
 * out-of-stock toy's toggles a booking instead, with different labels. The tests check the labels
 * on screen and then the user's favs or appointments array on the Backend. open builds either
 * details activity from a sku and store id, and book and the two array getters build on it and on
 * the Backend.
 */
package com.welvaria.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.me.AppointmentActivity;
import com.welvaria.app.ui.me.AppointmentDetailActivity;
import com.welvaria.app.ui.store.StoreDetailsActivity;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.server.Backend;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Toy details and share, favourites, booking an out-of-stock toy, my bookings. */
@RunWith(RobolectricTestRunner.class)
public class ToyDetailsTest {

    /**
     * The seeded phone, logged in before each test.
     */
    private static final String PHONE = "13800138000";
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

    /**
     * Both details screens read skuId as a string and storeId as an int, so one helper builds
     * either of them.
     */
    private static <T extends Activity> T open(Class<T> screen, String skuId, int storeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("skuId", skuId)
                .putExtra("storeId", storeId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void detailsShowTheToyAndShareReportsBack() {
        ToyDetailsActivity details = open(ToyDetailsActivity.class, "101", 1);
        View screen = details.getWindow().getDecorView();
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(screen, "乐高得宝大颗粒火车") != null));
        // Sku 101 in store 1 is the in-stock toy, shown with its daily rent price and size tag.
        assertEquals("2.5 元/天", Ui.text(screen, R.id.tv_rent_price));
        assertEquals("中型", Ui.text(screen, R.id.tv_store_tag));
        assertNotNull(Ui.scrollTo(details.findViewById(R.id.recycler_view), "1-3岁"));
        // The bottom bar shows cart and add-to-cart beside the favourite.
        assertTrue(screen.findViewById(R.id.layout_go_cart).getWidth() > 0);
        assertTrue(screen.findViewById(R.id.layout_add_cart).getWidth() > 0);

        Ui.click(screen.findViewById(R.id.iv_share));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.wechat_btn));
        // The WeChat share is given time to report a failure before the test checks that it did
        // not.
        TestEnv.settle(1);
        assertFalse("分享失败".equals(ShadowToast.getTextOfLatestToast()));
        Ui.click(screen.findViewById(R.id.iv_share));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.qq_btn));
        // The QQ share reports a failure, shown as a toast.
        assertTrue(TestEnv.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void favouriteAToyThenTheOtherDetailScreenShowsItAndUndoesIt() {
        ToyDetailsActivity details = open(ToyDetailsActivity.class, "101", 1);
        // 收藏 and 已收藏 are the in-stock labels for the favourite button, before and after it is
        // pressed.
        assertTrue(TestEnv.waitFor(() -> "收藏".equals(Ui.text(details, R.id.tv_fav))));
        Ui.click(details.findViewById(R.id.layout_fav));
        assertTrue(TestEnv.waitFor(() -> "已收藏".equals(Ui.text(details, R.id.tv_fav))));
        // The favourite lands on the user's favs array on the Backend.
        assertEquals(101, favs().get(0).getAsJsonObject().get("skuId").getAsInt());

        StoreDetailsActivity other = open(StoreDetailsActivity.class, "101", 1);
        assertTrue(TestEnv.waitFor(() -> "已收藏".equals(Ui.text(other, R.id.tv_fav))));
        // StoreDetailsActivity gets the favourite state from getSkuFavStatus, so it shows the
        // favourite made on the other screen.
        assertTrue(backend.served.contains("POST user/getSkuFavStatus"));
        assertTrue(other.findViewById(R.id.layout_go_cart).getWidth() > 0);
        assertTrue(other.findViewById(R.id.layout_add_cart).getWidth() > 0);
        // Both loads of the favourite state answer before it is undone, so neither redraws it late.
        TestEnv.settle(1);
        Ui.click(other.findViewById(R.id.layout_fav));
        assertTrue(TestEnv.waitFor(() -> "收藏".equals(Ui.text(other, R.id.tv_fav))));
        // Undoing on the second screen removes the entry from the same favs array.
        assertEquals(0, favs().size());
        // An in-stock toy is favoured, never booked.
        assertFalse(backend.user(PHONE).has("appointments"));
    }

    @Test
    public void bookAnOutOfStockToyThenCancelTheBooking() {
        ToyDetailsActivity details = open(ToyDetailsActivity.class, "102", 1);
        // Sku 102 is out of stock, so the button uses the follow labels 关注 and 已关注, and
        // add-to-cart is disabled.
        assertTrue(TestEnv.waitFor(() -> "关注".equals(Ui.text(details, R.id.tv_fav))));
        assertFalse(details.findViewById(R.id.layout_add_cart).isEnabled());
        Ui.click(details.findViewById(R.id.layout_fav));
        assertTrue(TestEnv.waitFor(() -> "已关注".equals(Ui.text(details, R.id.tv_fav))));
        // Following an out-of-stock toy adds a booking, not a favourite.
        assertEquals(102, bookings().get(0).getAsJsonObject().get("skuId").getAsInt());

        Ui.click(details.findViewById(R.id.layout_fav));
        assertTrue(TestEnv.waitFor(() -> "关注".equals(Ui.text(details, R.id.tv_fav))));
        assertEquals(0, bookings().size());
        // Neither the booking nor its cancellation touched favs.
        assertFalse(backend.user(PHONE).has("favs"));
    }

    /**
     * Books two toys, adds twelve other users' bookings of sku 303, then works through the
     * bookings list. It opens one booking's times, cancels the other booking, and pages through
     * all thirteen bookings of sku 303.
     */
    @Test
    public void myBookingsListWhatWasBookedShowAllItsTimesAndCancel() {
        // Each book call appends to this user's appointments, so index 0 is sku 303 and index 1 is
        // sku 102.
        book("303", 3);
        book("102", 1);
        // Twelve other parents booked the same toy earlier.
        for (int i = 0; i < 12; i++) {
            // Each of the twelve users gets its own eleven-digit phone, from 1000 + i, and a
            // different creation time.
            JsonObject booking = new JsonObject();
            booking.addProperty("skuId", 303);
            booking.addProperty("storeId", 3);
            booking.addProperty("createTime", "2026-01-" + (10 + i) + " 10:00:00");
            JsonArray one = new JsonArray();
            one.add(booking);
            backend.user("1390000" + (1000 + i)).add("appointments", one);
        }
        // The time of the booking of 102, which its detail screen must list.
        String bookedAt = bookings().get(1).getAsJsonObject().get("createTime").getAsString();

        AppointmentActivity mine = Robolectric.buildActivity(AppointmentActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycle_view);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "费雪声光学步车") != null));
        // The detail and cancel buttons sit in the toy's row, which Ui.row finds from the title
        // view.
        Ui.click(Ui.row(list, TestEnv.find(list, "费雪声光学步车")).findViewById(R.id.rent_detail_btn));
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(AppointmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        AppointmentDetailActivity times = Robolectric.buildActivity(AppointmentDetailActivity.class, detail).setup().get();
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(times.findViewById(R.id.recycle_view), bookedAt) != null));

        // Cancelling asks for confirmation, and the positive button confirms.
        Ui.click(Ui.row(list, TestEnv.find(list, "费雪声光学步车")).findViewById(R.id.rent_cancel_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "费雪声光学步车") == null));
        assertNotNull(TestEnv.find(list, "B.Toys 木质敲琴"));
        // After cancelling, only the booking of 303 is left, now at index 0.
        assertEquals(303, bookings().get(0).getAsJsonObject().get("skuId").getAsInt());

        // The toy's details page through all thirteen bookings.
        Ui.click(Ui.row(list, TestEnv.find(list, "B.Toys 木质敲琴")).findViewById(R.id.rent_detail_btn));
        // On a phone's network the first page comes after the adapter's full-page check has run.
        AppointmentDetailActivity all;
        // The lock on backend is held only while the activity is set up and the main looper runs
        // for 100 ms, and it is released before any wait for data.
        synchronized (backend) {
            all = Robolectric.buildActivity(AppointmentDetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        RecyclerView rows = all.findViewById(R.id.recycle_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The first page holds 10 of the 13 bookings, and scrolling to the last row loads the
        // other 3.
        assertTrue(TestEnv.waitFor(() -> adapter.getData().size() == 10));
        rows.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(TestEnv.waitFor(() -> adapter.getData().size() == 13));
    }

    /**
     * Books an out-of-stock toy through its details screen, waiting until the label shows the
     * booking took.
     */
    private void book(String skuId, int storeId) {
        ToyDetailsActivity details = open(ToyDetailsActivity.class, skuId, storeId);
        assertTrue(TestEnv.waitFor(() -> "关注".equals(Ui.text(details, R.id.tv_fav))));
        Ui.click(details.findViewById(R.id.layout_fav));
        assertTrue(TestEnv.waitFor(() -> "已关注".equals(Ui.text(details, R.id.tv_fav))));
    }

    /**
     * The user's favourites on the Backend, or null until the first favourite creates the array.
     */
    private JsonArray favs() {
        return backend.user(PHONE).getAsJsonArray("favs");
    }

    /**
     * The user's bookings on the Backend, in the order they were made.
     */
    private JsonArray bookings() {
        return backend.user(PHONE).getAsJsonArray("appointments");
    }
}
