/*
 * Binds each Toy to a draggable appointment row with its first SKU image, product name and
 * description, and registers the detail and cancel buttons for child click callbacks.
 */
package com.welvaria.app.ui.me.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Toy;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

/**
 * 预约列表适配器
 */

public class AppointmentAdapter extends BaseItemDraggableAdapter<Toy, BaseViewHolder> {

    public AppointmentAdapter(@Nullable List<Toy> data) {
        super(R.layout.view_appointment_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Toy item) {
        ImageView photoIv = (ImageView) helper.getView(R.id.photo_iv);
        TextView titleTv = (TextView) helper.getView(R.id.title_tv);
        TextView subtitleTv = (TextView) helper.getView(R.id.subtitle_tv);

        // Both buttons report through the same child click listener, so the host tells them apart
        // by view id.
        helper.addOnClickListener(R.id.rent_detail_btn);
        helper.addOnClickListener(R.id.rent_cancel_btn);

        // The first image is used only when the image list exists and is non-empty. Otherwise the
        // no-image drawable itself is loaded, which also replaces any image left on a recycled
        // row.
        if (item.getSkuImgVos() != null && item.getSkuImgVos().size() > 0) {
            GlideApp.with(mContext).load(item.getSkuImgVos().get(0).getImgUrl()).placeholder(R.drawable.ic_no_image).fitCenter().into(photoIv);
        } else {
            GlideApp.with(mContext).load(R.drawable.ic_no_image).fitCenter().into(photoIv);
        }

        titleTv.setText(item.getProductName());
        subtitleTv.setText(item.getProductDesc());
    }

}
