/*
 * Renders search results as sections. Header rows come from SectionSearch.getStore and show store
 * name, address, a km distance and image. Content rows come from the item's t field and show
 * product name, daily rent price, market price and main image. The Context passed in serves the
 * Glide loads of both row kinds.
 */
package com.welvaria.app.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.SectionSearch;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.NumberUtil;

import java.util.List;

public class QbSearchAdapter extends BaseSectionQuickAdapter<SectionSearch, BaseViewHolder> {


    /**
     * Scales getLngLat into the kilometre figure shown in header rows.
     */
    private float divisor = 1000f;
    private Context context;

    public QbSearchAdapter(Context context, @Nullable List<SectionSearch> data) {
        // The first layout is for content rows and the second for section headers.
        super(R.layout.item_search_toy, R.layout.item_search_store, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionSearch item) {
        // A null store name becomes empty text; the address is set as it comes.
        helper.setText(R.id.tv_store_name, item.getStore().getStoreName() != null ? item.getStore().getStoreName() : "");
        helper.setText(R.id.tv_store_address, item.getStore().getStoreAddress());
        if(item.getStore().getLngLat() != null){

            // getLngLat is divided by divisor, kept to one decimal and suffixed with km. For
            // example, 2500 becomes "2.5km". When the value is null, the distance text is cleared.
            helper.setText(R.id.tv_distance,  NumberUtil.div(item.getStore().getLngLat().floatValue(), divisor, 1) + "km");
        }else{
            helper.setText(R.id.tv_distance, "");
        }

        ImageView iv_store_img = helper.getView(R.id.iv_store_img);

        GlideApp.with(context).load(item.getStore().getStoreImg()).placeholder(R.drawable.ic_no_image).into(iv_store_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionSearch item) {
        // The fixed run of spaces leaves blank room before the product name in the title text.
        helper.setText(R.id.tv_store_title, "              "+item.t.getProductName());
        // Rent is suffixed with "元/天" and market price prefixed with "￥", both concatenated as
        // returned by the item.
        helper.setText(R.id.tv_rent_price, item.t.getRentPrice() + "元/天");
        helper.setText(R.id.tv_market_price, "￥"+item.t.getMarketPrice());
        ImageView iv_toy_img = helper.getView(R.id.iv_toy_img);

        GlideApp
                .with(context)
                .load(item.t.getSkuMainImgUrl())
                .placeholder(R.drawable.ic_no_image)
                .into(iv_toy_img);

    }
}
