/*
 * Sends a notification-opened broadcast through the push receiver while a user is logged in, and
 * checks the two-step hand-off it starts. The receiver launches the main screen with the message
 * type. The main screen is then built from that same intent and opens the web screen on the link
 * carried inside the extras. The backend started for the test is stopped at the end.
 */
package com.welvaria.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.common.jpush.MyReceiver;
import com.welvaria.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification opens the app on the page its extras name. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void openedCmsNotificationOpensTheWebPageFromMain() throws Exception {
        Backend backend = TestEnv.backend();
        TestEnv.login(backend, "13800000002");
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The extra is JSON whose content field is itself a JSON string, which is why the escaping
        // is doubled; message type 2 carries the page link inside that content.
        push.putExtra("cn.jpush.android.EXTRA",
                "{\"msgType\":\"2\",\"content\":\"{\\\"cmsLinkUrl\\\":\\\"http://m.app.example/cmsPage?id=7\\\"}\"}");
        new MyReceiver().onReceive(app, push);

        // the app is in the foreground here, so the receiver opens MainActivity itself
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals("2", toMain.getStringExtra("msgType"));

        // MainActivity is built from the receiver's own intent, so it receives the same message
        // type and content the receiver passed on.
        Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertTrue(TestEnv.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent toWeb = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), toWeb.getComponent().getClassName());
        assertEquals("http://m.app.example/cmsPage?id=7", toWeb.getStringExtra("url"));
        backend.stop();
    }
}
