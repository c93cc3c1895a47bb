package com.welvaria.app.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.moment.MomentActivity;
import com.welvaria.app.ui.moment.PostMomentActivity;
import com.welvaria.app.ui.moment.PreviewPictureActivity;
import com.welvaria.server.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What the posting tests share: following the screens a flow starts, picking in a picker, finding rows. */
final class Steps {

    /** Every screen the flow opened, to be destroyed after the test (their event subscriptions outlive it otherwise). */
    final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens the screen, first destroying those that have finished, as the system does. */
    <T extends Activity> T open(Class<T> cls, Intent intent) {
        opened.removeIf(c -> c.get().isFinishing() && c.pause().stop().destroy() != null);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen that `from` started last, opened as the user would see it. */
    <T extends Activity> T next(Activity from, Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /**
     * Opens the picker that `from` started for a result, lets `choose` pick in it, and hands the picker's result back
     * to `from`.
     */
    <T extends Activity> void pick(Activity from, Class<T> cls, java.util.function.Consumer<T> choose) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        T picker = open(cls, started.intent);
        choose.accept(picker);
        TestEnv.waitFor(picker::isFinishing);
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** From the home screen's "+" through the picker (and, for photos, the preview) to the post screen. */
    PostMomentActivity toPost(MainActivity main, boolean video) {
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fab).performClick();
        MomentActivity moment = next(main, MomentActivity.class);
        moment.findViewById(video ? R.id.tv_video : R.id.tv_photo).performClick();
        if (video) return next(moment, PostMomentActivity.class);
        PreviewPictureActivity preview = next(moment, PreviewPictureActivity.class);
        preview.findViewById(R.id.nextBtn).performClick();
        return next(preview, PostMomentActivity.class);
    }

    void destroy() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** Clicks the list's row that shows that text, once the list shows it. */
    static void clickRow(RecyclerView list, String text) {
        TestEnv.waitFor(() -> TestEnv.find(list, text) != null);
        TestEnv.click(TestEnv.row(list, text));
    }

    /** The first EditText under the view. */
    static android.widget.EditText editor(View root) {
        if (root instanceof android.widget.EditText) return (android.widget.EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.EditText found = editor(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A picture file as the gallery holds it. */
    static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** The newest note in the stand-in. */
    static JsonObject lastNote(Backend backend) {
        return backend.state.getAsJsonArray("notes").get(backend.state.getAsJsonArray("notes").size() - 1).getAsJsonObject();
    }
}
