/*
 * Shows each string in the list as the name text of a row, using a layout chosen by the caller.
 */
package com.welvaria.app.ui.me.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;

import java.util.List;

public class CangkuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The caller picks the layout, which must contain a tv_cangku_name view for convert to fill.
     */
    public CangkuAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public void setId(int id) {
        this.cangkuId = id;
    }

    private int cangkuId;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_cangku_name,item);
    }
}
