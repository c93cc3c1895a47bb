/*
 * Tests the photo note detail screen against the backend's JSON state. It covers reading note 1,
 * top-level comments and replies, and the comment long-press menu for two users. It also covers
 * collecting into a new album, sharing, reporting and hiding a note. Each test opens note 1
 * through open(), which waits for a known comment so the screen has loaded. Actions are real
 * clicks on the screen and on popup windows found by NoteScreens.window. Results are checked on
 * screen and in backend.state arrays: comments, albums, reports and notes.
 */
package com.welvaria.app.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.moment.NoteReportActivity;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.app.ui.moment.SonCommitListActivity;
import com.welvaria.common.keyword.SimpleUserdefEmoticonsKeyBoard;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** On a photo note: reading, comments and replies, albums, sharing, reports, hiding. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NotePhotoTest {

    private Backend backend;
    private int me;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        // me is compared against userId fields that the backend records for comments and albums.
        me = TestEnv.login(backend, "13800000001").get("userId").getAsInt();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void readsContentProductsAndComments() {
        PhotoDetailsActivity photo = open(1);
        assertEquals("Lily妈妈", ((TextView) photo.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(NoteScreens.shows(photo, "轨道可以拼成8字形"));
        assertTrue(NoteScreens.shows(photo, "木制玩具"));
        assertTrue(NoteScreens.shows(photo, "木制轨道小火车"));
        assertTrue(NoteScreens.shows(photo, "8字形轨道好棒"));
        assertTrue(NoteScreens.shows(photo, "租的也是新的吗？"));
        assertEquals("2", ((TextView) photo.findViewById(R.id.layout_bottom).findViewById(R.id.tv_like)).getText().toString());
        // tv_follow_note shows the note's collect count. collectsIntoANewAlbumThenUncollects moves
        // it from 1 to 2 and back.
        assertEquals("1", ((TextView) photo.findViewById(R.id.tv_follow_note)).getText().toString());
    }

    @Test
    public void commentsAndRepliesUnderTheComment() {
        PhotoDetailsActivity photo = open(1);
        // The bottom comment box opens the input for a top-level comment, which the backend stores
        // with parentCommentId 0.
        photo.findViewById(R.id.tv_commit_bottom).performClick();
        send(photo, "我们也想租一套");
        assertTrue(TestEnv.waitFor(() -> NoteScreens.shows(photo, "我们也想租一套")));
        JsonObject mine = comment("我们也想租一套");
        assertEquals(1, mine.get("noteId").getAsInt());
        assertEquals(0, mine.get("parentCommentId").getAsInt());
        assertEquals(me, mine.get("userId").getAsInt());

        // Clicking a comment's row turns the input into a reply to that comment. The hint names
        // its author, and the reply is stored with parentCommentId 1, the clicked comment.
        NoteScreens.row(NoteScreens.text(photo.getWindow().getDecorView(), "在哪里买的？")).performClick();
        assertEquals("回复Tom爸爸:", keyboard(photo).getEtChat().getHint().toString());
        send(photo, "同问");
        assertTrue(TestEnv.waitFor(() -> NoteScreens.shows(photo, "同问")));
        assertEquals(1, comment("同问").get("parentCommentId").getAsInt());

        // The replies of a comment open on their own page, where a reply to a reply stays under the same comment.
        NoteScreens.row(NoteScreens.text(photo.getWindow().getDecorView(), "同问")).findViewById(R.id.layout_commit2).performClick();
        // The replies link in the reply row starts a new screen. Robolectric only records started
        // intents, so the screen is built from that intent by hand.
        Intent replies = NoteScreens.next(photo);
        assertEquals(SonCommitListActivity.class.getName(), replies.getComponent().getClassName());
        SonCommitListActivity son = Robolectric.buildActivity(SonCommitListActivity.class, replies).setup().get();
        assertTrue(TestEnv.waitFor(() -> NoteScreens.shows(son, "门店就能租，不用买。")));
        // The title counts every reply under comment 1, including the one just sent.
        assertEquals("共3条回复", ((TextView) son.findViewById(R.id.toolbar_title)).getText().toString());
        NoteScreens.row(NoteScreens.text(son.getWindow().getDecorView(), "门店就能租，不用买。")).performClick();
        // On the replies page, replying goes through a separate dialog window, found by its
        // et_comment field.
        assertTrue(TestEnv.waitFor(() -> NoteScreens.window(R.id.et_comment) != null));
        View dialog = NoteScreens.window(R.id.et_comment);
        assertEquals("回复Lily妈妈:", ((EditText) dialog.findViewById(R.id.et_comment)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("新的，每次消毒");
        dialog.findViewById(R.id.tv_send).performClick();
        assertTrue(TestEnv.waitFor(() -> NoteScreens.shows(son, "回复@Lily妈妈")));
        JsonObject reply = comment("新的，每次消毒");
        // Replying to reply 2 keeps the top comment as parent. The replied-to reply goes in
        // replyCommentId, so the thread stays one level deep.
        assertEquals(1, reply.get("parentCommentId").getAsInt());
        assertEquals(2, reply.get("replyCommentId").getAsInt());
        assertEquals(1, reply.get("noteId").getAsInt());
    }

    @Test
    public void onlyTheNotesAuthorMayDeleteOthersComments() {
        // The user logged in by setUp gets the report action in the menu, not delete.
        PhotoDetailsActivity stranger = open(1);
        NoteScreens.row(NoteScreens.text(stranger.getWindow().getDecorView(), "8字形轨道好棒")).performLongClick();
        TextView action = (TextView) NoteScreens.window(R.id.tv3).findViewById(R.id.tv3);
        assertEquals("举报", action.getText().toString());
        action.performClick();
        Intent report = NoteScreens.next(stranger);
        assertEquals(NoteReportActivity.class.getName(), report.getComponent().getClassName());
        // reportType 2 is what a comment report carries. The note report in
        // sharesThenReportsTheNote is recorded with type 1.
        assertEquals(2, report.getExtras().getInt("reportType"));

        // Logging in as a second user, for whom the menu offers 删除. The screen is opened again so
        // it loads under the new session.
        TestEnv.login(backend, "13700000001");
        PhotoDetailsActivity author = open(1);
        NoteScreens.row(NoteScreens.text(author.getWindow().getDecorView(), "8字形轨道好棒")).performLongClick();
        action = (TextView) NoteScreens.window(R.id.tv3).findViewById(R.id.tv3);
        assertEquals("删除", action.getText().toString());
        action.performClick();
        // Deleting sets the comment's status to 0 and leaves it in the comments array, so
        // comment() can still find it.
        assertTrue(TestEnv.waitFor(() -> comment("8字形轨道好棒").get("status").getAsInt() == 0));
        // The stand-in has deleted it; its answer reaches the screen a moment later.
        TestEnv.settle(1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectsIntoANewAlbumThenUncollects() {
        PhotoDetailsActivity photo = open(1);
        photo.findViewById(R.id.tv_follow_note).performClick();
        // Creating an album opens a second window with a name field. Both windows contain
        // tv_create_new, so the create dialog is picked by et_name instead.
        NoteScreens.window(R.id.tv_create_new).findViewById(R.id.tv_create_new).performClick();
        View create = NoteScreens.window(R.id.et_name);
        ((EditText) create.findViewById(R.id.et_name)).setText("火车迷");
        create.findViewById(R.id.tv_create_new).performClick();
        assertTrue(TestEnv.waitFor(() -> "2".equals(((TextView) photo.findViewById(R.id.tv_follow_note)).getText().toString())));
        // The new album is at index 1, after the album already in the backend's state. Its noteIds
        // holds just note 1.
        JsonObject album = backend.state.getAsJsonArray("albums").get(1).getAsJsonObject();
        assertEquals("火车迷", album.get("albumName").getAsString());
        assertEquals(me, album.get("userId").getAsInt());
        assertEquals("[1]", album.get("noteIds").toString());

        photo.findViewById(R.id.tv_follow_note).performClick();
        // album is the object read from backend.state earlier. Polling it only works if the
        // backend edits that object in place when the note is uncollected.
        assertTrue(TestEnv.waitFor(() -> album.getAsJsonArray("noteIds").size() == 0));
        assertEquals("1", ((TextView) photo.findViewById(R.id.tv_follow_note)).getText().toString());
    }

    @Test
    public void sharesThenReportsTheNote() {
        PhotoDetailsActivity photo = open(1);
        photo.findViewById(R.id.iv_tab_share).performClick();
        NoteScreens.window(R.id.llt_wechat).findViewById(R.id.llt_wechat).performClick();
        TestEnv.settle(1);
        // A successful share shows no failure toast, and the popup closes.
        assertFalse("分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(NoteScreens.window(R.id.llt_wechat) == null);

        photo.findViewById(R.id.iv_tab_share).performClick();
        // For this user the share sheet keeps the hide entry hidden. hidesMyOwnNote shows it for
        // the other user.
        assertFalse(NoteScreens.window(R.id.llt_report).findViewById(R.id.llt_note_hidden).isShown());
        NoteScreens.window(R.id.llt_report).findViewById(R.id.llt_report).performClick();
        NoteReportActivity report = Robolectric.buildActivity(NoteReportActivity.class, NoteScreens.next(photo)).setup().get();
        TestEnv.waitFor(() -> NoteScreens.shows(report, "色情低俗"));
        NoteScreens.row(NoteScreens.text(report.getWindow().getDecorView(), "色情低俗")).performClick();
        report.findViewById(R.id.tv_submit).performClick();
        assertTrue(TestEnv.waitFor(report::isFinishing));
        JsonObject sent = backend.state.getAsJsonArray("reports").get(0).getAsJsonObject();
        // The whole report record is compared as JSON text, so field names and order must match.
        // reportId 1 is the note, type 1 marks a note report, and reason 6 is the option chosen.
        assertEquals("{\"userId\":" + me + ",\"reportId\":1,\"reason\":6,\"type\":1}", sent.toString());
    }

    @Test
    public void hidesMyOwnNote() {
        // This is the user for whom the share sheet offers the hide entry.
        TestEnv.login(backend, "13700000001");
        PhotoDetailsActivity photo = open(1);
        photo.findViewById(R.id.iv_tab_share).performClick();
        View sheet = NoteScreens.window(R.id.llt_note_hidden);
        assertNotNull(sheet);
        assertEquals("隐藏笔记", ((TextView) sheet.findViewById(R.id.tv_visible)).getText().toString());
        sheet.findViewById(R.id.llt_note_hidden).performClick();
        assertTrue(TestEnv.waitFor(() -> "笔记状态修改为隐藏".equals(ShadowToast.getTextOfLatestToast())));
        // noteVisible 0 in the first note record means the backend now holds the note as hidden.
        assertEquals(0, backend.state.getAsJsonArray("notes").get(0).getAsJsonObject().get("noteVisible").getAsInt());
    }

    /** Opens the note as a feed card does. */
    private PhotoDetailsActivity open(int noteId) {
        // The intent gets an explicit component in the app's package, besides the noteId extra.
        Intent intent = new Intent().putExtra("noteId", noteId);
        intent.setClassName("com.welvaria.app", PhotoDetailsActivity.class.getName());
        PhotoDetailsActivity photo = Robolectric.buildActivity(PhotoDetailsActivity.class, intent).setup().get();
        // Waiting for one of note 1's comments means callers get a loaded screen. It also means
        // open() only works for note 1's content.
        assertTrue(TestEnv.waitFor(() -> NoteScreens.shows(photo, "在哪里买的？")));
        return photo;
    }

    /**
     * ek_bar is the emoticon keyboard bar that holds the chat input and its send button.
     */
    private static SimpleUserdefEmoticonsKeyBoard keyboard(PhotoDetailsActivity photo) {
        return photo.findViewById(R.id.ek_bar);
    }

    /**
     * send() only fills and sends. Whether the text becomes a comment or a reply depends on the
     * row clicked before it.
     */
    private static void send(PhotoDetailsActivity photo, String text) {
        keyboard(photo).getEtChat().setText(text);
        keyboard(photo).getBtnSend().performClick();
    }

    /** The stand-in's comment with that content, once its request has arrived. */
    private JsonObject comment(String content) {
        // A one-element array lets the lambda store the match, since a lambda cannot assign a
        // local. If contents repeat, the last match wins.
        JsonObject[] found = new JsonObject[1];
        TestEnv.waitFor(() -> {
            for (JsonElement e : backend.state.getAsJsonArray("comments")) {
                if (e.getAsJsonObject().get("content").getAsString().equals(content)) found[0] = e.getAsJsonObject();
            }
            return found[0] != null;
        });
        // The result of waitFor is not checked, so a comment that never arrives is reported here
        // by its content.
        if (found[0] == null) throw new AssertionError("no comment " + content);
        return found[0];
    }
}
