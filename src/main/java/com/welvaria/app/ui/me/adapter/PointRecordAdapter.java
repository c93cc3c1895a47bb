/*
 * Binds point transactions into rows showing a direction icon, a signed point amount, the
 * operation type and the creation time.
 */
package com.welvaria.app.ui.me.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.PointRecord;

import java.util.List;

public class PointRecordAdapter extends BaseQuickAdapter<PointRecord,BaseViewHolder> {

    public PointRecordAdapter(@Nullable List<PointRecord> data) {
        super(R.layout.item_point_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointRecord item) {
        ImageView iv_left = helper.getView(R.id.iv_left);
        // dealType 1 shows the add icon and a plus sign, 2 the reduce icon and a minus, e.g. 20
        // points with type 2 shows "-20"; any other type sets neither, so a reused row keeps its
        // earlier icon and amount.
        if (item.getDealType() == 1){
            iv_left.setImageResource(R.drawable.ic_point_add);
            helper.setText(R.id.tv_price,"+" + item.getIntegral());
        } else if (item.getDealType() == 2){
            iv_left.setImageResource(R.drawable.ic_point_reduce);
            helper.setText(R.id.tv_price,"-" + item.getIntegral());
        }
        helper.setText(R.id.tv_value,item.getOperationType());
        helper.setText(R.id.tv_date,item.getGmtCreate());
    }

}
