/*
 * Binds each wallet Balance record to a row with its creation time, remark and an amount line.
 */
package com.welvaria.app.ui.me.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Balance;
import com.welvaria.common.util.NumberUtil;

import java.util.List;

/**
 * 钱包列表适配器
 */

public class BalanceAdapter extends BaseQuickAdapter<Balance, BaseViewHolder> {

    public BalanceAdapter(@Nullable List<Balance> data) {
        super(R.layout.view_balance_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Balance item) {
        helper.setText(R.id.time_tv, item.getCreateTime());
        helper.setText(R.id.remark_tv, item.getRemark());
        // The amount line joins the deal type label, a space, a yen sign and the amount formatted
        // by NumberUtil.roundStr with 2 as the digit count.
        helper.setText(R.id.balance_tv, item.getDealTypeStr() + " ￥" + NumberUtil.roundStr(item.getAmount(), 2));
    }

}
