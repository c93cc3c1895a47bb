/*
 * Lists products with a circular image and the product name; the image is the first SKU image when
 * the product has any, and the ic_no_image drawable otherwise.
 */
package com.welvaria.app.ui.moment.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentProduct;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.CircleImageView;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<MomentProduct, BaseViewHolder> {

    public ProductListAdapter(List<MomentProduct> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentProduct item) {
        CircleImageView iv = helper.getView(R.id.iv_img);
        if (item.getProductSkuImgEntities() != null && item.getProductSkuImgEntities().size() > 0) {
            GlideApp.with(mContext)
                    .load(item.getProductSkuImgEntities().get(0).getImgUrl())
                    .placeholder(R.drawable.ic_no_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv);
        } else {
            // Clearing first cancels any Glide request still tied to this recycled view, so an
            // image meant for an earlier row cannot land after the placeholder is set. Both a null
            // and an empty SKU list take this branch.
            GlideApp.with(mContext).clear(iv);
            iv.setImageResource(R.drawable.ic_no_image);
        }

        helper.setText(R.id.tv_name, item.getProductName());
    }
}
