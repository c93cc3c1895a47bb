/*
 * Shows deposit records as rows, each with a creation time and an amount rounded to two decimals.
 * The deal type picks between a credit prefix and a frozen prefix.
 */
package com.welvaria.app.ui.me.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Deposit;
import com.welvaria.common.util.NumberUtil;

import java.util.List;

public class DepositAdapter extends BaseQuickAdapter<Deposit, BaseViewHolder> {

    public DepositAdapter(@Nullable List<Deposit> data) {
        super(R.layout.view_deposit_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Deposit item) {
        helper.setText(R.id.time_tv, item.getCreateTime());
        // If roundStr yields "50.00", deal type 1 shows "+ ￥50.00" and any other type shows "冻结
        // ￥50.00", where 冻结 means frozen.
        String number = NumberUtil.roundStr(item.getAmount(), 2);
        if (item.getDealType() == 1) {
            helper.setText(R.id.deposit_tv, "+ ￥" + number);
        } else {
            helper.setText(R.id.deposit_tv, "冻结 ￥" + number);
        }
    }
}
