/*
 * Tests the screens for what a user's notes received: comments, likes, collections, and new fans.
 * Each test logs in as the user it needs, opens a screen through Msg and reads rows from the list.
 * After an action it checks backend.state, the backend's live JSON data, to confirm the request
 * reached the backend. Clicks on avatars, rows and buttons are checked through the intents they
 * start, a dialog, or a toast.
 */
package com.welvaria.app.message;

import static com.welvaria.app.TestEnv.click;
import static com.welvaria.app.TestEnv.text;
import static com.welvaria.app.message.Msg.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.app.ui.message.AtMeActivity;
import com.welvaria.app.ui.message.LikeCollectListActivity;
import com.welvaria.app.ui.message.NewFansActivity;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The comments, likes and collections my notes received, and my new fans. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedTest {

    /**
     * Started for each test; tests read and change its JSON state directly to check writes or set
     * up cases.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Login is left to each test because the tests act as different users.
        backend = TestEnv.backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Scans the backend's live comments array for that id, so it sees writes the screens made;
     * null when no comment has it.
     */
    private JsonObject comment(int id) {
        for (com.google.gson.JsonElement e : backend.state.getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Takes display names from the backend's user records, so the tests do not depend on the names
     * stored there.
     */
    private String name(String phone) {
        return backend.user(phone).get("userName").getAsString();
    }

    /**
     * Waiting for the expected first comment ensures both that the list has loaded and that it is
     * in the expected order.
     */
    private static RecyclerView list(AtMeActivity screen, String first) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertTrue(TestEnv.waitFor(() -> first.equals(text(row(list, 0), R.id.tv_content))));
        return list;
    }

    @Test
    public void commentsOnMyNotesAreLikedAndAnswered() {
        TestEnv.login(backend, "13700000001");
        AtMeActivity screen = Msg.open(AtMeActivity.class, new Intent());
        RecyclerView list = list(screen, "8字形轨道好棒");
        // The date field holds an action label and the timestamp in one string.
        assertEquals("评论了你的笔记 2024-05-02 08:00:00", text(row(list, 0), R.id.tv_date));
        assertEquals("租的也是新的吗？", text(row(list, 1), R.id.tv_content));
        // A comment the user already answered shows that answer in its reply field.
        assertEquals("门店就能租，不用买。", text(row(list, 1), R.id.tv_reply));

        click(row(list, 0).findViewById(R.id.tv_like));
        // Waits for the like count to become 1 on screen, then checks that comment 4, the first
        // row's comment, lists the logged-in user's id, the same id the sent reply carries.
        assertTrue(TestEnv.waitFor(() -> "1".equals(text(row(list, 0), R.id.tv_like))));
        assertTrue(comment(4).getAsJsonArray("praiseUserIds").contains(new JsonPrimitive(1002)));

        // Selecting the row and then tv2 brings up the reply dialog, taken as the latest dialog
        // shown.
        click(row(list, 0));
        click(screen.findViewById(R.id.tv2));
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_comment)).setText("谢谢喜欢");
        click(reply.findViewById(R.id.tv_send));
        JsonArray comments = backend.state.getAsJsonArray("comments");
        // The backend starts with four comments, so a fifth one appended at index 4 is the reply.
        assertTrue(TestEnv.waitFor(() -> comments.size() == 5));
        JsonObject sent = comments.get(4).getAsJsonObject();
        assertEquals("谢谢喜欢", sent.get("content").getAsString());
        // The reply points at comment 4, the row that was clicked.
        assertEquals(4, sent.get("parentCommentId").getAsInt());
        assertEquals(1002, sent.get("userId").getAsInt());
    }

    @Test
    public void aCommentersProfileOpensUnlessTheNoteIsDeleted() {
        TestEnv.login(backend, "13700000001");
        AtMeActivity screen = Msg.open(AtMeActivity.class, new Intent());
        click(row(list(screen, "8字形轨道好棒"), 0).findViewById(R.id.iv_avatar));
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The avatar opens the commenter's profile, passing that commenter's user id.
        assertEquals(1004, profile.getIntExtra("userId", 0));

        // Setting the first note's status to 4 makes the screen treat the note as deleted; a new
        // screen is opened because the first one loaded the old data.
        backend.state.getAsJsonArray("notes").get(0).getAsJsonObject().addProperty("status", 4);
        AtMeActivity again = Msg.open(AtMeActivity.class, new Intent());
        click(row(list(again, "8字形轨道好棒"), 0).findViewById(R.id.iv_avatar));
        assertEquals("该笔记已删除！", ShadowToast.getTextOfLatestToast());
        // With the note deleted, the avatar shows a toast and starts nothing.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void likesAndCollectionsOfMyNotesOpenTheNoteAndTheUser() {
        TestEnv.login(backend, "13700000001");
        LikeCollectListActivity screen = Msg.open(LikeCollectListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Row 0 is a like and row 3 a collection, each naming the user from the backend and, for
        // the like, the note's title.
        assertEquals(name("13700000003"), text(row(list, 0), R.id.tv_user_name));
        assertEquals("赞了你的笔记", text(row(list, 0), R.id.tv_content));
        assertEquals("平衡车九成新转让", text(row(list, 0), R.id.tv_reply));
        assertEquals(name("13700000002"), text(row(list, 3), R.id.tv_user_name));
        assertEquals("收藏了你的笔记", text(row(list, 3), R.id.tv_content));

        click(row(list, 0));
        Intent note = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoDetailsActivity.class.getName(), note.getComponent().getClassName());
        // A row click opens the liked note by its id, while an avatar opens the user's profile.
        assertEquals(4, note.getIntExtra("noteId", 0));
        click(row(list, 3).findViewById(R.id.iv_avatar));
        assertEquals(1003, shadowOf(screen).getNextStartedActivity().getIntExtra("userId", 0));
    }

    @Test
    public void aNewFanIsFollowedBack() {
        // Logs in as a different user, one who has a fan who is not yet followed back.
        TestEnv.login(backend, "13800138000");
        NewFansActivity screen = Msg.open(NewFansActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals(name("13900000001"), text(row(list, 0), R.id.tv_title));
        assertEquals("回关", text(row(list, 0), R.id.tv_follow));
        // The follow time is not fixed, so only its shape is checked: date and time after the
        // label.
        assertTrue(text(row(list, 0), R.id.tv_content).matches("关注了你 \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        click(row(list, 0).findViewById(R.id.tv_follow));
        assertTrue(TestEnv.waitFor(() -> "已关注".equals(text(row(list, 0), R.id.tv_follow))));
        // Following back adds the fan's id 1201 to the follows entry under key 1000 in the backend
        // state.
        assertTrue(backend.state.getAsJsonObject("follows").getAsJsonArray("1000").contains(new JsonPrimitive(1201)));
        click(row(list, 0));
        // A row click opens the fan's profile by user id.
        assertEquals(1201, shadowOf(screen).getNextStartedActivity().getIntExtra("userId", 0));
    }
}
