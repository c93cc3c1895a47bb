package com.welvaria.common.keyword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * The app's emoticon keyboard: the library one, opened on demand by screens that show it only
 * while a comment is being written.
 */
public class SimpleUserdefEmoticonsKeyBoard extends XhsEmoticonsKeyBoard {

    public SimpleUserdefEmoticonsKeyBoard(Context context) {
        super(context);
    }

    public SimpleUserdefEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The whole input, for showing and hiding it. */
    public View getView() {
        return this;
    }

    /** Starts typing: focuses the text field and opens the soft keyboard. */
    public void show() {
        openSoftKeyboard();
    }
}
