// Stand-in for XhsEmoticonsKeyboard (not served by any registry): only the members this app calls.
package sj.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * A chat input: a bar with the voice button, the text field, the emoticon button and the send
 * button, above an emoticon panel that the emoticon button opens and closes. Put it at the
 * bottom of a screen, with no children of its own.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {

    private final ImageView mBtnVoice;
    private final EmoticonsEditText mEtChat;
    private final Button mBtnSend;
    private final FuncLayout mLyKvml;
    private final GridView mEmoticonsGrid;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xf5, 0xf5, 0xf5));

        mBtnVoice = new ImageView(context);
        mEtChat = new EmoticonsEditText(context);
        mEtChat.setMaxLines(4);
        TextView btnFace = new TextView(context);
        btnFace.setText("\uD83D\uDE0A");
        btnFace.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        btnFace.setGravity(Gravity.CENTER);
        mBtnSend = new Button(context);
        mBtnSend.setText("发送");

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(6);
        bar.setPadding(padding, padding, padding, padding);
        int iconSize = dp(36);
        bar.addView(mBtnVoice, new LayoutParams(iconSize, iconSize));
        bar.addView(mEtChat, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnFace, new LayoutParams(iconSize, iconSize));
        bar.addView(mBtnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEmoticonsGrid = new GridView(context);
        mEmoticonsGrid.setNumColumns(8);
        mLyKvml = new FuncLayout(context);
        mLyKvml.addView(mEmoticonsGrid);
        mLyKvml.setVisibility(GONE);
        addView(mLyKvml, new LayoutParams(LayoutParams.MATCH_PARENT, dp(200)));

        btnFace.setOnClickListener(v -> {
            if (mLyKvml.getVisibility() == VISIBLE) {
                mLyKvml.setVisibility(GONE);
                openSoftKeyboard();
            } else {
                closeSoftKeyboard();
                mLyKvml.setVisibility(VISIBLE);
                mLyKvml.notifyFuncPop(mLyKvml.getLayoutParams().height);
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The emoticons of the panel; each cell handles its own tap. */
    public void setAdapter(ListAdapter adapter) {
        mEmoticonsGrid.setAdapter(adapter);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    /** Focuses the text field and opens the soft keyboard, which counts as the input popping up. */
    protected void openSoftKeyboard() {
        mEtChat.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEtChat, 0);
        mLyKvml.notifyFuncPop(mLyKvml.getLayoutParams().height);
    }

    private void closeSoftKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(mEtChat.getWindowToken(), 0);
    }

    /** Closes the soft keyboard and the panel. */
    public void reset() {
        closeSoftKeyboard();
        mLyKvml.hideAllFuncView();
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public ImageView getBtnVoice() {
        return mBtnVoice;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }
}
