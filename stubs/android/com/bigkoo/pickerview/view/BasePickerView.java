// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A dialog at the bottom of the screen: a bar with cancel, the title and confirm, above the
 * picker's wheels. Confirm closes it and hands the choice on; cancel only closes it.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    /** The subclass puts its wheels in here. */
    protected final LinearLayout contentContainer;
    private final Dialog dialog;
    private View clickView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(newBarText(context, "取消", options.textSizeSubmitCancel));
        TextView title = newBarText(context, options.textContentTitle, options.textSizeTitle);
        title.setTextColor(options.textColorTitle);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView submit = newBarText(context, "确定", options.textSizeSubmitCancel);
        bar.addView(submit);

        contentContainer = new LinearLayout(context);
        contentContainer.setGravity(Gravity.CENTER);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(contentContainer);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        bar.getChildAt(0).setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit(clickView);
        });
    }

    private static TextView newBarText(Context context, String text, int textSizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Hands the confirmed choice to the listener; v is the view given to show, or null. */
    protected abstract void onSubmit(View v);

    public void show() {
        show(null);
    }

    /** Shows the picker; v is handed back with the choice. */
    public void show(View v) {
        clickView = v;
        dialog.show();
    }
}
