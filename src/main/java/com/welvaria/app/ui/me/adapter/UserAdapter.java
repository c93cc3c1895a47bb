/*
 * Renders ColumnEntity menu rows, each a label with a leading icon looked up by name and a
 * trailing arrow. The adapter also serves as the divider decoration's visibility, paint and margin
 * provider. Position 0 has no divider, position 2 gets a thick light full-width divider, and every
 * other position gets a thin gray divider inset on both sides.
 */
package com.welvaria.app.ui.me.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.ui.me.model.ColumnEntity;
import com.welvaria.common.thirdlib.divider.FlexibleDividerDecoration;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.AppUtil;
import com.welvaria.common.util.DensityUtil;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<ColumnEntity,BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider,FlexibleDividerDecoration.PaintProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    public UserAdapter(@Nullable List<ColumnEntity> data) {
        super(R.layout.view_me_column_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnEntity item) {
        // The item's resource value is used as a drawable name for the leading icon, and the arrow
        // is looked up by name the same way.
        helper.setText(R.id.item_tv,item.getName());
        ((TextView)helper.getView(R.id.item_tv)).setCompoundDrawablesWithIntrinsicBounds(
                AppUtil.getDrawable(AppContext.get(),item.getResource()),null,
                AppUtil.getDrawable(AppContext.get(),"ic_arrow_right"),null);
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        // Any position other than 2 gets a 1px gray line; position 2 gets a 4dp light band.
        if (position != 2){
            paint.setColor(Color.parseColor("#A6A6A6"));
            paint.setStrokeWidth(1);
        }else {
            paint.setColor(Color.parseColor("#F1F1F1"));
            paint.setStrokeWidth(DensityUtil.dip2px(AppContext.get(),4));
        }

        return paint;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // The left inset is 13dp except at position 2, whose band spans the full width; the right
        // inset below follows the same rule.
        return position != 2 ? (int) DensityUtil.dip2px(AppContext.get(),13) : 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return position != 2 ? (int) DensityUtil.dip2px(AppContext.get(),13) : 0;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Only the divider at position 0 is hidden; all other positions draw one.
        return position == 0 ;
    }
}
