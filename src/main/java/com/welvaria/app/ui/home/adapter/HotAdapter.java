/*
 * Shows hot search terms as single text rows and tells a FlexibleDividerDecoration to hide the
 * divider for the row at position 0 only.
 */
package com.welvaria.app.ui.home.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.common.thirdlib.divider.FlexibleDividerDecoration;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider {
    public HotAdapter(@Nullable List<String> data) {
        super(R.layout.view_search_hot_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);

    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Every position other than 0 keeps its divider.
        return position == 0 ? true : false;
    }
}
