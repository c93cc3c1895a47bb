/*
 * Shows each search-history string as a row's text and, as a FlexibleDividerDecoration visibility
 * provider, hides the divider at position 0.
 */
package com.welvaria.app.ui.home.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.common.thirdlib.divider.FlexibleDividerDecoration;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider{
    public SearchAdapter(@Nullable List<String> data) {
        super(R.layout.view_search_history_item,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Only the first row drops its divider.
        return position==0;
    }
}
