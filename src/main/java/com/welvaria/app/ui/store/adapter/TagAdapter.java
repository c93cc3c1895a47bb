/*
 * Renders string tags as item_tag chips. Each chip's text colour and stroke background are picked
 * by its layout position from two parallel arrays.
 */
package com.welvaria.app.ui.store.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index i of this array and of textColor together style the tag at position i, so both arrays
     * must keep seven entries to match the bound checked in convert.
     */
    public int[] bg = {R.drawable.bg_shape_solid_none_stroke_1, R.drawable.bg_shape_solid_none_stroke_2
            , R.drawable.bg_shape_solid_none_stroke_3, R.drawable.bg_shape_solid_none_stroke_4
            , R.drawable.bg_shape_solid_none_stroke_1, R.drawable.bg_shape_solid_none_stroke_2
            , R.drawable.bg_shape_solid_none_stroke_3};

    public int[] textColor = {R.color.line_red_1, R.color.line_red_2
            , R.color.line_red_3, R.color.line_blue_1,
            R.color.line_red_3, R.color.line_red_2
            , R.color.line_red_1
    };

    public TagAdapter(@Nullable List<String> data) {
        super(R.layout.item_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);
        // The bound 7 equals the arrays' length and keeps the index in range. For example,
        // position 4 gets stroke_1 with line_red_3, while position 9 falls back to index 2, which
        // is stroke_3 with line_red_3.
        if(helper.getLayoutPosition()<7){

            tv_tag.setTextColor(mContext.getResources().getColor(textColor[helper.getLayoutPosition()]));
            tv_tag.setBackground(mContext.getResources().getDrawable(bg[helper.getLayoutPosition()]));
        }else{

            tv_tag.setTextColor(mContext.getResources().getColor(textColor[2]));
            tv_tag.setBackground(mContext.getResources().getDrawable(bg[2]));
        }
        tv_tag.setText(item);
    }
}
