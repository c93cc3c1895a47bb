/*
 * Checks the profile tab and the screens it opens, each test logging in its own user on a fresh
 * local backend. MeFragment is opened through Screens. Its buttons start activities whose intents
 * are captured and rebuilt with Robolectric, and results are read back from both the screens and
 * the backend's JSON state. Profile editing also updates the IM client's profile, and the
 * invitation poster's QR code is decoded to check the link it carries.
 */
package com.welvaria.app.people;

import static com.welvaria.app.TestEnv.click;
import static com.welvaria.app.TestEnv.text;
import static com.welvaria.app.people.Screens.row;
import static com.welvaria.app.people.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.me.CommUserListActivity;
import com.welvaria.app.ui.me.EtBabyInfoActivity;
import com.welvaria.app.ui.me.MeFragment;
import com.welvaria.app.ui.me.ShareActivity;
import com.welvaria.server.Backend;
import com.ypx.imagepicker.ImagePicker;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** My profile page, editing it, my follows, and the invitation poster. */
@RunWith(RobolectricTestRunner.class)
public class MePageTest {

    private Backend backend;

    /**
     * Login is left to each test because the tests use different users.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void myPageShowsMyCountsAndMyNotes() {
        TestEnv.login(backend, "13900000001");
        // Adds a visible note by user 1201 liked by two users, so the likes count reads 2. The
        // follow and fan counts come from the seeded state.
        backend.state.getAsJsonArray("notes").add(JsonParser.parseString("{\"id\": 901, \"userId\": 1201, \"noteType\": 1,"
                + " \"noteTitle\": \"周末搭积木\", \"isSecondHand\": 0, \"status\": 2, \"noteVisible\": 1, \"likeUserIds\": [1000, 1202]}"));

        MeFragment me = Screens.openMe();
        assertEquals("乐乐爸爸", text(me.getView(), R.id.tv_name));
        assertEquals("2", text(me.getView(), R.id.tv_follow_num));
        assertEquals("1", text(me.getView(), R.id.tv_fans_num));
        assertEquals("2", text(me.getView(), R.id.tv_like_num));
        // Growth experience 1300 is past the 1200 of the third level.
        assertEquals("土星", text(me.getView(), R.id.tv_vip_lv));
        // My notes load by their own request: wait for the list to show mine.
        assertTrue(TestEnv.waitFor(() -> !me.getChildFragmentManager().getFragments().isEmpty()
                && TestEnv.find(me.getChildFragmentManager().getFragments().get(0).getView(), "周末搭积木") != null));
        assertTrue(backend.served.contains("GET note/noteList"));
    }

    @Test
    public void editingMyProfileSavesTheNicknameAndTheNewAvatar() throws Exception {
        TestEnv.login(backend, "13900000001");
        Screens.imLogin("13900000001");
        // A small temporary file is set as the image picker's gallery pick. Tapping the avatar
        // then uploads it, and its name can be found in the stored URL.
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImagePicker.setGallery(photo.getPath());
        MeFragment me = Screens.openMe();

        click(me.getView().findViewById(R.id.tv_et_info));
        Intent toEdit = started(me.getActivity(), EtBabyInfoActivity.class);
        EtBabyInfoActivity edit = Robolectric.buildActivity(EtBabyInfoActivity.class, toEdit).setup().get();
        // The baby nickname field is only checked, never edited, and it must survive the save
        // unchanged.
        assertEquals("乐乐", ((EditText) edit.findViewById(R.id.et_nick)).getText().toString());
        click(edit.findViewById(R.id.iv_avatar));
        assertTrue(TestEnv.waitFor(() -> backend.served.contains("POST file/upload")));
        // Settling one cycle after the upload request lets its reply be handled before the form is
        // saved.
        TestEnv.settle(1);
        ((EditText) edit.findViewById(R.id.et_user_nick)).setText("乐乐老爸");
        // Saving finishes the screen; only after that are the backend user and the IM profile
        // read.
        click(edit.findViewById(R.id.btn_sure));

        assertTrue(TestEnv.waitFor(edit::isFinishing));
        JsonObject user = backend.user("13900000001");
        // The first upload's URL must become the user's iconUrl, and the IM avatar must be the
        // same local file.
        String avatar = backend.state.getAsJsonArray("uploads").get(0).getAsString();
        assertTrue(avatar.endsWith("/" + photo.getName()));
        assertEquals(avatar, user.get("iconUrl").getAsString());
        assertEquals("乐乐老爸", user.get("userName").getAsString());
        assertEquals("乐乐", user.getAsJsonObject("userMyBabyVo").get("babyNickName").getAsString());
        assertEquals(photo, JMessageClient.getMyInfo().getAvatarFile());
    }

    @Test
    public void myFollowsListUnfollowsAUser() {
        TestEnv.login(backend, "13900000001");
        MeFragment me = Screens.openMe();

        // The follow count opens the user list titled as my follows. The list lives in the
        // screen's first fragment, which is waited for without an assert.
        click(me.getView().findViewById(R.id.layout_follow));
        Intent toList = started(me.getActivity(), CommUserListActivity.class);
        CommUserListActivity screen = Robolectric.buildActivity(CommUserListActivity.class, toList).setup().get();
        assertEquals("我的关注", text(screen.findViewById(R.id.toolbar), R.id.toolbar_title));
        TestEnv.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() > 0);
        RecyclerView users = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        // Row 1 holds user 1202. Unfollowing turns its button back to follow and removes 1202 from
        // user 1201's follows.
        assertEquals("小米妈妈", text(row(users, 1), R.id.tv_title));
        click(row(users, 1).findViewById(R.id.tv_follow));

        assertTrue(TestEnv.waitFor(() -> "关注".equals(text(row(users, 1), R.id.tv_follow))));
        assertFalse(backend.state.getAsJsonObject("follows").getAsJsonArray("1201").contains(new JsonPrimitive(1202)));
    }

    @Test
    public void invitePosterCarriesMyLinkAndIsShared() throws Exception {
        TestEnv.login(backend, "13800138000");
        MeFragment me = Screens.openMe();

        click(me.getView().findViewById(R.id.iv_tab_share));
        Intent toShare = started(me.getActivity(), ShareActivity.class);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, toShare).setup().get();
        // The poster needs the share URL first, and settling one cycle lets its text and code
        // render.
        assertTrue(TestEnv.waitFor(() -> backend.served.contains("GET common/getShareUrl")));
        TestEnv.settle(1);
        assertEquals("用户豆豆妈妈给您推荐", text(share.getWindow().getDecorView(), R.id.mShareTvl));
        // The QR image is read back pixel by pixel and decoded with ZXing. The link must carry the
        // logged-in user's id, 1000, as the inviter.
        Bitmap code = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.barcode_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("http://m.app.example/invite?inviter=1000", link);

        ((Toolbar) share.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.share, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.wechat_btn));
        TestEnv.settle(1);
        assertFalse(sheet.isShowing());
        assertFalse(ShadowToast.showedToast("分享失败"));
    }
}
