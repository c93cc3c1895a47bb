package com.welvaria.app.ui.message;

/**
 * Host contract for a comment dialog. The host reads and sets the comment text, sends it, and
 * starts image choice.
 */
public interface DialogFragmentDataCallback {

    String getCommentText();
    void setCommentText(String commentText);
    void sendCommentText(String commentTex);
    void chooseImage();
}
