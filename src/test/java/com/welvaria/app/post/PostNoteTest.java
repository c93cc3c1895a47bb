/*
 * Posts a photo note and a video note from the home screen's "+" button, and checks that a note
 * without content is never sent. Each test fills the image picker's gallery with files written to
 * the cache directory, opens the home screen, walks through the picker, preview and post screens
 * via Steps, then reads the note the backend stored last and compares its fields with what was
 * entered. The logged-in userId is kept in a field so each posted note can be checked as mine. The
 * photo test also restarts the home screen to see the note in the feed and on my page.
 */
package com.welvaria.app.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.me.MeFragment;
import com.welvaria.app.ui.moment.MomentActivity;
import com.welvaria.app.ui.moment.NearbyActivity;
import com.welvaria.app.ui.moment.PostMomentActivity;
import com.welvaria.app.ui.moment.PreviewPictureActivity;
import com.welvaria.app.ui.moment.SelectProductActivity;
import com.welvaria.app.ui.moment.TopicListActivity;
import com.welvaria.server.Backend;
import com.ypx.imagepicker.ImagePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Posting a photo or a video note from the home screen's "+" button (a tall screen, for my page's list). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PostNoteTest {

    private Backend backend;
    private final Steps steps = new Steps();
    private int me;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test; tearDown destroys the opened screens before stopping it.
        backend = TestEnv.backend();
        // The user allows the location asked for by the post screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET);
        // Kept to check that posted notes carry the logged-in user's id.
        me = TestEnv.login(backend, "13800000001").get("userId").getAsInt();
    }

    @After
    public void tearDown() throws Exception {
        steps.destroy();
        backend.stop();
    }

    @Test
    public void postPhotoNoteWithTagTopicPlaceAndProduct() throws Exception {
        // Two pictures make the preview title read 1/2 and lead to two uploads on the post screen.
        ImagePicker.setGallery(Steps.image("train.jpg"), Steps.image("blocks.jpg"));
        MainActivity main = steps.open(MainActivity.class, home());
        TestEnv.click(main.findViewById(R.id.fab));
        MomentActivity moment = steps.next(main, MomentActivity.class);
        TestEnv.click(moment.findViewById(R.id.tv_photo));

        // The preview: a tag on the first picture, a filter on it.
        PreviewPictureActivity preview = steps.next(moment, PreviewPictureActivity.class);
        assertEquals("1/2", Steps.text(preview, R.id.title));
        // A synthetic ACTION_UP at (100, 200) on the tag area stands for a tap there, which opens
        // the tag name dialog.
        preview.findViewById(R.id.tag_content).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) Steps.editor(dialog.getWindow().getDecorView())).setText("小火车");
        TestEnv.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestEnv.click(preview.findViewById(R.id.tv_gpu));
        RecyclerView filters = preview.findViewById(R.id.rv_pug);
        // Filter item 1 is clicked only after the list has laid it out.
        TestEnv.waitFor(() -> filters.findViewHolderForAdapterPosition(1) != null);
        TestEnv.click(filters.findViewHolderForAdapterPosition(1).itemView);
        // Settling lets the chosen filter apply, so the first upload's url contains "filter_".
        TestEnv.settle(2);
        TestEnv.click(preview.findViewById(R.id.nextBtn));

        // The post screen uploads both pictures at once; then topic, place and product are picked.
        PostMomentActivity post = steps.next(preview, PostMomentActivity.class);
        // Both pictures are uploaded as soon as the post screen opens, before any field is filled.
        assertTrue(TestEnv.waitFor(() -> backend.state.getAsJsonArray("uploads").size() == 2));
        TestEnv.click(post.findViewById(R.id.layout_topic));
        steps.pick(post, TopicListActivity.class, t -> Steps.clickRow(t.findViewById(R.id.rv_list), "木制玩具"));
        TestEnv.click(post.findViewById(R.id.layout_nearby));
        steps.pick(post, NearbyActivity.class, n -> Steps.clickRow(n.findViewById(R.id.rv_list), "人民广场"));
        TestEnv.click(post.findViewById(R.id.layout_store));
        steps.pick(post, SelectProductActivity.class, s -> Steps.clickRow(s.findViewById(R.id.rv_list), "乐高得宝大颗粒火车"));
        assertEquals("木制玩具", Steps.text(post, R.id.tv_topic));
        assertEquals("人民广场", Steps.text(post, R.id.tv_loc));
        assertEquals("乐高得宝大颗粒火车", Steps.text(post, R.id.tv_store));
        ((EditText) post.findViewById(R.id.et_title)).setText("周末拼火车");
        ((EditText) post.findViewById(R.id.et_content)).setText("两岁的孩子也能自己拼轨道");
        TestEnv.click(post.findViewById(R.id.cb_xian_yu));
        ((EditText) post.findViewById(R.id.et_wechat_no)).setText("wx-train");
        TestEnv.click(post.findViewById(R.id.btn_post));

        assertTrue(TestEnv.waitFor(() -> "周末拼火车".equals(Steps.lastNote(backend).get("noteTitle").getAsString())));
        JsonObject note = Steps.lastNote(backend);
        assertEquals(me, note.get("userId").getAsInt());
        // Topic id 1 and skuId 101 are the backend's ids for the topic and product picked above.
        assertEquals(1, note.get("noteTopicId").getAsInt());
        assertEquals("人民广场", note.get("addressStr").getAsString());
        // isSecondHand is 1 because cb_xian_yu was checked.
        assertEquals(1, note.get("isSecondHand").getAsInt());
        assertEquals("wx-train", note.get("wechatCode").getAsString());
        // 公开微信号 was left off, so the WeChat code is not shown.
        assertEquals(0, note.get("isShowSecond").getAsInt());
        assertEquals(101, note.getAsJsonArray("userNoteProductVos").get(0).getAsJsonObject().get("skuId").getAsInt());
        JsonObject first = note.getAsJsonArray("userNoteResourceVos").get(0).getAsJsonObject();
        // The first resource is upload 0, the filtered first picture, and it carries the tag typed
        // in the preview.
        assertEquals(backend.state.getAsJsonArray("uploads").get(0), first.get("url"));
        assertTrue(first.get("url").getAsString().contains("filter_"));
        assertEquals("小火车", first.getAsJsonArray("tags").get(0).getAsJsonObject().get("name").getAsString());

        // The note is now in the Discover feed of a fresh start, and on my page.
        MainActivity again = steps.open(MainActivity.class, home());
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(again.getWindow().getDecorView(), "周末拼火车") != null));
        TestEnv.click(again.findViewById(R.id.tab_me));
        // The tall screen size lets my page's list lay out far enough to show the note.
        assertTrue(TestEnv.waitFor(() -> again.findFragment(MeFragment.class).getView() != null
                && TestEnv.find(again.findFragment(MeFragment.class).getView(), "周末拼火车") != null));
    }

    @Test
    public void postVideoNote() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // The clip is 2048 zero bytes; only its path and name reach the posted note.
        Files.write(clip.toPath(), new byte[2048]);
        ImagePicker.setGallery(Steps.image("cover.jpg"), clip.getPath());
        MainActivity main = steps.open(MainActivity.class, home());
        // The video path skips the preview and goes straight to the post screen.
        PostMomentActivity post = steps.toPost(main, true);
        // A video note has no second-hand section.
        assertFalse(post.findViewById(R.id.layout_xian_yu).isShown());
        ((EditText) post.findViewById(R.id.et_title)).setText("积木塔倒了");
        ((EditText) post.findViewById(R.id.et_content)).setText("第十层的时候");
        TestEnv.click(post.findViewById(R.id.btn_post));

        assertTrue(TestEnv.waitFor(() -> "积木塔倒了".equals(Steps.lastNote(backend).get("noteTitle").getAsString())));
        JsonObject note = Steps.lastNote(backend);
        // noteType 2 marks a video note, whose url ends with the clip's file name.
        assertEquals(2, note.get("noteType").getAsInt());
        assertTrue(note.get("url").getAsString().endsWith("clip.mp4"));
        assertEquals(me, note.get("userId").getAsInt());
    }

    @Test
    public void noteWithoutTitleOrContentIsNotSent() throws Exception {
        ImagePicker.setGallery(Steps.image("train.jpg"));
        MainActivity main = steps.open(MainActivity.class, home());
        PostMomentActivity post = steps.toPost(main, false);
        // Waiting for the one upload first means the later checks see only the missing-content
        // case.
        assertTrue(TestEnv.waitFor(() -> backend.state.getAsJsonArray("uploads").size() == 1));
        // Note count before posting, so any stored note would show as a change.
        int notes = backend.state.getAsJsonArray("notes").size();
        ((EditText) post.findViewById(R.id.et_title)).setText("只有标题");
        TestEnv.click(post.findViewById(R.id.btn_post));
        TestEnv.settle(1);

        // A title without content is refused with a toast and the screen stays open.
        assertEquals("请输入标题和内容", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
        // backend.served lists the requests it answered; createNote must be absent.
        assertFalse(backend.served.contains("POST note/createNote"));
        assertEquals(notes, backend.state.getAsJsonArray("notes").size());
    }

    /**
     * The home screen intent with homeType 2, used by every test here.
     */
    private static Intent home() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("homeType", 2);
    }
}
