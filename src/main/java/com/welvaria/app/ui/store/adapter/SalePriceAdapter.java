/*
 * Lists named prices, one row per Bean, with the name and the price prefixed by ￥.
 */
package com.welvaria.app.ui.store.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

public class SalePriceAdapter extends BaseQuickAdapter<SalePriceAdapter.Bean, BaseViewHolder> {
    public SalePriceAdapter(@Nullable List<Bean> data) {
        super(R.layout.vlayout_order_detail_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean item) {
        helper.setText(R.id.tv_title, item.name);
        // BigDecimal keeps its scale in text, so a price of 12.50 shows as "￥12.50".
        helper.setText(R.id.tv_price, "￥" + item.price + "");
    }


    /**
     * Lombok supplies a constructor taking name and price, plus accessors; the class is
     * Serializable so beans can be put into a Bundle.
     */
    @AllArgsConstructor
    @Getter
    @Data
    public static class Bean implements Serializable {
        private String name;
        private BigDecimal price;
    }
}
