/*
 * Binds each Address to a list row: name and mobile go straight into text views, one address line
 * is built from the region parts plus the detail, and a checkbox shows whether the address is the
 * default. Taps on the checkbox, edit and delete views are registered for each row, so the host's
 * child click listener receives them. As a divider size provider it gives every row the same 9dp
 * gap.
 */
package com.welvaria.app.ui.me.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Address;
import com.welvaria.common.thirdlib.divider.FlexibleDividerDecoration;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.StrUtil;

import java.util.List;

/**
 * 地址列表适配器
 */

public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> implements FlexibleDividerDecoration.SizeProvider {

    public AddressAdapter(@Nullable List<Address> data) {
        super(R.layout.view_address_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        // Registering these three child views sends their taps to the adapter's item child click
        // listener instead of the row click.
        helper.addOnClickListener(R.id.default_cb);
        helper.addOnClickListener(R.id.edit_tv);
        helper.addOnClickListener(R.id.del_tv);

        TextView nameTv = (TextView) helper.itemView.findViewById(R.id.name_tv);
        TextView mobileTv = (TextView) helper.itemView.findViewById(R.id.mobile_tv);
        TextView addressTv = (TextView) helper.itemView.findViewById(R.id.address_tv);
        CheckBox checkBox = (CheckBox) helper.itemView.findViewById(R.id.default_cb);

        nameTv.setText(item.getUserRealName());
        mobileTv.setText(item.getMobile());
        StringBuffer address = new StringBuffer();
        if (StrUtil.isNotEmpty(item.getProvinceName())) {
            address.append(item.getProvinceName());
        }
        // The city is skipped when it equals the province, so a province and city with the same
        // name appear once, followed by the county.
        if (StrUtil.isNotEmpty(item.getCityName()) && !item.getCityName().equals(item.getProvinceName())) {
            address.append(item.getCityName());
        }
        if (StrUtil.isNotEmpty(item.getCountyName())) {
            address.append(item.getCountyName());
        }
        if (StrUtil.isNotEmpty(item.getDetail())) {
            // Two spaces separate the region part from the street detail; with no detail nothing
            // is appended, so the line never ends in spaces.
            address.append("  " );
            address.append(item.getDetail());
        }
        addressTv.setText(address.toString());

        String isDefault = item.getIsDefault();
        // Only the exact string "1" marks the default. That row's checkbox is checked and disabled
        // so it cannot be unset, while every other row stays tappable. Both branches reset all
        // three flags because rows are recycled.
        if (StrUtil.isNotEmpty(isDefault) && "1".equals(isDefault)) {
            checkBox.setChecked(true);
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setClickable(true);
            checkBox.setEnabled(true);
        }

    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // The 9dp value is converted to pixels with the application context; position and parent
        // are ignored, so every row gets the same gap.
        return DensityUtil.dip2px(AppContext.get(), 9);
    }

}
