/*
 * Tests the note feeds when the main screen opens on its note slot. setUp logs in, writes a follow
 * list into the backend's shared JSON state, then builds MainActivity. The helpers reach each feed
 * page through the NoteFragment's ViewPager. They read a page's titles from its list adapter's
 * data, which includes rows not laid out, in adapter order. The tests switch tabs by clicking the
 * tab strip, then compare title lists in order. They also check backend.state and the backend's
 * log of served requests after user actions.
 */
package com.welvaria.app.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.home.NoteFragment;
import com.welvaria.server.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The note feeds on slot 0 (Follow, Discover, Nearby, second-hand); a note opened from a feed card. */
@RunWith(RobolectricTestRunner.class)
public class NoteFeedsTest {

    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        // The id from the login response keys the follows map below.
        int me = TestEnv.login(backend, "13800000001").get("userId").getAsInt();
        JsonArray followed = new JsonArray();
        followed.add(backend.user("13700000003").get("userId"));
        // follows maps a user id, as a string, to the array of ids that user follows. It is
        // written before MainActivity is built, so the Follow tab's first load can see it.
        backend.state.getAsJsonObject("follows").add(String.valueOf(me), followed);
        // The homeType extra chooses the slot the main screen opens on. noteFragment() then finds
        // the note screen among its fragments.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("homeType", 2)).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void eachTabShowsItsNotes() {
        // Discover opens first: every visible note and the ad, newest first; the hidden note is left out.
        assertTrue(TestEnv.waitFor(() -> titles(1).size() > 0));
        assertEquals(List.of("绘本和拼图打包转让", "积木周：看看大家怎么搭", "拼图比赛", "平衡车九成新转让",
                "睡前绘本推荐", "积木高塔挑战", "木制小火车开箱"), titles(1));
        // text() skips hidden views, so this checks the card is on screen and not only in the
        // adapter data.
        assertTrue(NoteScreens.text(page(1), "绘本和拼图打包转让") != null);
        // The second-hand card carries its tag, and the ad card its own.
        assertNotNull(TestEnv.find(NoteScreens.row(NoteScreens.text(page(1), "绘本和拼图打包转让")), "闲置"));
        assertNotNull(TestEnv.find(page(1), "广告"));

        tab(0);
        assertTrue(TestEnv.waitFor(() -> titles(0).size() > 0));
        assertEquals(List.of("绘本和拼图打包转让", "拼图比赛", "睡前绘本推荐"), titles(0));

        // The user lets the app read the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET);
        // The location permissions are granted before the Nearby tab is opened.
        tab(2);
        // Nearby: notes with a place, nearest to the stand-in's location (Shanghai) first.
        assertTrue(TestEnv.waitFor(() -> titles(2).size() > 0));
        assertEquals(List.of("木制小火车开箱", "平衡车九成新转让", "积木高塔挑战", "睡前绘本推荐"), titles(2));

        tab(3);
        assertTrue(TestEnv.waitFor(() -> titles(3).size() > 0));
        assertEquals(List.of("绘本和拼图打包转让", "平衡车九成新转让"), titles(3));
        // served holds requests as "METHOD path" strings. This checks the nearby follow list was
        // requested at some point during the tab walk.
        assertTrue(backend.served.contains("POST homeV3/nearbyFollowNoteList"));
    }

    @Test
    public void likeOnACardIsCountedOnce() {
        assertTrue(TestEnv.waitFor(() -> titles(1).size() > 0));
        RecyclerView list = page(1).findViewById(R.id.rv_list);
        int pos = titles(1).indexOf("木制小火车开箱");
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The list
        // is scrolled to the card and the holder is awaited before the count is read.
        list.scrollToPosition(pos);
        TestEnv.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        TextView likes = list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_like_num);
        assertEquals("2", likes.getText().toString());

        likes.performClick();
        // The holder is fetched again on each poll instead of reusing likes, because the adapter
        // may rebind the row after the change.
        assertTrue(TestEnv.waitFor(() -> "3".equals(((TextView) list.findViewHolderForAdapterPosition(pos)
                .itemView.findViewById(R.id.tv_like_num)).getText().toString())));
        // Index 0 of the backend's notes array is this card's note. Its likeUserIds grows from 2
        // to 3, and the second click shrinks it back to 2. So repeated taps by one user toggle a
        // single like.
        assertEquals(3, backend.state.getAsJsonArray("notes").get(0).getAsJsonObject().getAsJsonArray("likeUserIds").size());

        ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_like_num)).performClick();
        // Clicking the count again must undo the like, shown on screen and in the backend.
        assertTrue(TestEnv.waitFor(() -> "2".equals(((TextView) list.findViewHolderForAdapterPosition(pos)
                .itemView.findViewById(R.id.tv_like_num)).getText().toString())));
        assertEquals(2, backend.state.getAsJsonArray("notes").get(0).getAsJsonObject().getAsJsonArray("likeUserIds").size());
    }

    /**
     * Scans the main screen's fragments for the NoteFragment and fails the test if none is
     * present.
     */
    private Fragment noteFragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoteFragment) return f;
        }
        throw new AssertionError("no NoteFragment in slot 0");
    }

    /**
     * A tab index maps to the view of the pager adapter's item at that index. Tab 0 is Follow, 1
     * Discover, 2 Nearby and 3 second-hand, in the order the test walks them.
     */
    private View page(int tab) {
        ViewPager pager = noteFragment().getView().findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private void tab(int index) {
        // The tab views sit inside the layout's first child. Clicking the one at the index
        // switches tabs as a tap would.
        CommonTabLayout tabs = noteFragment().getView().findViewById(R.id.tab_Layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
    }

    @SuppressWarnings("unchecked")
    private List<String> titles(int tab) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = page(tab).findViewById(R.id.rv_list);
        if (list.getAdapter() == null) return titles;
        for (MomentItem item : ((BaseQuickAdapter<MomentItem, ?>) list.getAdapter()).getData()) titles.add(item.getNoteTitle());
        return titles;
    }
}
