/*
 * Robolectric tests of SearchActivity for a logged-in seeded user. They cover the hot words,
 * suggestions shown while typing, and a submitted search that lists stores with their matching
 * toys. A submitted search is also counted on the Backend and saved to local history. Tapping a
 * matching toy opens StoreDetailsActivity for that toy and store, and closes the search screen.
 */
package com.welvaria.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.home.SearchActivity;
import com.welvaria.app.ui.store.StoreDetailsActivity;
import com.welvaria.common.util.FileUtil;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Search toys and stores. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private Backend backend;

    /**
     * Logs in the seeded user first, so search requests carry a session.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, "13800138000");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void hotWordsSuggestionsThenStoresWithTheirMatchingToys() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Hot words are the most searched words, most first.
        RecyclerView hot = search.findViewById(R.id.hot_recycle_view);
        // Hot words sit in a horizontal list, so higher rank means the smaller left edge.
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(hot, "乐高") != null));
        assertTrue(Ui.left(TestEnv.find(hot, "乐高")) < Ui.left(TestEnv.find(hot, "积木")));

        EditText box = search.findViewById(R.id.toolbar_search);
        // Typing alone fills the suggestion list, before any search is submitted.
        box.setText("积木");
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(search.findViewById(R.id.search_recycle_view), "B.Toys 动物农场积木") != null));
        // The IME search action submits the search, the same as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView results = search.findViewById(R.id.rv_list);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(results, "星球玩具总仓") != null));
        assertNotNull(Ui.scrollTo(results, "乐高得宝大颗粒火车"));
        // The Backend counts each submitted word, and this search brings the word's count to 13.
        assertEquals(13, backend.state.getAsJsonObject("searchCounts").get("积木").getAsInt());
        // The submitted word is saved at the front of the local search history.
        assertEquals("积木", ((List<?>) FileUtil.readObject(search, "search")).get(0));

        View fireStation = Ui.scrollTo(results, "乐高城市消防局");
        Ui.click(fireStation);
        Intent toy = shadowOf(search).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), toy.getComponent().getClassName());
        assertEquals("301", toy.getStringExtra("skuId"));
        // A toy found under a store opens with that store's id, 3 here, along with its sku.
        assertEquals(3, toy.getIntExtra("storeId", 0));
        assertTrue(search.isFinishing());
    }
}
