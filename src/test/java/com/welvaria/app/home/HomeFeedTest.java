/*
 * Robolectric tests of the home tab of MainActivity for a logged-in seeded user with location
 * permissions granted. They cover the location-based title and nearby stores, the hot list's
 * paging and booking button, and the icon links that open WebActivity. Each test finds rows by
 * their text with TestEnv.find and Ui.scrollTo, clicks them, and checks the started Intent or the
 * Backend's state for the user.
 */
package com.welvaria.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.LocFile;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.app.ui.store.StoreHomeActivity;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.common.util.FileUtil;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The toy home feed, and the web pages its links open. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private Backend backend;

    /**
     * Location permissions are granted before MainActivity is built, so the home tab can get a
     * location fix and show the city and store distances.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, "13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void feedShowsItsSectionsAndNearbyStoresNearestFirst() {
        MainActivity main = Ui.main();
        View home = main.findFragment(HomeFragment.class).getView();
        RecyclerView feed = home.findViewById(R.id.recycle_view);
        // The icon row is filled asynchronously, so this waits for its first label before checking
        // the banner text.
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(home, "新手指南") != null));
        assertNotNull(TestEnv.find(home, "暑期租玩具满 30 天送 7 天"));
        assertTrue(TestEnv.waitFor(() -> "Shanghai".equals(Ui.text(home, R.id.tv_title_left))));
        // The fix is also cached under loc_data; its latitude is what the distances are measured
        // from.
        LocFile loc = (LocFile) FileUtil.readObject(main, "loc_data");
        assertEquals("31.2304", loc.getLat());
        // Stores come nearest first from the AMap fix: 静安 2.5 km, 浦东 2.7 km, 总仓 5.9 km.
        View stores = Ui.scrollTo(feed, "星球玩具静安店");
        // The distance label sits in the same row as the store name, so the lookup starts from the
        // name's parent.
        assertEquals("2.5km", Ui.text(TestEnv.find(stores, "星球玩具静安店").getParent(), R.id.tv_store_distant));
        // Stores are laid out horizontally, so nearest first means the smaller left edge.
        assertTrue(Ui.left(TestEnv.find(stores, "星球玩具静安店")) < Ui.left(TestEnv.find(stores, "星球玩具浦东店")));
        Ui.click(TestEnv.find(stores, "星球玩具静安店"));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        // storeId 3 is the store whose name was tapped.
        assertEquals(3, store.getIntExtra("storeId", 0));

        assertNotNull(Ui.scrollTo(feed, "最近上新"));
        // The hot list is ordered by rentals; the second one, the walker, is out of stock: its button books it.
        assertEquals(Ui.position(feed, "热门商品") + 2, Ui.position(feed, "费雪声光学步车"));
        View walker = Ui.scrollTo(feed, "费雪声光学步车");
        // On an out-of-stock toy, iv_add_cart creates a booking for this user rather than adding
        // to a cart.
        Ui.click(walker.findViewById(R.id.iv_add_cart));
        assertTrue(TestEnv.waitFor(() -> backend.user("13800138000").has("appointments")));
        JsonArray bookings = backend.user("13800138000").getAsJsonArray("appointments");
        assertEquals(1, bookings.size());
        assertEquals(102, bookings.get(0).getAsJsonObject().get("skuId").getAsInt());

        // Tapping an in-stock toy's row opens its details with the sku as a string extra.
        Ui.click(Ui.scrollTo(feed, "乐高得宝大颗粒火车"));
        Intent toy = shadowOf(main).getNextStartedActivity();
        assertEquals(ToyDetailsActivity.class.getName(), toy.getComponent().getClassName());
        assertEquals("101", toy.getStringExtra("skuId"));
    }

    /**
     * The hot list pages in at the bottom: with 13 toys, there are two requests, of 10 and then 3.
     */
    @Test
    public void hotListLoadsTheNextPageAtTheBottomUntilTheLastPage() {
        MainActivity main = Ui.main();
        View home = main.findFragment(HomeFragment.class).getView();
        RecyclerView feed = home.findViewById(R.id.recycle_view);
        assertNotNull(Ui.scrollTo(feed, "热门商品"));
        // 13 rent toys: page 1 holds 10, page 2 the last 3, then the list says it has ended.
        assertNotNull(Ui.scrollTo(feed, "我是有底线的，玩具是无限的！"));
        assertNotNull(Ui.scrollTo(feed, "费雪海洋健身架"));
        // Scrolling 5000 px past the footer and then settling gives the list a chance to ask for a
        // third page, so the count of 2 shows that it does not.
        feed.scrollBy(0, 5000);
        TestEnv.settle(1);
        assertEquals(2, backend.served.stream().filter("POST home/hotCommodity"::equals).count());
    }

    @Test
    public void iconLinksOpenTheirPagesInTheWebScreen() {
        MainActivity main = Ui.main();
        View home = main.findFragment(HomeFragment.class).getView();
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(home, "新手指南") != null));
        // The click listener is on the icon's container, not on its label, hence getParent.
        Ui.click((View) TestEnv.find(home, "新手指南").getParent());
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), guide.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, guide).setup().get();
        assertEquals("新手指南", Ui.text(web.getWindow().getDecorView(), R.id.toolbar_title));
        // WebActivity adds its WebView as the first child of the container, so the loaded URL is
        // read from that view's shadow.
        WebView page = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.container)).getChildAt(0);
        assertEquals("https://m.app.example/guide", shadowOf(page).getLastLoadedUrl());

        // With the isHidden extra set, WebActivity hides its toolbar.
        Intent defects = new Intent(main, WebActivity.class).putExtra("url", "http://m.app.example/defectList?isClient")
                .putExtra("isHidden", true);
        Activity trade = Robolectric.buildActivity(WebActivity.class, defects).setup().get();
        assertFalse(trade.findViewById(R.id.toolbar).isShown());
    }
}
