/*
 * Builds the price breakdown of one order as key and amount rows and shows them in a single-column
 * list. setData turns an Order into rows in a fixed order: rent, optional battery fee, deposit,
 * freight, the optional deductions, then the total. onBindViewHolder puts each row's key and
 * amount into two text views.
 */
package com.welvaria.app.ui.me.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Order;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.ObjectUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class VODPriceAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Activity context;

    /**
     * Cleared and refilled by setData rather than reassigned, so one list instance backs both
     * getItemCount and the bind.
     */
    private List<Bean> list = new ArrayList<>();

    public VODPriceAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper helper = new GridLayoutHelper(1);
        helper.setMargin(0, DensityUtil.dip2px(context, 10), 0, 0);
        return helper;
    }

    public void setData(Order order) {
        // Rows from any earlier call are cleared, so each call shows a single full breakdown.
        list.clear();
        // Amounts are concatenated as the getter returns them; charges get a +￥ prefix, deductions
        // -￥ and the total a plain ￥.
        list.add(new Bean("租金", "+￥" + order.getProductAmount()));
        // The battery row is added only when the amount is present and above zero; an amount of 0
        // leaves the row out entirely.
        if (ObjectUtil.isNotNull(order.getBatteryAmount()) && order.getBatteryAmount().doubleValue() > 0){
            list.add(new Bean("电池费用", "+￥" + order.getBatteryAmount()));
        }
        list.add(new Bean("押金", "+￥" + order.getTotalProductDepositAmount()));
        list.add(new Bean("运费", "+￥" + order.getFreightAmount()));
        // The same present-and-positive rule decides whether the deposit deduction row appears.
        if (ObjectUtil.isNotNull(order.getUserDeposit()) && order.getUserDeposit().doubleValue() > 0) {
            list.add(new Bean("押金抵扣", "-￥" + order.getUserDeposit()));
        }
        // This check and the balance check use doubleValue(), so an amount under 1, e.g. 0.50,
        // is still shown.
        if (ObjectUtil.isNotNull(order.getMemberDeductAmount()) && order.getMemberDeductAmount().doubleValue() > 0) {
            list.add(new Bean("运费抵扣", "-￥" + order.getMemberDeductAmount()));
        }
        if (ObjectUtil.isNotNull(order.getBalance()) && order.getBalance().doubleValue() > 0) {
            list.add(new Bean("余额抵扣", "-￥" + order.getBalance()));
        }
        // The total comes from the order as is and is not summed from the rows above. With no
        // battery fee and no deductions, the list has four rows: rent, deposit, freight and total.
        list.add(new Bean("总计", "￥" + order.getReceivableAmount()));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_order_detail_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_title, list.get(position).getKey());
        // Adding "" makes a null value show as the text null.
        holder.setText(R.id.tv_price, list.get(position).getValue() + "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Data
    public class Bean implements Serializable {
        public String key;
        public String value;

        public Bean(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
