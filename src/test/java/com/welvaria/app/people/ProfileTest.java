/*
 * Opens other users' profiles under Robolectric, logged in as user 1000 on both a fresh local
 * backend and the IM client. It checks following, blocking and chat against the backend's follows
 * and blacklist state and against the IM blacklist. Profiles are opened either by user id through
 * a helper or by scanning a code from the home screen. Blocking goes through the toolbar's first
 * menu item.
 */
package com.welvaria.app.people;

import static com.welvaria.app.TestEnv.click;
import static com.welvaria.app.TestEnv.text;
import static com.welvaria.app.people.Screens.row;
import static com.welvaria.app.people.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.king.zxing.CaptureActivity;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.me.BlackListActivity;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.app.ui.message.ChatActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Another user's profile (follow, chat, block), reached by id or by their QR code. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, "13800138000");
        Screens.imLogin("13800138000");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** A user's profile as the note screens and lists open it: by the "userId" extra. */
    private ProfileActivity profile(int userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", userId);
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // The toolbar title fills in once the profile has loaded. This wait is not asserted, so
        // the tests check the title themselves.
        TestEnv.waitFor(() -> text(screen.findViewById(R.id.toolbar), R.id.toolbar_title).length() > 0);
        return screen;
    }

    /**
     * Asserts that the first menu item is the block action before performing it, so a reordered
     * menu fails here instead of triggering another action.
     */
    private static void block(ProfileActivity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals("拉黑", toolbar.getMenu().getItem(0).getTitle().toString());
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
    }

    /**
     * Blacklist records as the backend holds them, each with a beUserId and a status.
     */
    private JsonArray blacklist() {
        return backend.state.getAsJsonArray("blacklist");
    }

    @Test
    public void anotherUsersProfileLetsMeBlockThenChat() {
        // User 1202 is already followed and has a description in the seeded data.
        ProfileActivity screen = profile(1202);
        assertEquals("小米妈妈", text(screen.findViewById(R.id.toolbar), R.id.toolbar_title));
        assertEquals("已关注", text(screen.getWindow().getDecorView(), R.id.tv_et_info));
        assertEquals("绘本和拼图爱好者", text(screen.getWindow().getDecorView(), R.id.tv_des));

        block(screen);
        // Blocking writes a status-0 record for 1202 and adds that user's phone number to the IM
        // blacklist. Both happen asynchronously, so each is waited for.
        assertTrue(TestEnv.waitFor(() -> blacklist().toString().contains("\"beUserId\":1202,\"status\":0")));
        assertTrue(TestEnv.waitFor(() -> Screens.imBlacklist().contains("13900000002")));

        // btn_setting opens the chat with the user's phone number as its id and finishes the
        // profile screen.
        click(screen.findViewById(R.id.btn_setting));
        Intent chat = started(screen, ChatActivity.class);
        assertEquals("13900000002", chat.getStringExtra("id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void followButtonFollowsThenUnfollows() {
        ProfileActivity screen = profile(1201);
        View follow = screen.findViewById(R.id.tv_et_info);
        assertEquals("关注", text(screen.getWindow().getDecorView(), R.id.tv_et_info));

        // The same view toggles: each tap changes the label and the follows list together.
        click(follow);
        assertTrue(TestEnv.waitFor(() -> "已关注".equals(text(screen.getWindow().getDecorView(), R.id.tv_et_info))));
        assertTrue(following().contains(new JsonPrimitive(1201)));
        click(follow);
        assertTrue(TestEnv.waitFor(() -> "关注".equals(text(screen.getWindow().getDecorView(), R.id.tv_et_info))));
        assertFalse(following().contains(new JsonPrimitive(1201)));
    }

    @Test
    public void scanningAUsersCodeOpensTheirProfile() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("homeType", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        click(main.findViewById(R.id.iv_scan));

        // The home screen starts the scanner for a result. The test builds the scanner with a
        // SCAN_RESULT extra and feeds its result code and intent back, as if user id 1201 had been
        // scanned.
        Intent toScanner = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), toScanner.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, toScanner.putExtra("SCAN_RESULT", "1201")).setup().get();
        ShadowActivity scanned = shadowOf(scanner);
        shadowOf(main).receiveResult(toScanner, scanned.getResultCode(), scanned.getResultIntent());

        Intent toProfile = started(main, ProfileActivity.class);
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, toProfile).setup().get();
        assertTrue(TestEnv.waitFor(() -> "乐乐爸爸".equals(text(screen.findViewById(R.id.toolbar), R.id.toolbar_title))));
        // Opening the scanned profile also requests that user's note statistics.
        assertTrue(backend.served.contains("GET note/userNoteStaticsInfo"));
    }

    /** The rules the profile rests on: nobody follows themselves, and a user blocked twice is listed once. */
    @Test
    public void noFollowingMyselfAndABlockedUserListedOnce() {
        // On my own profile, tapping the follow view only queries followOrNot for id 1000. The
        // label stays on follow and no self-follow is stored.
        ProfileActivity mine = profile(1000);
        click(mine.findViewById(R.id.tv_et_info));
        assertTrue(TestEnv.waitFor(() -> backend.served.contains("GET note/followOrNot/1000")));
        TestEnv.settle(1);
        assertEquals("关注", text(mine.getWindow().getDecorView(), R.id.tv_et_info));
        assertFalse(following().contains(new JsonPrimitive(1000)));

        ProfileActivity other = profile(1201);
        block(other);
        // One record exists before this block, so the first block brings the list to 2. The second
        // block must not add another record for 1201.
        assertTrue(TestEnv.waitFor(() -> blacklist().size() == 2));
        block(other);
        TestEnv.settle(1);
        int records = 0;
        for (JsonElement e : blacklist()) {
            if (e.getAsJsonObject().get("beUserId").getAsInt() == 1201) records++;
        }
        assertEquals(1, records);
        // The blacklist screen shows the new record after the existing one, at row 1, with two
        // rows in all.
        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals("乐乐爸爸", text(row(rows, 1), R.id.tv_user_name));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    /**
     * The logged-in user's follows, keyed by id 1000.
     */
    private JsonArray following() {
        return backend.state.getAsJsonObject("follows").getAsJsonArray("1000");
    }
}
