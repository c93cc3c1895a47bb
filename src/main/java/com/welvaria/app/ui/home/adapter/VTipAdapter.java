/*
 * Draws the single footer row at the bottom of the home list, which shows either a loading state
 * or an end-of-list message depending on hasMore.
 */
package com.welvaria.app.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.common.util.DensityUtil;

public class VTipAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private HomeFragment context;
    private int mViewTypeItem;
    /**
     * True by default, so the footer shows the loading state until setData(false) is called.
     */
    private boolean hasMore = true;

    public VTipAdapter(HomeFragment context, int type) {
        this.context = context;
        this.mViewTypeItem = type;
    }

    public void setData(boolean hasMore) {
        // Only stores the flag; the row reflects it the next time it is bound.
        this.hasMore = hasMore;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        int margin = DensityUtil.dip2px(context.getActivity(), 7.0F);
        // 7dp above and below, with no side margins.
        singleLayoutHelper.setMargin(0, margin, 0, margin);
        return singleLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context.getActivity()).inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // When more can load, the text reads "load more" and the progress bar is visible.
        // Otherwise the end-of-list text is shown and the bar is GONE, so it takes no space.
        if (hasMore) {
            holder.setText(R.id.tv, "加载更多");
            holder.getView(R.id.pb).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv, "我是有底线的，玩具是无限的！");
            holder.getView(R.id.pb).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever hasMore is.
        return 1;
    }
}
