package com.welvaria.app.ui.moment;

/**
 * Host contract for a comment dialog. The host keeps the draft text between openings and sends
 * the comment.
 */
public interface DialogFragmentDataCallback {

    String getCommentText();
    void setCommentText(String commentText);
    void sendCommentText(String commentTex);
}
