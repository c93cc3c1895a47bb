/*
 * Shows one row per filter choice: a thumbnail loaded from the item's url, a selection marker
 * shown only when isSelect is true, and a label taken from the name array at the row's layout
 * position.
 */
package com.welvaria.app.ui.moment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import lombok.Data;

public class FilterListAdapter extends BaseQuickAdapter<FilterListAdapter.FilterData, BaseViewHolder> {

    GPUImage gpuImage;
    Context context;

    public FilterListAdapter(List<FilterData> data, GPUImage gpuImage, Context context) {
        super(R.layout.item_filter, data);
        this.gpuImage = gpuImage;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FilterData item) {

        GlideApp.with(mContext)
                .load(item.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.iv_img));

        // Both branches set visibility, since a recycled row would otherwise keep the marker state
        // of the row it showed before.
        if (item.isSelect) {
            helper.getView(R.id.tv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_select).setVisibility(View.GONE);
        }

        // The label depends on position, not on the item: row 0 gets the first of the 17 names and
        // row 16 the last; a row at position 17 or beyond would index past the array and throw.
        helper.setText(R.id.tv_text, item.getName()[helper.getLayoutPosition()]);
    }

    @Data
    public static class FilterData {
        private String url;
        /**
         * Each FilterData gets its own copy of this 17-entry table; convert reads only the entry
         * at the row's position.
         */
        private String[] name = {"原图", "苏黎世", "洛杉矶", "布拉格", "澳门", "香港", "长安",
                "镰仓", "北海道", "布鲁克林", "武汉", "西雅图", "北京", "济州岛", "西西里", "上海", "成都"};
        private boolean isSelect = false;
    }
}
