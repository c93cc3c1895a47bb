/*
 * Shows a list of image URLs as thumbnails in a five-column grid and opens PreviewActivity with
 * the tapped URL. setData replaces the list and triggers a rebind. The bind loads each URL with
 * Glide and attaches a click handler to the image.
 */
package com.welvaria.app.ui.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.ui.me.PreviewActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.widget.AutoHeightImageView;

import java.util.ArrayList;
import java.util.List;

public class VODPhotoAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Activity context;

    private List<String> data = new ArrayList<>();

    public VODPhotoAdapter(Activity context) {
        this.context = context;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Five spans per row: seven photos fill one row of five and a second row of two.
        GridLayoutHelper helper = new GridLayoutHelper(5);
        helper.setMargin(0, DensityUtil.dip2px(context, 10), 0, 0);
        return helper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_order_detail_photo, parent, false));
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        AutoHeightImageView img = holder.getView(R.id.iv_img);
        // The placeholder shows until the URL finishes loading or if it fails.
        GlideApp.with(context).load(data.get(position)).placeholder(R.drawable.ic_no_image).into(img);
        // The URL is read from the current list at tap time, using the position fixed at bind
        // time, and sent under the extra key url.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PreviewActivity.class);
                intent.putExtra("url", data.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setData yields zero cells.
        return data != null ? data.size() : 0;
    }
}
