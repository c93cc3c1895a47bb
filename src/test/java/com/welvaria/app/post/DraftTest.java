/*
 * Covers note drafts kept in the app's local Realm store: saving them from the post screen,
 * deleting one from the drafts screen reached through my page's drawer, and resuming one back into
 * the post screen. setUp grants location permissions, logs in, clears every CreateNoteBody left
 * from earlier runs, puts one picture in the image picker's gallery and opens the home screen.
 * Each test drives screens through Steps (toPost, pick, next), then checks the draft count in
 * Realm and the note the backend stored last. openDrafts reaches the drafts list, and row finds
 * the list item that holds a given text.
 */
package com.welvaria.app.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.CreateNoteBody;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.me.DraftActivity;
import com.welvaria.app.ui.me.MeFragment;
import com.welvaria.app.ui.moment.NearbyActivity;
import com.welvaria.app.ui.moment.PostMomentActivity;
import com.welvaria.app.ui.moment.PreviewPictureActivity;
import com.welvaria.app.ui.moment.SelectProductActivity;
import com.welvaria.app.ui.moment.TopicListActivity;
import com.welvaria.server.Backend;
import com.ypx.imagepicker.ImagePicker;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Saving note drafts, then deleting one and posting another from my page's drafts. */
@RunWith(RobolectricTestRunner.class)
public class DraftTest {

    private Backend backend;
    private final Steps steps = new Steps();
    /**
     * Queried directly by the tests to count the drafts the screens save and delete.
     */
    private final Realm realm = Realm.getDefaultInstance();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        // The user allows the location asked for by the post screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET);
        TestEnv.login(backend, "13800000001");
        // The drafts live in the app's local store, which outlives a test.
        for (CreateNoteBody draft : new ArrayList<>(realm.where(CreateNoteBody.class).findAll())) draft.deleteFromRealm();
        // One picture in the gallery means each photo post screen starts with one picture to
        // upload.
        ImagePicker.setGallery(Steps.image("train.jpg"));
        main = steps.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("homeType", 2));
    }

    @After
    public void tearDown() throws Exception {
        steps.destroy();
        backend.stop();
    }

    @Test
    public void draftsAreSavedDeletedAndResumedWithTheirFields() {
        // The photo path: "+", picker, preview, then the post screen.
        PostMomentActivity post = steps.toPost(main, false);
        ((EditText) post.findViewById(R.id.et_title)).setText("绘本清单");
        ((EditText) post.findViewById(R.id.et_content)).setText("三岁前读过的二十本");
        TestEnv.click(post.findViewById(R.id.layout_topic));
        // pick opens the topic picker started for a result, clicks the row, and hands the picker's
        // result back to the post screen.
        steps.pick(post, TopicListActivity.class, t -> Steps.clickRow(t.findViewById(R.id.rv_list), "亲子绘本"));
        TestEnv.click(post.findViewById(R.id.layout_nearby));
        steps.pick(post, NearbyActivity.class, n -> Steps.clickRow(n.findViewById(R.id.rv_list), "上海博物馆"));
        TestEnv.click(post.findViewById(R.id.layout_store));
        steps.pick(post, SelectProductActivity.class, s -> Steps.clickRow(s.findViewById(R.id.rv_list), "B.Toys 动物农场积木"));
        // The checked box must come back checked on the resumed draft.
        TestEnv.click(post.findViewById(R.id.cb_xian_yu));
        ((EditText) post.findViewById(R.id.et_wechat_no)).setText("wx-books");
        // Saving a draft finishes the post screen, as asserted next.
        TestEnv.click(post.findViewById(R.id.tv_draft));
        assertTrue(post.isFinishing());
        // A second draft with only a title, saved so that one can be deleted while the other
        // stays.
        PostMomentActivity other = steps.toPost(main, false);
        ((EditText) other.findViewById(R.id.et_title)).setText("不要了");
        TestEnv.click(other.findViewById(R.id.tv_draft));

        // My page's drawer lists both drafts; a long press deletes one.
        DraftActivity drafts = openDrafts();
        RecyclerView list = drafts.findViewById(R.id.rv_list);
        TestEnv.waitFor(() -> TestEnv.find(list, "不要了") != null);
        // row climbs from the text to the list's direct child, so the long press lands on the item
        // that owns the listener.
        row(list, "不要了").performLongClick();
        // Idling the main looper lets the confirm dialog show before its positive button is read.
        shadowOf(Looper.getMainLooper()).idle();
        TestEnv.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one draft remains after the confirmed delete.
        assertEquals(1, realm.where(CreateNoteBody.class).findAll().size());

        // The other one reopens with everything it had, and posts.
        Steps.clickRow(list, "绘本清单");
        // Clicking a draft restarts the post screen, filled from the stored fields asserted below.
        PostMomentActivity resumed = steps.next(drafts, PostMomentActivity.class);
        assertEquals("绘本清单", Steps.text(resumed, R.id.et_title));
        assertEquals("三岁前读过的二十本", Steps.text(resumed, R.id.et_content));
        assertEquals("亲子绘本", Steps.text(resumed, R.id.tv_topic));
        assertEquals("上海博物馆", Steps.text(resumed, R.id.tv_loc));
        assertEquals("B.Toys 动物农场积木", Steps.text(resumed, R.id.tv_store));
        assertTrue(((CheckBox) resumed.findViewById(R.id.cb_xian_yu)).isChecked());
        assertEquals("wx-books", Steps.text(resumed, R.id.et_wechat_no));
        // Three post screens were opened, each uploading the one gallery picture, so the count
        // reaches 3 and the resumed screen's upload sits at index 2, which the posted note's
        // resource must match.
        assertTrue(TestEnv.waitFor(() -> backend.state.getAsJsonArray("uploads").size() == 3));
        TestEnv.click(resumed.findViewById(R.id.btn_post));

        assertTrue(TestEnv.waitFor(() -> "绘本清单".equals(Steps.lastNote(backend).get("noteTitle").getAsString())));
        JsonObject note = Steps.lastNote(backend);
        // Topic id 2 and skuId 103 are the ids the backend has for the topic and product picked
        // above.
        assertEquals(2, note.get("noteTopicId").getAsInt());
        assertEquals("上海博物馆", note.get("addressStr").getAsString());
        assertEquals(103, note.getAsJsonArray("userNoteProductVos").get(0).getAsJsonObject().get("skuId").getAsInt());
        assertEquals("wx-books", note.get("wechatCode").getAsString());
        assertEquals(backend.state.getAsJsonArray("uploads").get(2), 
                note.getAsJsonArray("userNoteResourceVos").get(0).getAsJsonObject().get("url"));
        // Posting a resumed draft removes it from Realm, leaving no drafts.
        assertEquals(0, realm.where(CreateNoteBody.class).findAll().size());
    }

    @Test
    public void aResumedDraftTakesOneMorePictureAndPostsBoth() {
        PostMomentActivity post = steps.toPost(main, false);
        ((EditText) post.findViewById(R.id.et_title)).setText("积木塔");
        ((EditText) post.findViewById(R.id.et_content)).setText("又高了一层");
        TestEnv.click(post.findViewById(R.id.tv_draft));
        DraftActivity drafts = openDrafts();
        Steps.clickRow(drafts.findViewById(R.id.rv_list), "积木塔");
        PostMomentActivity resumed = steps.next(drafts, PostMomentActivity.class);
        RecyclerView media = resumed.findViewById(R.id.rv_media);
        // The add tile follows the draft's picture.
        media.scrollToPosition(1);
        TestEnv.settle(1);
        TestEnv.click(media.getChildAt(media.getChildCount() - 1).findViewById(R.id.iv_image));
        // Tapping the add tile goes through the preview again before a new post screen.
        PreviewPictureActivity preview = steps.next(resumed, PreviewPictureActivity.class);
        TestEnv.click(preview.findViewById(R.id.nextBtn));
        PostMomentActivity both = steps.next(preview, PostMomentActivity.class);
        // The total counts uploads from every post screen this test opened, not only the last one.
        assertTrue(TestEnv.waitFor(() -> backend.state.getAsJsonArray("uploads").size() == 4));
        ((EditText) both.findViewById(R.id.et_title)).setText("积木塔");
        ((EditText) both.findViewById(R.id.et_content)).setText("又高了一层");
        TestEnv.click(both.findViewById(R.id.btn_post));

        assertTrue(TestEnv.waitFor(() -> "积木塔".equals(Steps.lastNote(backend).get("noteTitle").getAsString())));
        // The posted note carries the draft's picture plus the added one.
        assertEquals(2, Steps.lastNote(backend).getAsJsonArray("userNoteResourceVos").size());
    }

    /** Opens the drafts from my page's drawer. */
    private DraftActivity openDrafts() {
        TestEnv.click(main.findViewById(R.id.tab_me));
        MeFragment me = main.findFragment(MeFragment.class);
        TestEnv.waitFor(() -> me.getView() != null);
        ((NavigationView) me.getView().findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_draft, 0);
        return steps.next(main, DraftActivity.class);
    }

    private static View row(RecyclerView list, String text) {
        // Climbs from the view showing the text up to its ancestor that is a direct child of the
        // list.
        View view = TestEnv.find(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }
}
