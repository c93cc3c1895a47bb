package com.welvaria.common.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirm / cancel dialog. An empty title shows no title bar. Each button closes the dialog and
 * then calls its callback.
 */
public class CancelDialog extends AlertDialog {

    public CancelDialog(Context context, String title, String message, IDialogClick click) {
        this(context, title, message, "确定", "取消", click);
    }

    public CancelDialog(Context context, String title, String message, String confirmText, String cancelText,
                        IDialogClick click) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> click.confirmClickCallback());
        setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> click.cancelClickCallBack());
    }
}
