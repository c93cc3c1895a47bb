/*
 * Binds each blocked-user entry to a row with an avatar, nickname, a short date and a toggle
 * button whose style depends on the entry's status. Taps on the avatar and the button are
 * registered as child clicks, so the host handles them by view id.
 */
package com.welvaria.app.ui.me.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.BlackList;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 黑名单列表适配器
 */

public class BlackListAdapter extends BaseQuickAdapter<BlackList, BaseViewHolder> {

    public BlackListAdapter(@Nullable List<BlackList> data) {
        super(R.layout.item_black_lsit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackList item) {
        GlideApp.with(mContext).load(item.getBeIconUrl()).placeholder(R.drawable.ic_no_image).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into((ImageView)helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_user_name,item.getBeNickName());
        // The creation time is parsed with the full date-time pattern and reformatted to month and
        // day only, so the time of day is dropped. New SimpleDateFormat instances are built on
        // each bind rather than shared.
        String date = TimeUtils.date2String(TimeUtils.string2Date(item.getCreatTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), new SimpleDateFormat("MM-dd"));
        helper.setText(R.id.tv_date,date);
        helper.addOnClickListener(R.id.iv_avatar);
        TextView tvFollow = (TextView) helper.getView(R.id.tv_follow);
        helper.addOnClickListener(R.id.tv_follow);
        // Status 0 gets the gray style with the unblock text; any other status gets the red style
        // with the block text, and every bind resets the color, text and background.
        if (item.getStatus()==0){
            tvFollow.setTextColor(ColorUtils.getColor(R.color.font_third));
            tvFollow.setText("解除");
            tvFollow.setBackgroundResource(R.drawable.bg_shape_solid_none_stroke_isfollow);
        }
        else {
            tvFollow.setTextColor(ColorUtils.getColor(R.color.font_red_third));
            tvFollow.setText("拉黑");
            tvFollow.setBackgroundResource(R.drawable.bg_shape_solid_none_stroke_follow);
        }
    }
}
