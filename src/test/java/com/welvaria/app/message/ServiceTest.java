/*
 * Drives the two ways into customer service under Robolectric, against a backend that each test
 * starts and logs into. Tapping the service icon on the home screen opens a browser screen.
 * Launching the main screen with a notification extra hands off to the chat screen. The tearDown
 * method closes the screens opened through Msg, then stops the backend.
 */
package com.welvaria.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity2;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.browser.CustomServiceActivity;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Customer service, from the home icon and from a QiYu notification. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend is created before login because TestEnv.login takes it as an argument.
        backend = TestEnv.backend();
        TestEnv.login(backend, "13800138000");
    }

    @After
    public void tearDown() throws Exception {
        Msg.closeAll();
        backend.stop();
    }

    /**
     * Does a depth-first search for the first TextView whose whole text equals the given text. It
     * returns null when nothing matches. Unlike NoteScreens.text, it neither skips hidden views
     * nor accepts partial matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theServiceIconOpensTheServicePageAndANotificationTheServiceChat() {
        MainActivity main = Msg.main();
        View home = main.findFragment(HomeFragment.class).getView();
        // The label may not exist when the fragment first shows, so the test waits for it before
        // clicking.
        assertTrue(TestEnv.waitFor(() -> find(home, "客服咨询") != null));
        // The click goes to the label's parent, the icon cell that holds it, not to the TextView
        // itself.
        TestEnv.click((View) find(home, "客服咨询").getParent());
        CustomServiceActivity service = Msg.next(main, CustomServiceActivity.class);
        // The page's WebView is taken as the first child of the container, since it has no id to
        // find it by.
        WebView page = (WebView) ((ViewGroup) service.findViewById(R.id.container)).getChildAt(0);
        assertEquals("https://m.app.example/service", shadowOf(page).getLastLoadedUrl());

        // Only the notification-content extra is set. The next activity started by the opened main
        // screen must be the chat screen.
        MainActivity opened = Msg.open(MainActivity.class,
                new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN", "1"));
        assertEquals(ServiceMessageActivity2.class.getName(),
                shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }
}
