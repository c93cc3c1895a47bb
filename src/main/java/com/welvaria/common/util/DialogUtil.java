package com.welvaria.common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Untitled dialogs around a caller-built content view. The dialogs are returned unshown.
 */
public class DialogUtil {

    /**
     * A full-width sheet at the bottom of the screen; a touch outside cancels it. The view may
     * have been shown by an earlier sheet: it is moved into the new one.
     */
    public static Dialog bottomSheetDialog(Context context, View view) {
        Dialog dialog = createDialog(context, view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * A centred dialog; back and outside touches cancel it only when cancelable.
     */
    public static Dialog sweetDialog(Context context, View view, boolean cancelable) {
        Dialog dialog = createDialog(context, view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    private static Dialog createDialog(Context context, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
