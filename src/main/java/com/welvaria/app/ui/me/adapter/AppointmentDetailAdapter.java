/*
 * Binds each Toy to a detail row that shows only its creation time, exactly as the model returns
 * it.
 */
package com.welvaria.app.ui.me.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Toy;

import java.util.List;

/**
 * 预约详情列表适配器
 */

public class AppointmentDetailAdapter extends BaseQuickAdapter<Toy, BaseViewHolder> {

    /**
     * The layout is fixed here, so callers pass only the list.
     */
    public AppointmentDetailAdapter(@Nullable List<Toy> data) {
        super(R.layout.view_appointment_detail_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Toy item) {
        helper.setText(R.id.time_tv, item.getCreateTime());
    }

}
