/*
 * Shows one order-detail row with the order number and either a delivery address or a pickup
 * store. setData stores the order number, Address and StoreVO, chooses the mode from whether the
 * address is present, and triggers a rebind. onBindViewHolder then fills the name and address
 * lines from whichever source the mode selects.
 */
package com.welvaria.app.ui.me.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Address;
import com.welvaria.app.model.OrderDetail;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.ObjectUtil;

public class VODAddressAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Activity context;

    /**
     * Empty until setData, so a bind before then shows a blank order number.
     */
    private String orderNo = "";

    private Address address;

    /**
     * 1线上配送
     * 2到店自提
     */
    private int storeType = 1;

    private OrderDetail.StoreVO storeVO;

    public VODAddressAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper helper = new SingleLayoutHelper();
        // Leaves a 10dp gap above the row, converted to pixels for the screen density.
        helper.setMargin(0, DensityUtil.dip2px(context, 10), 0, 0);
        return helper;
    }

    public void setData(String orderNo, Address address, OrderDetail.StoreVO storeVO) {
        this.orderNo = orderNo;
        this.address = address;
        this.storeVO = storeVO;
        // A non-null address selects mode 1 even when storeVO is also given; a null address
        // selects mode 2, so the store is what gets shown.
        storeType = ObjectUtil.isNotNull(address) ? 1 : 2;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_order_detail_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // These two texts are set before the null checks below, so they appear even when the
        // address or store part is missing.
        holder.setText(R.id.tv_order_no, orderNo);
        holder.setText(R.id.tv_express_type, storeType == 1 ? "线上配送" : "到店自提");

        if (storeType == 1) {
            // Only true before setData runs, since setData picks mode 1 only for a non-null
            // address; the name and address views then keep their layout text.
            if (address == null) return;

            // Name and mobile are separated by a run of spaces; a null field appears as the text
            // null through string concatenation.
            holder.setText(R.id.tv_user_name, "收货人：" + address.getUserRealName() + "      " + address.getMobile());
            holder.setText(R.id.tv_address, "收货地址：" + address.getProvinceName() + address.getCityName() +
                    address.getCountyName() + address.getDetail());
        } else {
            // Mode 2 with no store leaves the name and address lines untouched.
            if (storeVO == null) return;

            holder.setText(R.id.tv_user_name, "店铺名：" + storeVO.getStoreName() + "      " + storeVO.getTel());
            holder.setText(R.id.tv_address, "店铺地址：" + storeVO.getStoreAddress());
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
