/*
 * Click listener that dismisses the BottomSavePop passed to its constructor, whichever view it is
 * attached to.
 */
package com.welvaria.app.ui.message;

import android.view.View;

class BottomSavePopDismissListener implements View.OnClickListener {
    final BottomSavePop popup;

    BottomSavePopDismissListener(BottomSavePop popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
