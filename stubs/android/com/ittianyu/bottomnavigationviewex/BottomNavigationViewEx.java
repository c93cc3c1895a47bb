// Stand-in for BottomNavigationViewEx (com.github.ittianyu:BottomNavigationViewEx, not served by any registry): only the members this app calls.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.lang.reflect.Field;

/**
 * Material's BottomNavigationView with per-item settings and index-based selection. Where material
 * 1.2 has no public setter (label sizes, icon views, icon top margin), the item views' private
 * fields are used.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With false, the selected item's label no longer grows and its icon no longer moves up: both
     * labels get the unselected size. True leaves the items as they are.
     */
    public void enableAnimation(boolean enable) {
        if (enable) {
            return;
        }
        for (int i = 0; i < getMenu().size(); i++) {
            BottomNavigationItemView item = getBottomNavigationItemView(i);
            TextView smallLabel = getField(item, "smallLabel");
            TextView largeLabel = getField(item, "largeLabel");
            largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallLabel.getTextSize());
            setField(item, "shiftAmount", 0f);
            setField(item, "scaleUpFactor", 1f);
            setField(item, "scaleDownFactor", 1f);
        }
        getMenuView().updateMenuView();
    }

    /** Shifting mode shows only the selected item's label; off, every label is shown. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** Item shifting moves the items sideways when the selection changes. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** Sets the icon size of one item, in dp. */
    public void setIconSizeAt(int position, float width, float height) {
        View icon = getField(getBottomNavigationItemView(position), "icon");
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.width = dp2px(getContext(), width);
        params.height = dp2px(getContext(), height);
        icon.setLayoutParams(params);
    }

    public void setIconTintList(int position, ColorStateList tint) {
        getBottomNavigationItemView(position).setIconTintList(tint);
    }

    /** Sets the space above one item's icon, in px; it holds in both the selected and normal state. */
    public void setIconMarginTop(int position, int marginTop) {
        setField(getBottomNavigationItemView(position), "defaultMargin", marginTop);
        getMenuView().updateMenuView();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Index of the selected item. */
    public int getCurrentItem() {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    /** Selects the item at index as a tap would, so the item selected listener is asked first. */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    /** Index of item in the menu, or -1. */
    public int getMenuItemPosition(MenuItem item) {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == item.getItemId()) {
                return i;
            }
        }
        return -1;
    }

    /** The view of the item at position (found by its menu item id, also when a badge wraps it). */
    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return findViewById(getMenu().getItem(position).getItemId());
    }

    /** The menu view is the first child that BottomNavigationView adds. */
    private BottomNavigationMenuView getMenuView() {
        return (BottomNavigationMenuView) getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static <T> T getField(BottomNavigationItemView item, String name) {
        try {
            Field field = BottomNavigationItemView.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(BottomNavigationItemView item, String name, Object value) {
        try {
            Field field = BottomNavigationItemView.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(item, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
