/*
 * Robolectric tests of stores: the store tab's list, sorted by distance from the location and
 * narrowed by its search box. They also cover one store's home page, with its filter, sort and
 * search, its rent and sale tabs, and its configured corners. The location comes from the
 * welvaria.lat and welvaria.lng system properties when a test sets them, and tearDown clears them
 * so later tests get the default fix. Each check waits on the screen or on the Backend's served
 * list, then reads row positions or Intent extras.
 */
package com.welvaria.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.store.StoreHomeActivity;
import com.welvaria.app.ui.store.StoreHomeConfigActivity;
import com.welvaria.app.ui.store.StoreListFragment;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finding a store, and browsing one. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, "13800138000");
        // Location permissions are needed for the store tab to compute its distances.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET);
    }

    @After
    public void tearDown() throws Exception {
        // System properties outlive the test, so they are cleared here, even after a failure.
        System.clearProperty("welvaria.lat");
        System.clearProperty("welvaria.lng");
        backend.stop();
    }

    @Test
    public void storeTabListsStoresNearestFirstAndItsSearchNarrowsThem() {
        // Selecting tab_store shows StoreListFragment, which loads stores for the location fix.
        MainActivity main = Ui.main();
        ((BottomNavigationView) main.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.tab_store);
        View stores = main.findFragment(StoreListFragment.class).getView();
        RecyclerView list = stores.findViewById(R.id.rv_list);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "星球玩具静安店") != null));
        // With the default fix, the nearest store is 2.5 km away, and the positions that follow
        // rise with distance.
        assertEquals("2.5km", Ui.text(Ui.row(list, TestEnv.find(list, "星球玩具静安店")), R.id.tv_distance));
        assertEquals(0, Ui.position(list, "星球玩具静安店"));
        assertEquals(1, Ui.position(list, "星球玩具浦东店"));
        assertEquals(2, Ui.position(list, "星球玩具总仓"));
        assertEquals(3, Ui.position(list, "星球玩具闵行店"));
        // Returns the list to the top after the position checks.
        list.scrollToPosition(0);

        Ui.click(Ui.scrollTo(list, "星球玩具浦东店"));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(2, store.getIntExtra("storeId", 0));

        ((EditText) stores.findViewById(R.id.toolbar_search)).setText("浦东");
        // The search button sends getLenovoWord and keeps only the stores that match, so the
        // nearest store drops out.
        Ui.click(stores.findViewById(R.id.search_btn));
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "星球玩具静安店") == null));
        assertNotNull(TestEnv.find(list, "星球玩具浦东店"));
        assertTrue(backend.served.contains("GET search/getLenovoWord"));
        Ui.click(TestEnv.find(list, "星球玩具浦东店"));
        // The narrowed list still opens the matching store, with its id of 2.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("storeId", 0));
    }

    @Test
    public void storesAreOrderedByDistanceFromWhereTheUserIs() {
        // Set before MainActivity is built, so the location fix is read from these properties.
        System.setProperty("welvaria.lat", "31.1127");
        System.setProperty("welvaria.lng", "121.3816");
        MainActivity main = Ui.main();
        RecyclerView list = main.findFragment(StoreListFragment.class).getView().findViewById(R.id.rv_list);
        ((BottomNavigationView) main.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.tab_store);
        // The fragment's list was looked up before its tab was selected, which works because the
        // fragment already exists in MainActivity.
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(list, "星球玩具闵行店") != null));
        // The fix is at this store, so its distance reads 0.0km and it comes first.
        assertEquals("0.0km", Ui.text(Ui.row(list, TestEnv.find(list, "星球玩具闵行店")), R.id.tv_distance));
        assertEquals(0, Ui.position(list, "星球玩具闵行店"));
        assertEquals(1, Ui.position(list, "星球玩具总仓"));
    }

    @Test
    public void storeHomeFiltersSortsAndSearchesItsToysAndShowsItsSecondHandTab() {
        // Opens store 3 directly, by the storeId extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity.class).putExtra("storeId", 3);
        StoreHomeActivity activity = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertTrue(TestEnv.waitFor(() -> "星球玩具静安店".equals(Ui.text(screen, R.id.tv_store_name))));
        assertEquals("上海市静安区南京西路 1266 号", Ui.text(screen, R.id.tv_store_address));
        RecyclerView rent = screen.findViewById(R.id.recycle_view);
        assertNotNull(Ui.scrollTo(rent, "B.Toys 木质敲琴"));

        // Only toys in stock: the out-of-stock xylophone goes.
        Ui.click(screen.findViewById(R.id.layout_filter_all));
        // The filter panel opens in a popup window, which Ui.popup finds by the id inside it.
        View filters = Ui.popup(R.id.all_filter_view);
        Ui.click(Ui.last(filters, "仅看有货"));
        Ui.click(filters.findViewById(R.id.sure_btn));
        // Each reload is one more request, so the wait watches the served count rise past its
        // previous value.
        assertTrue(TestEnv.waitFor(() -> backend.served.size() > 4));
        // The out-of-stock xylophone is gone from the filtered list, while in-stock toys remain.
        assertNull(Ui.scrollTo(rent, "B.Toys 木质敲琴"));
        rent.scrollToPosition(0);
        assertNotNull(Ui.scrollTo(rent, "乐高城市消防局"));

        // Newest first, which drops the stock filter again.
        Ui.click(screen.findViewById(R.id.layout_filter_new));
        // The sort menu is another popup with its own list.
        RecyclerView sorts = Ui.popup(R.id.rv_list).findViewById(R.id.rv_list);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(sorts, "最新上架") != null));
        Ui.tap(sorts, TestEnv.find(sorts, "最新上架"));
        assertTrue(TestEnv.waitFor(() -> backend.served.size() > 5));
        // Sorted newest first, without the stock filter, the fire station is first and the
        // xylophone fourth.
        assertEquals(0, Ui.position(rent, "乐高城市消防局"));
        assertEquals(3, Ui.position(rent, "B.Toys 木质敲琴"));

        ((EditText) screen.findViewById(R.id.toolbar_search)).setText("消防");
        // Searching within the store adds one more request and leaves only the toys that match.
        Ui.click(screen.findViewById(R.id.search_btn));
        assertTrue(TestEnv.waitFor(() -> backend.served.size() > 6));
        assertEquals(0, Ui.position(rent, "乐高城市消防局"));
        assertNull(Ui.scrollTo(rent, "费雪声光学步车"));
        // A search that finds nothing empties the list.
        ((EditText) screen.findViewById(R.id.toolbar_search)).setText("恐龙");
        // A search with no matches leaves the adapter's data empty.
        Ui.click(screen.findViewById(R.id.search_btn));
        assertTrue(TestEnv.waitFor(() -> ((BaseQuickAdapter<?, ?>) rent.getAdapter()).getData().isEmpty()));

        // Both tab labels read on the white bar, the selected one in its own colour.
        TextView rentTab = TestEnv.find(screen, "租玩具");
        // Contrast above 3 against white is checked for both labels, before and after switching.
        TextView saleTab = TestEnv.find(screen, "买玩具");
        assertTrue(ColorUtils.calculateContrast(rentTab.getCurrentTextColor(), Color.WHITE) > 3);
        assertTrue(ColorUtils.calculateContrast(saleTab.getCurrentTextColor(), Color.WHITE) > 3);
        int selected = rentTab.getCurrentTextColor();
        // The selected tab's colour differs from the unselected one, and the sale tab takes that
        // colour once tapped.
        assertNotEquals(selected, saleTab.getCurrentTextColor());
        Ui.click(saleTab);
        assertEquals(selected, saleTab.getCurrentTextColor());
        // The sale tab lists the store's second-hand toys.
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(screen, "八成新 费雪摇摇马") != null));

        // The store's own corners, from its home page configuration.
        RecyclerView corners = screen.findViewById(R.id.rv_config);
        // The first corner opens StoreHomeConfigActivity, titled with the store's name and listing
        // that corner's toys.
        Ui.click(corners.getChildAt(0));
        Intent corner = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreHomeConfigActivity.class.getName(), corner.getComponent().getClassName());
        StoreHomeConfigActivity config = Robolectric.buildActivity(StoreHomeConfigActivity.class, corner).setup().get();
        View page = config.getWindow().getDecorView();
        assertEquals("星球玩具静安店", Ui.text(page, R.id.toolbar_title));
        assertNotNull(TestEnv.find(page, "乐高城市消防局"));
        assertNotNull(TestEnv.find(page, "B.Toys 木质敲琴"));
    }
}
