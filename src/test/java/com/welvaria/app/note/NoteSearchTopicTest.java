/*
 * Tests the search flow and a topic's home screen. The search screen shows hot words and topics,
 * then a click starts the result screen with the keyword. The result screen lists notes, then
 * users and topics on its other tabs. The topic screen shows its stats, a newest-notes page and a
 * follow button. Started screens are built by hand from the recorded intent. The backend's
 * searchWords and topicFollows maps confirm what the server stored.
 */
package com.welvaria.app.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.home.SearchNoteActivity;
import com.welvaria.app.ui.home.SearchResultActivity;
import com.welvaria.app.ui.moment.TopicHomeActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching notes, users and topics; a topic's page and following it. */
@RunWith(RobolectricTestRunner.class)
public class NoteSearchTopicTest {

    private Backend backend;
    private int me;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        // me keys the topicFollows entry checked at the end of showsATopicAndFollowsIt.
        me = TestEnv.login(backend, "13800000001").get("userId").getAsInt();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void searchesNotesUsersAndTopics() {
        SearchNoteActivity search = Robolectric.buildActivity(SearchNoteActivity.class).setup().get();
        // Hot words and hot topics come first.
        assertTrue(TestEnv.waitFor(() -> NoteScreens.shows(search, "积木") && NoteScreens.shows(search, "木制玩具")));
        ((EditText) search.findViewById(R.id.toolbar_search)).setText("绘本");
        // The button beside the box says what it does.
        TextView button = TestEnv.find(search.getWindow().getDecorView(), "搜索");
        // The button is found by its label and then checked by id, so a change to either fails the
        // test.
        assertEquals(R.id.search_btn, button.getId());
        button.performClick();
        // The search click starts the result screen, and its intent must carry the typed keyword.
        Intent next = NoteScreens.next(search);
        assertEquals("绘本", next.getExtras().getString("keyword"));

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        assertTrue(TestEnv.waitFor(() -> NoteScreens.shows(result, "睡前绘本推荐") && NoteScreens.shows(result, "绘本和拼图打包转让")));
        // searchWords keeps a count for each searched keyword. The test expects 3 for this word
        // after the search.
        assertEquals(3, backend.state.getAsJsonObject("searchWords").get("绘本").getAsInt());
        // Tab 1 of the results lists users and tab 2 lists topics, each matched against the same
        // keyword.
        tab(result, 1);
        assertTrue(TestEnv.waitFor(() -> NoteScreens.shows(result, "Mia爱绘本")));
        tab(result, 2);
        assertTrue(TestEnv.waitFor(() -> NoteScreens.shows(result, "亲子绘本")));
    }

    @Test
    public void showsATopicAndFollowsIt() {
        Intent intent = new Intent().putExtra("topicId", 1);
        TopicHomeActivity topic = Robolectric.buildActivity(TopicHomeActivity.class, intent).setup().get();
        assertTrue(TestEnv.waitFor(() -> NoteScreens.shows(topic, "木制玩具") && NoteScreens.shows(topic, "木制小火车开箱")));
        // The header shows the participant and view counts as one joined string.
        assertTrue(NoteScreens.shows(topic, "2人参与·1280次浏览"));
        // The 最新 tab lists the topic's newest notes.
        ((ViewPager) topic.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The newest page is taken as the fragment manager's second fragment, after the pager has
        // moved to it.
        View newest = topic.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(newest, "木制小火车开箱") != null));
        TextView follow = topic.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        assertTrue(TestEnv.waitFor(() -> "已关注".equals(follow.getText().toString())));
        // topicFollows maps a user id, as a string, to the array of followed topic ids.
        assertEquals("[1]", backend.state.getAsJsonObject("topicFollows").get(String.valueOf(me)).toString());
    }

    /**
     * Switches result tabs the way NoteFeedsTest does: by clicking the tab view at the index
     * inside the layout's first child.
     */
    private static void tab(SearchResultActivity result, int index) {
        CommonTabLayout tabs = result.findViewById(R.id.tab_Layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
    }
}
