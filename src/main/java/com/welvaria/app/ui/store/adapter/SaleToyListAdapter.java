/*
 * Shows sale toys as cards in the weekly-hot item layout, set up for buying: the size label and
 * add-cart icon are hidden, and a buy button is shown. Each card shows the name, the sale price,
 * the first SKU image and a button background that depends on stock.
 */
package com.welvaria.app.ui.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.SaleToyList;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.AutoHeightImageView;

import java.util.List;

public class SaleToyListAdapter extends BaseQuickAdapter<SaleToyList, BaseViewHolder> {

    private List<SaleToyList> data;

    public SaleToyListAdapter(@Nullable List<SaleToyList> data) {
        super(R.layout.view_home_week_hot_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleToyList item) {
        helper.getView(R.id.tv_size_name).setVisibility(View.GONE);
        helper.setText(R.id.tv_title, item.getProductName() + "");
        helper.setText(R.id.tv_store_price, "￥" + item.getProductPriceEntity().getSalePrice());

        helper.getView(R.id.iv_add_cart).setVisibility(View.GONE);
        TextView tv_buy = helper.getView(R.id.tv_buy);
        // Registering tv_buy here sends its taps to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_buy);
        tv_buy.setVisibility(View.VISIBLE);

        AutoHeightImageView toyImg = helper.getView(R.id.iv_toy_img);
        // get(0) needs at least one SKU image; an empty list throws IndexOutOfBoundsException.
        GlideApp.with(mContext).load(item.getProductSkuImgEntities().get(0).getImgUrl()).placeholder(R.drawable.ic_no_image).centerInside().into(toyImg);
        // Both branches set the background because holders are reused; otherwise the gray button
        // of an out-of-stock toy would carry over to the next item.
        if (item.getProductStockEntity().getStockNum() == 0) {
            tv_buy.setBackgroundColor(ColorUtils.getColor(R.color.bg_gray3));
        } else {
            tv_buy.setBackground(mContext.getResources().getDrawable(R.drawable.sel_red_button));
        }
    }
}
