/*
 * launch builds each activity in turn, lets TestEnv.settle run the clock, and hands it to show;
 * show prints a header, lists views through dump and draws the decor view into a PNG. The next
 * intent comes from the activity's shadow.
 */
package com.welvaria.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvaria.server.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: the backend stand-in on 127.0.0.1, then the manifest's LAUNCHER activity in
 * Robolectric; lets the clock run, follows each activity it starts (a few at most), prints each
 * screen's visible views and writes target/screenshots/NN-Activity.png. Not matched by Surefire's
 * default includes, so `mvn test` skips it; run it with:  mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Backend backend = TestEnv.backend();
        System.out.println("Backend stand-in: " + backend.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Ends after four screens, when no launcher activity exists, or when the last activity
        // started nothing.
        for (int n = 1; n <= 4 && intent != null; n++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // settle(5) runs the main looper for about 1.5 s of wall time (5 × 300 ms) so replies
            // land, then moves the clock 5 s ahead.
            TestEnv.settle(5);
            show(n, activity);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        backend.stop();
    }

    private static void show(int n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println(String.format("%02d %s (%s)", n, activity.getClass().getName(),
                activity.getApplication().getClass().getSimpleName()));
        dump(root, "  ");
        // createBitmap throws on a zero width or height, so this needs the window laid out by
        // setup() at the qualifiers' 360×640 dp, 720×1280 px at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot.dir property overrides the folder; n = 3 gives the prefix 03-, so files
        // sort in visit order.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"),
                String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // A view that is not visible is skipped with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        // getResourceEntryName throws for ids with no resource entry, such as those from
        // View.generateViewId; those views print without an id.
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // id without a resource name
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Unprinted groups are still walked, so indentation tracks tree depth.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
