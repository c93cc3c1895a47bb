/*
 * Tests the video page opened on note 2, whose list holds the opened note first and then the other
 * video notes. The test likes the note, comments through the dialog window, and opens the share
 * popup. An RxJava error handler, set in the test and reset in tearDown, collects errors that no
 * subscriber handled. That lets the test check none surfaced after the comment's follow-up work.
 */
package com.welvaria.app.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.server.Backend;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Video notes, swiped one by one, with likes and the comment dialog. */
@RunWith(RobolectricTestRunner.class)
public class NoteVideoTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, "13800000001");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // RxJavaPlugins is process-wide, so the collecting handler is removed before the next test
        // runs.
        RxJavaPlugins.reset();
    }

    @Test
    public void watchesLikesAndComments() {
        List<Throwable> errors = new ArrayList<>();
        // Errors that no subscriber handled go to this list instead of RxJava's default handler,
        // so the check after settle can see them.
        RxJavaPlugins.setErrorHandler(errors::add);
        Intent intent = new Intent().putExtra("noteId", 2);
        VideoPageActivity video = Robolectric.buildActivity(VideoPageActivity.class, intent).setup().get();
        RecyclerView pages = video.findViewById(R.id.rv_page);
        // The opened note first, then the other video notes to swipe through.
        assertTrue(TestEnv.waitFor(() -> pages.getAdapter() != null && pages.getChildCount() > 0));
        // Three pages: the opened note and two other video notes.
        assertEquals(3, pages.getAdapter().getItemCount());
        View first = pages.getChildAt(0);
        assertTrue(NoteScreens.text(first, "积木高塔挑战") != null);
        assertTrue(NoteScreens.text(first, "Tom爸爸") != null);

        first.findViewById(R.id.tv_like).performClick();
        // Index 1 of the notes array is the record for the opened note. The like adds the current
        // user to its likeUserIds, bringing it to 2.
        JsonObject note = backend.state.getAsJsonArray("notes").get(1).getAsJsonObject();
        assertTrue(TestEnv.waitFor(() -> note.getAsJsonArray("likeUserIds").size() == 2));

        first.findViewById(R.id.tv_commit).performClick();
        assertTrue(TestEnv.waitFor(() -> NoteScreens.window(R.id.et_comment) != null));
        View dialog = NoteScreens.window(R.id.et_comment);
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("搭到第几层倒的？");
        dialog.findViewById(R.id.tv_send).performClick();
        assertTrue(TestEnv.waitFor(() -> backend.state.getAsJsonArray("comments").toString().contains("搭到第几层倒的？")));
        // The new comment is appended as the fifth entry of comments and is tied to note 2.
        assertEquals(2, backend.state.getAsJsonArray("comments").get(4).getAsJsonObject().get("noteId").getAsInt());
        // Reloading a comment list that was never opened would end in an error.
        TestEnv.settle(1);
        assertTrue(errors.isEmpty());

        // QQ空间 has an entry of its own in the share popup, which closes it.
        video.findViewById(R.id.iv_share).performClick();
        // window() returns null once the popup is dismissed, which is how the closing is checked.
        NoteScreens.window(R.id.llt_qq_space).findViewById(R.id.llt_qq_space).performClick();
        assertTrue(NoteScreens.window(R.id.llt_qq_space) == null);
    }
}
