/*
 * Runs the launch screen against a fake backend that setUp starts fresh for each case and tearDown
 * stops. One case seeds a version record so the update check shows its dialog. The other checks
 * routing: first with no session, to the login screen, then after logging in, to the home screen
 * carrying the home type held in the server's config.
 */
package com.welvaria.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.SplashActivity;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Launch, update check, route to login or home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        JsonObject version = new JsonObject();
        version.addProperty("desc", "Rent the new wooden trains");
        version.addProperty("linkUrl", "http://m.app.example/download");
        version.addProperty("forceUpdate", false);
        // The version check answers with this non-forced version record from the backend state,
        // and the dialog is expected to show its description word for word.
        backend.state.add("version", version);

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rent the new wooden trains",
                ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        // The backend's served log records each request as its method followed by its path.
        assertTrue(backend.served.contains("GET common/checkVersion"));
    }

    @Test
    public void routesToLoginOrToHomeWithTheServersHomeType() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No login has happened yet in this case, so the launch screen is expected to go to login.
        assertTrue(TestEnv.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        TestEnv.login(backend, "13800000001");
        // Setting homeType to 2 in the shared config makes the second launch pass 2 through to
        // MainActivity's extras.
        backend.state.getAsJsonObject("homeConfig").addProperty("homeType", 2);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestEnv.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null));
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getExtras().getInt("homeType"));
    }
}
