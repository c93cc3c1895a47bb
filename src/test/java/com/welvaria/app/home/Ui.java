package com.welvaria.app.home;

import static com.welvaria.app.TestEnv.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvaria.app.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Finding, clicking and scrolling to what the toy screens (home feed, search, stores, toy details) show. */
final class Ui {

    private Ui() {
    }

    /** The home screen as the login leaves it, with the toy home (homeType 1) in slot 0. */
    static MainActivity main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("homeType", 1);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The text of the view with that id in a view or an activity. */
    static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The adapter position of the row that shows that text, scrolling down to it. */
    static int position(RecyclerView list, String text) {
        return list.getChildAdapterPosition(scrollTo(list, text));
    }

    /** The view's left edge on screen. */
    static int left(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    /** Clicks the view, or the nearest parent that listens for clicks. */
    static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap (down, up) on the list at the middle of that view, for lists that listen to touches. */
    static void tap(RecyclerView list, View view) {
        View row = row(list, view);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last shown TextView with that text, e.g. an item that repeats its section's title. */
    static TextView last(View root, String text) {
        TextView found = null;
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().trim().equals(text)) {
            found = (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView next = last(((ViewGroup) root).getChildAt(i), text);
                if (next != null) found = next;
            }
        }
        return found;
    }

    /** The shown window (a popup or dialog) that holds a view with that id. */
    static View popup(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        View found = null;
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.isShown() && root.findViewById(id) != null) found = root;
        }
        return found;
    }

    /** The view's top edge on screen. */
    static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Scrolls the list down until a row shows that text, waiting for pages to load; returns its row,
     * or null once the list can scroll no further without it.
     */
    static View scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < 60; i++) {
            for (int w = 0; w < 10 && find(list, text.trim()) == null; w++) pause();
            TextView found = find(list, text.trim());
            if (found != null) return row(list, found);
            if (!list.canScrollVertically(1)) return null;
            list.scrollBy(0, 400);
        }
        return null;
    }

    /** Runs the main looper for a moment while the network's threads answer. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row that holds the view. */
    static View row(RecyclerView list, View view) {
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }
}
