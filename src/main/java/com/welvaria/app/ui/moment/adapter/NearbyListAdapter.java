/*
 * Lists nearby points with a name and an address line. If setAddress was given a non-empty prefix,
 * the line is that prefix followed by the point's address; otherwise it joins getPname,
 * getCityname, getAdname and getAddress, each of which must be non-null because toString is called
 * on it.
 */
package com.welvaria.app.ui.moment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.NearbyLandmarks;
import com.welvaria.common.util.StrUtil;

import java.util.List;

public class NearbyListAdapter extends BaseQuickAdapter<NearbyLandmarks.PoisBean, BaseViewHolder> {

    private String address = "";

    public NearbyListAdapter(List<NearbyLandmarks.PoisBean> data) {
        super(R.layout.item_nearby, data);
    }

    /**
     * Only rows bound after this call use the new prefix; rows already on screen change once the
     * caller notifies the adapter.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NearbyLandmarks.PoisBean data) {
        baseViewHolder.setText(R.id.tv_name, data.getName().toString());
        if (StrUtil.isNotEmpty(address)) {
            baseViewHolder.setText(R.id.tv_address, address + data.getAddress());
        } else {
            baseViewHolder.setText(R.id.tv_address, data.getPname().toString() + data.getCityname().toString() + data.getAdname().toString() + data.getAddress().toString());
        }

    }
}
