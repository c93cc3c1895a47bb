/*
 * Shows each HotKeyWord's keyword as a list row's text and, as a FlexibleDividerDecoration
 * visibility provider, tells the decoration which dividers to drop.
 */
package com.welvaria.app.ui.home.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.HotKeyWord;
import com.welvaria.common.thirdlib.divider.FlexibleDividerDecoration;

import java.util.List;

public class NoteHotKeyWordAdapter extends BaseQuickAdapter<HotKeyWord, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider{
    public NoteHotKeyWordAdapter(@Nullable List<HotKeyWord> data) {
        super(R.layout.view_search_hot_item,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HotKeyWord item) {
        helper.setText(R.id.text, item.getKeyword());
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Only position 0 hides its divider; every later row keeps one.
        return position==0;
    }
}
