package com.welvaria.app.ui.message;

/**
 * Host contract for a comment dialog that can also start image choice; the text part is the
 * moment one.
 */
public interface DialogFragmentDataCallback extends com.welvaria.app.ui.moment.DialogFragmentDataCallback {

    void chooseImage();
}
