package com.welvaria.app.note;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.welvaria.app.TestEnv;

/** Finding what a screen shows: views by text, popups by a view they hold, the next screen started. */
final class NoteScreens {

    private NoteScreens() {
    }

    /** The first shown view under root whose text contains the given text, or null. */
    static TextView text(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    static boolean shows(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text) != null;
    }

    /** The shown window (a popup or a dialog) that holds a view of that id, or null. */
    static View window(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.isShown() && root.findViewById(id) != null && root.findViewById(id).isShown()) return root;
        }
        return null;
    }

    /** Waits for the screen that the activity starts next, and takes it. */
    static Intent next(Activity activity) {
        assertTrue(TestEnv.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }
}
