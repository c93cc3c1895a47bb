package com.welvaria.app.ui.moment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.welvaria.app.R;
import com.welvaria.common.util.ToastUtil;

/**
 * Bottom input dialog for a comment or a reply. Its host activity implements
 * DialogFragmentDataCallback: the dialog opens with the host's draft, hands the draft back when
 * it closes, and sends the text through the host.
 */
public class CommentDialogFragment extends DialogFragment {

    private String hint = "写评论";
    private EditText etComment;

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogFragmentDataCallback host = (DialogFragmentDataCallback) getActivity();
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_comment);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        etComment = dialog.findViewById(R.id.et_comment);
        etComment.setHint(hint);
        etComment.setText(host.getCommentText());
        dialog.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etComment.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    ToastUtil.showShort("请输入评论内容");
                    return;
                }
                host.sendCommentText(text);
                // The sent text is no draft any more: the host gets "" when the dialog closes.
                etComment.setText("");
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((DialogFragmentDataCallback) getActivity()).setCommentText(etComment.getText().toString());
        super.onDismiss(dialog);
    }
}
