/*
 * Binds each column entry to a menu row whose text is the entry's name, with its drawable resource
 * placed left of the text. As a divider visibility provider it hides the divider only at position
 * 0, so every other row gets one.
 */
package com.welvaria.app.ui.me.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.ui.me.model.ColumnEntity;
import com.welvaria.common.thirdlib.divider.FlexibleDividerDecoration;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.AppUtil;

import java.util.List;

public class ColumnAdapter extends BaseQuickAdapter<ColumnEntity, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider {

    public ColumnAdapter(@Nullable List<ColumnEntity> data) {
        super(R.layout.view_me_column_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnEntity item) {
        helper.setText(R.id.item_tv, item.getName());
        Drawable drawable = AppUtil.getDrawable(AppContext.get(), item.getResource());
        TextView tv = helper.getView(R.id.item_tv);
        // The intrinsic-bounds variant sizes the drawable itself, so no setBounds call is needed.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }


    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        if (position == 0) {
            return true;
        }
        return false;
    }
}
