/*
 * Robolectric tests that drive the account screens through their views against a Backend that runs
 * for each test, then check both the screen and the Backend's recorded state. The state checked
 * includes issued tokens, pending SMS codes, users and social bindings. A typical test presses
 * controls with click, which drains the main looper. It fetches the Intent of the next screen with
 * next and builds that activity from the Intent when it must go on. It then checks Prefs, the User
 * object cached by FileUtil, and the Backend. Setup and teardown give each test its own Backend,
 * so codes and tokens never leak between tests.
 */
package com.welvaria.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.SplashActivity;
import com.welvaria.app.ui.account.BindActivity;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.me.AboutActivity;
import com.welvaria.app.ui.me.SettingsActivity;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in by SMS or voice code, baby profile, WeChat login with phone binding, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Seeded with a baby profile. */
    private static final String SEEDED = "13800138000";
    /**
     * A phone with no profile seeded in the Backend, so logging in with it goes through the
     * first-login baby form.
     */
    private static final String NEW_PHONE = "13912345678";

    /**
     * The Robolectric application, used as the context for Prefs and FileUtil, which persist
     * across the activities a test builds.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private Backend backend;

    /**
     * Each test gets its own Backend from TestEnv, and tearDown stops it.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
    }

    /**
     * Stopping the Backend here ends it even when an assertion in the test has failed.
     */
    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * A full SMS login with the seeded phone, checked on the screen, in Prefs, in the user cache
     * and in the Backend.
     */
    @Test
    public void smsCodeLogsInAndGoesHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logInBySms(login, SEEDED);

        // next waits for the start, because LoginActivity only navigates once the login response
        // arrives.
        Intent next = next(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("homeType", 0));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // backend.tokens maps each issued token to its phone, so this shows that the token stored
        // in Prefs was issued for this phone.
        assertEquals(SEEDED, backend.tokens.get(Prefs.with(app).read("token")));
        // The seeded user already has a baby profile, so the babyInfo flag is set and no baby form
        // appears.
        assertTrue(Prefs.with(app).readBoolean("babyInfo"));
        // A code works only once: a successful login removes it from smsCodes.
        assertFalse("the code is used up", codes().has(SEEDED));
        // The User object is written to the cache after login returns, so the test waits for it
        // before reading its name.
        assertTrue(TestEnv.waitFor(() -> FileUtil.readObject(app, "User") != null));
        assertEquals("豆豆妈妈", ((User) FileUtil.readObject(app, "User")).getUserName());
        assertEquals(SEEDED, JMessageClient.getMyInfo().getUserName());
    }

    /**
     * A first login with no baby profile opens the form in a popup window. The test fills the
     * form, picks a birthday and a sex, and confirms that the Backend saved each field.
     */
    @Test
    public void firstLoginAsksForTheBabyProfile() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logInBySms(login, NEW_PHONE);
        // popup("") matches the form while its birthday text is still empty, which is how it
        // appears after the first login.
        assertTrue(TestEnv.waitFor(() -> popup("") != null));
        View form = popup("");
        ((EditText) form.findViewById(R.id.et_user_nick)).setText("朵朵妈妈");
        ((EditText) form.findViewById(R.id.et_nick)).setText("朵朵");
        // Tapping the birthday field opens a date picker dialog, which ShadowDialog reports as the
        // latest dialog.
        form.findViewById(R.id.tv_birthday).performClick();

        // DatePicker months start at zero, so month index 2 is the third month, which the form
        // then shows as 03.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) find(picker.getWindow().getDecorView(), DatePicker.class, null)).updateDate(2021, 2, 15);
        // Finds the dialog's confirm button by its text, because it has no id the test can use.
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        // Searching for the form again by its new birthday text shows the pick reached it. The
        // nickname check then shows that the form kept what was typed.
        assertTrue(TestEnv.waitFor(() -> popup("2021-03-15") != null));
        View filled = popup("2021-03-15");
        assertEquals("朵朵", ((EditText) filled.findViewById(R.id.et_nick)).getText().toString());
        // frame_girl is what the Backend then stores as babySex 1.
        filled.findViewById(R.id.frame_girl).performClick();
        filled.findViewById(R.id.btn_sure).performClick();

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(Prefs.with(app).readBoolean("babyInfo"));
        JsonObject user = backend.user(NEW_PHONE);
        assertEquals("朵朵妈妈", user.get("userName").getAsString());
        JsonObject baby = user.getAsJsonObject("userMyBabyVo");
        assertEquals("朵朵", baby.get("babyNickName").getAsString());
        // babyDirthDay is the key exactly as the Backend stores it.
        assertEquals("2021-03-15", baby.get("babyDirthDay").getAsString());
        assertEquals(1, baby.get("babySex").getAsInt());
    }

    /**
     * A WeChat login with no binding goes to BindActivity, carrying the openId. Binding a phone by
     * SMS code records the binding and logs in. A second WeChat login then goes straight to
     * MainActivity.
     */
    @Test
    public void weChatLoginBindsAPhoneThenGoesStraightIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_wechat_login);
        Intent toBind = next(login);
        assertEquals(BindActivity.class.getName(), toBind.getComponent().getClassName());
        assertEquals("wx-openid-1", toBind.getStringExtra("openId"));
        // LoginActivity finishes itself when it hands off to binding.
        assertTrue(login.isFinishing());

        // BindActivity is built from the same Intent, so it receives the openId extra.
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, toBind).setup().get();
        type(bind, R.id.mobile_et, SEEDED);
        click(bind, R.id.send_btn);
        assertTrue(TestEnv.waitFor(() -> codes().has(SEEDED)));
        type(bind, R.id.sms_et, codes().get(SEEDED).getAsString());
        click(bind, R.id.login_btn);
        assertTrue(TestEnv.waitFor(bind::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // socialBindings keys join a leading 1 and the openId with a colon, and the value is the
        // bound phone.
        assertEquals(SEEDED, backend.state.getAsJsonObject("socialBindings").get("1:wx-openid-1").getAsString());
        assertEquals(SEEDED, backend.tokens.get(Prefs.with(app).read("token")));
        assertTrue(TestEnv.waitFor(() -> FileUtil.readObject(app, "User") != null));

        // A fresh LoginActivity: the binding is now on the Backend, so this WeChat login skips
        // BindActivity.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.iv_wechat_login);
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    /**
     * Walks through the settings screen in order: about, privacy page, clearing the cache, then
     * logout. The splash screen is checked last, to show that the logout persisted.
     */
    @Test
    public void settingsOpenPagesClearTheCacheAndLogOut() {
        // TestEnv.login gives the seeded phone a session before any settings screen is built.
        TestEnv.login(backend, SEEDED);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        click(settings, R.id.about_tv);
        // Each next call takes the latest started Intent, so the about and privacy starts are read
        // one after the other.
        Intent about = next(settings);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutPage = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("V1.0.0",
                ((TextView) aboutPage.findViewById(R.id.version_tv)).getText().toString());

        click(settings, R.id.privacy_tv);
        Intent web = next(settings);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.app.example/html/privacy.html", web.getStringExtra("url"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());

        // Seeds an entry in the disk cache, which clear_cache_tv must then remove.
        CacheDiskUtils.getInstance().put("recent", "wooden train");
        click(settings, R.id.clear_cache_tv);
        assertNull(CacheDiskUtils.getInstance().getString("recent"));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        // Logout resets the Login flag, sets the token to an empty string and deletes the cached
        // User.
        click(settings, R.id.logout_btn);
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertFalse(Prefs.with(app).readBoolean("Login"));
        assertEquals("", Prefs.with(app).read("token"));
        assertNull(FileUtil.readObject(app, "User"));
        // SplashActivity reads the state persisted by logout and routes to LoginActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    /**
     * Phone checks in LoginActivity run before any request, for all three buttons.
     */
    @Test
    public void phoneChecksStopTheRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With an empty phone field, the send button shows the empty-phone toast.
        click(login, R.id.tv_send_sms);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the format check, for both the voice button and the login button.
        type(login, R.id.mobile_et, "1391234");
        click(login, R.id.tv_voice_sms);
        assertEquals("请检查手机号是否正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.sms_et, "123456");
        click(login, R.id.btn_login);
        assertEquals("请检查手机号是否正确", ShadowToast.getTextOfLatestToast());
        // settle lets any late request through before checking that the Backend served nothing and
        // issued no code.
        TestEnv.settle(1);
        assertTrue(backend.served.isEmpty());
        assertEquals(0, codes().size());
    }

    /**
     * A voice code that does not match is refused. The code stays valid, and nothing is logged in.
     */
    @Test
    public void wrongVoiceCodeIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mobile_et, NEW_PHONE);
        click(login, R.id.tv_voice_sms);
        assertTrue(TestEnv.waitFor(() -> codes().has(NEW_PHONE)));
        // After a code is sent, the voice button shows a countdown label that starts with 重获(.
        assertTrue(TestEnv.waitFor(() -> ((TextView) login.findViewById(R.id.tv_voice_sms)).getText().toString().startsWith("重获(")));
        String code = codes().get(NEW_PHONE).getAsString();
        // Picks a six-digit code that always differs from the real one: if the code is 111111, it
        // types 222222, and otherwise 111111.
        type(login, R.id.sms_et, code.equals("111111") ? "222222" : "111111");
        click(login, R.id.btn_login);

        assertTrue(TestEnv.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(Prefs.with(app).readBoolean("Login"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed attempt does not use up the code, so smsCodes still holds the same value.
        assertEquals(code, codes().get(NEW_PHONE).getAsString());
        assertTrue(backend.tokens.isEmpty());
    }

    /**
     * Clearing the Backend's tokens after login leaves the stored token unknown to it. The next
     * call that needs a session is refused, and the app returns to login.
     */
    @Test
    public void expiredSessionAsksToLogInAgain() {
        TestEnv.login(backend, SEEDED);
        backend.tokens.clear();
        Intent intent = new Intent(app, ToyDetailsActivity.class).putExtra("skuId", "101").putExtra("storeId", 1);
        ToyDetailsActivity toy = Robolectric.buildActivity(ToyDetailsActivity.class, intent).setup().get();
        // Waits for the product request to be served, then settles, so the page has loaded before
        // the favourite tap.
        assertTrue(TestEnv.waitFor(() -> backend.served.contains("POST product/info")));
        TestEnv.settle(1);
        click(toy, R.id.layout_fav);

        assertEquals(LoginActivity.class.getName(), next(toy).getComponent().getClassName());
        assertFalse(Prefs.with(app).readBoolean("Login"));
        // The favourite request reached the Backend but recorded nothing, so the user has no favs
        // key.
        assertTrue(backend.served.contains("POST user/doFav"));
        assertFalse(backend.user(SEEDED).has("favs"));
    }

    /**
     * The Backend's pending codes, keyed by phone, with each code as a string. A key is present
     * only until its code is used.
     */
    private JsonObject codes() {
        return backend.state.getAsJsonObject("smsCodes");
    }

    /** Types the phone, asks for a text message, then types the code the stand-in sent and logs in. */
    private void logInBySms(LoginActivity login, String phone) {
        // The code is read back from the Backend's state, so the test never needs to know how
        // codes are made.
        type(login, R.id.mobile_et, phone);
        click(login, R.id.tv_send_sms);
        assertTrue(TestEnv.waitFor(() -> codes().has(phone)));
        type(login, R.id.sms_et, codes().get(phone).getAsString());
        click(login, R.id.btn_login);
    }

    /**
     * Sets the text directly, without focus or a keyboard, which is enough for the screens' checks
     * to read it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper runs the work the click posted, such as toasts and activity starts,
     * before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * peekNextStartedActivity leaves the Intent in the queue, which keeps the wait from consuming
     * it. getNextStartedActivity then removes it, so a later call returns the start after it. A
     * screen that never navigates fails the waitFor assertion.
     */
    private static Intent next(Activity activity) {
        assertTrue(TestEnv.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The shown baby form whose birthday reads so. */
    private static View popup(String birthday) {
        // The form lives in its own window, outside any activity's view tree, so the search covers
        // every root that WindowManagerGlobal tracks.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            TextView day = root.findViewById(R.id.tv_birthday);
            // isShown skips a dismissed form whose root is still listed. Returns null when no
            // shown root's birthday text equals the argument.
            if (day != null && root.isShown() && birthday.equals(day.getText().toString())) return root;
        }
        return null;
    }

    /** The first view of that type (and text, when given) under root. */
    private static View find(View root, Class<?> type, String text) {
        // A pre-order, depth-first walk that returns the first match. When text is given, the cast
        // assumes type is TextView or a subclass of it.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
