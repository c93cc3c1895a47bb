package com.welvaria.app.ui.moment;

import android.content.Context;
import android.view.View;

import com.welvaria.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup asking for the name of a new album; the caller reads et_name and handles
 * tv_create_new.
 */
public class PopCreateAlbum extends BasePopupWindow {

    public PopCreateAlbum(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_create_album);
    }
}
