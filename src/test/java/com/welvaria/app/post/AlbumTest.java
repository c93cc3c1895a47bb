/*
 * Drives the album flow on my page end to end against a backend whose JSON state the test seeds
 * and later reads back. setUp logs in, appends two albums owned by the logged-in user to the
 * state's "albums" array, opens the home screen, taps the me tab and then a tab of the page's tab
 * layout. The single test then walks through the album home, the move popup, the edit screen and
 * the create screen, checking the screen text and the backend's album records after each action.
 * albums() finds the album list among MeFragment's child fragments, and album(id) reads one record
 * back from backend state.
 */
package com.welvaria.app.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.me.AlbumFragment;
import com.welvaria.app.ui.me.AlbumHomeActivity;
import com.welvaria.app.ui.me.EditAlbumActivity;
import com.welvaria.app.ui.me.MeFragment;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My note albums on my page's "收藏" tab (a tall screen, so the tab's list has room below the profile). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AlbumTest {

    private Backend backend;
    /**
     * Records every screen opened through it, so tearDown can destroy them all before the backend
     * stops.
     */
    private final Steps steps = new Steps();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        // The userId from the login reply is written into the seeded albums, so both belong to the
        // account the screens show.
        int me = TestEnv.login(backend, "13800000001").get("userId").getAsInt();
        JsonArray albums = backend.state.getAsJsonArray("albums");
        // Album 20 holds notes 1 and 3 and is public; after its first note is moved, the test
        // expects [3] here and [1] in album 21, so note 1 is the one titled 木制小火车开箱.
        albums.add(JsonParser.parseString("{albumId: 20, userId: " + me + ", albumName: '想租的玩具', albumDesc: '下次去门店租',"
                + " visibleOnly: 0, noteIds: [1, 3]}"));
        // Album 21 starts empty and visible only to me; it is the move target and the album
        // deleted at the end.
        albums.add(JsonParser.parseString("{albumId: 21, userId: " + me + ", albumName: '睡前读物', visibleOnly: 1, noteIds: []}"));
        main = steps.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("homeType", 1));
        TestEnv.click(main.findViewById(R.id.tab_me));
        MeFragment page = main.findFragment(MeFragment.class);
        TestEnv.waitFor(() -> page.getView() != null);
        CommonTabLayout tabs = page.getView().findViewById(R.id.tab_Layout);
        // Inside the tab layout, the first child holds the tab views; child 1 of it is the tab
        // whose content albums() later finds as AlbumFragment.
        TestEnv.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
    }

    @After
    public void tearDown() throws Exception {
        steps.destroy();
        backend.stop();
    }

    @Test
    public void notesAreMovedAndRemovedAndAlbumsEditedCreatedAndDeleted() {
        // Open an album, select a note and move it into the other album, then remove the other note.
        Steps.clickRow(albums(), "想租的玩具");
        // steps.next asserts the row click started AlbumHomeActivity and opens it with that
        // intent.
        AlbumHomeActivity home = steps.next(main, AlbumHomeActivity.class);
        assertEquals("2篇笔记", Steps.text(home, R.id.tv_note_num));
        RecyclerView notes = home.findViewById(R.id.rv_list);
        // tv_right puts the album home into selection mode, which the move count and the later
        // delete rely on.
        TestEnv.click(home.findViewById(R.id.tv_right));
        Steps.clickRow(notes, "木制小火车开箱");
        // Album cards carry no second-hand or ad tag.
        assertTrue(TestEnv.find(notes, "闲置") == null && TestEnv.find(notes, "广告") == null);
        assertEquals("已选择1个笔记", Steps.text(home, R.id.tv_move_num));
        TestEnv.click(home.findViewById(R.id.tv_move));
        // The move button shows a popup whose list names my albums; clicking 睡前读物 (album 21)
        // performs the move.
        Steps.clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list), "睡前读物");
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(notes, "木制小火车开箱") == null));
        // noteIds are compared as serialized JSON, so element order counts.
        assertEquals("[3]", album(20).get("noteIds").toString());
        assertEquals("[1]", album(21).get("noteIds").toString());
        // Selection mode stays on after the move, so one click selects the remaining note for
        // tv_del.
        Steps.clickRow(notes, "睡前绘本推荐");
        TestEnv.click(home.findViewById(R.id.tv_del));
        assertTrue(TestEnv.waitFor(() -> album(20).getAsJsonArray("noteIds").size() == 0));

        // Edit it: a new name, visible to me only.
        TestEnv.click(home.findViewById(R.id.tv_edit));
        EditAlbumActivity edit = steps.next(home, EditAlbumActivity.class);
        assertEquals("下次去门店租", Steps.text(edit, R.id.et_desc));
        ((EditText) edit.findViewById(R.id.et_name)).setText("想租的大玩具");
        // Toggling the switch turns visibleOnly from 0 to 1, checked below.
        TestEnv.click(edit.findViewById(R.id.sw_only));
        TestEnv.click(edit.findViewById(R.id.tv_right));
        // Saving finishes the edit screen; the backend is read only after that, so the save has
        // been served.
        assertTrue(TestEnv.waitFor(edit::isFinishing));
        assertEquals("想租的大玩具", album(20).get("albumName").getAsString());
        assertEquals(1, album(20).get("visibleOnly").getAsInt());

        // Create one from the list's header, then delete one.
        TestEnv.click(main.findViewById(R.id.rlt_head));
        EditAlbumActivity create = steps.next(main, EditAlbumActivity.class);
        ((EditText) create.findViewById(R.id.et_name)).setText("积木");
        TestEnv.click(create.findViewById(R.id.tv_right));
        assertTrue(TestEnv.waitFor(create::isFinishing));
        // The newly created album is expected as the last entry of the state array.
        assertEquals("积木", backend.state.getAsJsonArray("albums").get(backend.state.getAsJsonArray("albums").size() - 1)
                .getAsJsonObject().get("albumName").getAsString());
        Steps.clickRow(albums(), "睡前读物");
        AlbumHomeActivity other = steps.next(main, AlbumHomeActivity.class);
        // Album 21 is deleted from the edit screen, reached from its album home in selection mode.
        TestEnv.click(other.findViewById(R.id.tv_right));
        TestEnv.click(other.findViewById(R.id.tv_edit));
        EditAlbumActivity delete = steps.next(other, EditAlbumActivity.class);
        TestEnv.click(delete.findViewById(R.id.btn_del));
        assertTrue(TestEnv.waitFor(() -> album(21) == null));
    }

    /** The list of my albums on my page. */
    private RecyclerView albums() {
        // Scans MeFragment's child fragments for the album tab; an AssertionError means that tab
        // was never created.
        for (Fragment f : main.findFragment(MeFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof AlbumFragment) return f.getView().findViewById(R.id.rv_list);
        }
        throw new AssertionError("no album tab");
    }

    /**
     * Linear scan by albumId; null means no record, which is how deletion of album 21 is detected.
     */
    private JsonObject album(int id) {
        for (com.google.gson.JsonElement e : backend.state.getAsJsonArray("albums")) {
            if (e.getAsJsonObject().get("albumId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
