package com.welvaria.common.widget.tag;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for the text of a new tag. "确定" hands the trimmed text to the callback, which may be
 * empty; "取消" just closes.
 */
public class ViewDialogFragment extends DialogFragment {

    public interface Callback {
        void onClick(String data);
    }

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(requireContext());
        input.setSingleLine();
        input.setHint("输入标签");
        return new AlertDialog.Builder(requireContext())
                .setTitle("添加标签")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mCallback != null) {
                        mCallback.onClick(input.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
