package com.welvaria.app.ui.moment;

import android.content.Context;
import android.view.View;

import com.welvaria.app.R;

/**
 * Bottom share sheet of a note: the share targets, the owner's hide/show entry (hidden until the
 * caller shows it) and report. The caller wires each entry.
 */
public class BottomSharePop extends razerdp.basepopup.BasePopupWindow {

    public BottomSharePop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_bottom_share);
    }
}
