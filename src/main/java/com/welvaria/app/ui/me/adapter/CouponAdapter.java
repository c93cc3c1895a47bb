/*
 * Renders coupon cards in a list. The card name goes in the large price slot and the description
 * in the usage line. The status string picks between the active style (blue fill and stroke) and
 * the expired style (gray with an out-of-date marker). The end time is reformatted into a
 * date-only label. The adapter also serves as the divider decoration's visibility provider,
 * keeping dividers between all rows.
 */
package com.welvaria.app.ui.me.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Coupon;
import com.welvaria.common.thirdlib.coupon.CouponView;
import com.welvaria.common.thirdlib.divider.FlexibleDividerDecoration;
import com.welvaria.common.util.DateUtil;
import com.welvaria.common.util.StrUtil;

import java.util.List;

/**
 * Implementing VisibilityProvider lets a FlexibleDividerDecoration ask this adapter, row by row,
 * whether to draw a divider.
 */
public class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider {

    public CouponAdapter(@Nullable List<Coupon> data) {
        super(R.layout.view_coupon_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        TextView priceTv = helper.getView(R.id.price_tv);
        TextView priceUnitTv = helper.getView(R.id.price_unit_tv);
        TextView noteTv = helper.getView(R.id.note_tv);
        ImageView outDateIv = helper.getView(R.id.out_date_iv);
        TextView useTv = helper.getView(R.id.use_tv);
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView limitTv = helper.getView(R.id.limit_tv);
        CouponView couponView = helper.getView(R.id.coupon_view);
        RelativeLayout strokeBg = helper.getView(R.id.stroke_bg);

        // The price slot holds the card name instead of an amount, so the unit label and note are
        // hidden and the text is shrunk to 16.
        priceTv.setText(item.getCardName());
        // COMPLEX_UNIT_DIP fixes the size in density-independent pixels, so unlike sp it does not
        // follow the user's font scale setting.
        priceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        priceUnitTv.setVisibility(View.GONE);

        noteTv.setVisibility(View.GONE);

        // Only the exact status "1" gets the active blue style. Any other value, including null or
        // empty, shows the out-of-date icon and the gray style. The limit text is hidden in both
        // cases.
        if (StrUtil.isNotEmpty(item.getStatus()) && "1".equals(item.getStatus())) {
            outDateIv.setVisibility(View.GONE);
            limitTv.setVisibility(View.GONE);
            couponView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue));
            strokeBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue_stroke));
        } else {
            outDateIv.setVisibility(View.VISIBLE);
            limitTv.setVisibility(View.GONE);
            couponView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_gray2));
            strokeBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray_stroke));
        }
        useTv.setText(item.getCardDesc());
        // The end time must match "yyyy-MM-dd HH:mm:ss". It is reformatted to year, month and day
        // in the "年月日" form, which drops the time of day.
        if (StrUtil.isNotEmpty(item.getEndTime())) {
            timeTv.setText("有效期至：" + DateUtil.format(DateUtil.parse(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日"));
        } else {
            // With no end time the label shows "-" after the prefix.
            timeTv.setText("有效期至：" + "-");
        }


    }

    /**
     * Returning false for every position keeps a divider under each coupon.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }
}
