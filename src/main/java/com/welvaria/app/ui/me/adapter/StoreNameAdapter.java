/*
 * Shows stores with name, address and a checkbox, and keeps a single selection through a checked
 * flag on each item. Both the row area and the checkbox send taps to the item-child listener, and
 * notifyCb then marks one index as checked.
 */
package com.welvaria.app.ui.me.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.StoreList;

import java.util.List;

public class StoreNameAdapter extends BaseQuickAdapter<StoreList.StationListBean, BaseViewHolder> {
    public StoreNameAdapter(@Nullable List<StoreList.StationListBean> data) {
        super(R.layout.view_store_name_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StoreList.StationListBean item) {
        helper.addOnClickListener(R.id.rl_check_store);
        helper.setText(R.id.tv_store_name,item.getStoreName());
        helper.setText(R.id.tv_store_address,item.getStoreAddress());

        helper.addOnClickListener(R.id.cb_store);
        CheckBox cb_store = helper.getView(R.id.cb_store);
        // The checkbox state comes only from the item's flag and is reset on every bind, so a
        // recycled row never shows a stale check.
        if (item.isCheck()) {
            cb_store.setChecked(true);
        }else {
            cb_store.setChecked(false);
        }

    }

    /**
     * Sets the flag at position and clears all the others, then redraws every row; a position
     * outside the list leaves nothing checked. The flags are changed on the list passed in, and
     * the redraw shows them only if that is the list this adapter displays.
     */
    public void notifyCb(int position, List<StoreList.StationListBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (position == i) {
                data.get(i).setCheck(true);
            } else {
                data.get(i).setCheck(false);
            }
        }

        notifyDataSetChanged();
    }
}
