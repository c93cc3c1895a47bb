/*
 * Drives the category screen inside MainActivity against a local Backend. It waits for the toy
 * list and the cached FilterData, then picks a brand in the brand filter. It checks that the list
 * narrows to that brand's toys, adds one of them to the cart, and reads the cart back from the
 * backend's user JSON. setUp logs the shared user in before each test, and tearDown stops the
 * backend, so each test has a backend of its own.
 */
package com.welvaria.app.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.FilterData;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.category.CategoryFragment;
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

/** The old category browser, opened over the home screen as MainActivity opens a page. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Per-test backend; the tests read the user's cart straight from its JSON instead of from the
     * screen.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, Old.PHONE);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void brandFilterNarrowsTheToysAndOneGoesIntoTheCart() {
        // Granted before MainActivity is built, so the activity holds both location permissions
        // from its first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("homeType", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.startToFragment(CategoryFragment.newInstance());
        // The fragment's view exists only once the fragment has been started, so the test waits
        // for it before looking up any child view.
        TestEnv.waitFor(() -> main.findFragment(CategoryFragment.class).getView() != null);
        View screen = main.findFragment(CategoryFragment.class).getView();
        RecyclerView toys = screen.findViewById(R.id.recycle_view);
        // Both must be ready before filtering: the unfiltered list shows a toy of another brand,
        // and FilterData has been stored in the file cache under its class's simple name.
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(toys, "乐高得宝大颗粒火车") != null
                && FileUtil.readObject(main, FilterData.class.getSimpleName()) != null));

        TestEnv.click(screen.findViewById(R.id.brand_filter_layout));
        RecyclerView brands = screen.findViewById(R.id.brand_filter_view);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(brands, "小泰克") != null));
        // The brand list fills asynchronously, so the row is clicked only after the brand's name
        // appears in it.
        TestEnv.click(TestEnv.row(brands, "小泰克"));
        // Only the brand's toys once the filtered list has come.
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(toys, "乐高得宝大颗粒火车") == null
                && TestEnv.find(toys, "小泰克厨房过家家") != null));
        assertEquals("小泰克", TestEnv.text(screen, R.id.brand_filter_tv));
        assertEquals("3.00/天", TestEnv.text(TestEnv.row(toys, "小泰克厨房过家家"), R.id.rent_tv));

        TestEnv.click(TestEnv.row(toys, "小泰克厨房过家家").findViewById(R.id.add_cart_btn));
        assertTrue(TestEnv.waitFor(() -> ShadowToast.showedToast("加入购物车成功")));
        // The new line is the cart's first entry: SKU 104 with one unit, which shows the row's
        // button added a single unit of that toy.
        JsonObject line = backend.user(Old.PHONE).getAsJsonArray("cart").get(0).getAsJsonObject();
        assertEquals(104, line.get("skuId").getAsInt());
        assertEquals(1, line.get("num").getAsInt());
    }
}
