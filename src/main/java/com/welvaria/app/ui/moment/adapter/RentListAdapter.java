/*
 * Lists rental items in the product row layout: a circular image loaded from getSkuMainImgUrl,
 * with ic_no_image shown while loading, and the product name. Each bind starts a new Glide request
 * on the view, which replaces the request left from the row the view showed before.
 */
package com.welvaria.app.ui.moment.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentRent;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.CircleImageView;

import java.util.List;

public class RentListAdapter extends BaseQuickAdapter<MomentRent, BaseViewHolder> {

    public RentListAdapter(List<MomentRent> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentRent item) {
        final CircleImageView iv = helper.getView(R.id.iv_img);
        GlideApp.with(mContext)
                .load(item.getSkuMainImgUrl())
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);

        helper.setText(R.id.tv_name, item.getProductName());
    }
}
