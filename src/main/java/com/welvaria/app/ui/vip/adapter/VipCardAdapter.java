/*
 * Renders each member card bean into a card item view for a BaseQuickAdapter list: its name,
 * description, formatted price and a background chosen from the card name. The buy button is
 * registered as a child click, so the list owner's child-click listener receives taps on it.
 */
package com.welvaria.app.ui.vip.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.CardNew;
import com.welvaria.common.util.NumberUtil;

import java.util.List;

public class VipCardAdapter extends BaseQuickAdapter<CardNew.MemberCardVoListBean, BaseViewHolder> {

    public VipCardAdapter(@Nullable List<CardNew.MemberCardVoListBean> data) {
        super(R.layout.view_vip_card_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardNew.MemberCardVoListBean item) {
        helper.addOnClickListener(R.id.buy_btn);
        helper.setText(R.id.card_type, item.getCardName());
        helper.setText(R.id.card_time, item.getCardDesc());
        // A null price leaves the price text empty; otherwise NumberUtil rounds the price and a
        // currency sign is put in front.
        if (item.getPrice() != null) {
            helper.setText(R.id.price, "￥ " + NumberUtil.roundStrMoney(item.getPrice()));

        } else {
            helper.setText(R.id.price, "");
        }
        // The three fixed names map to the month, quarter and year backgrounds, and any other name
        // also gets the month background.
        if (item.getCardName().equals("月卡")) {
            helper.setBackgroundRes(R.id.fl_item_card, R.drawable.month);
        } else if (item.getCardName().equals("季卡")) {
            helper.setBackgroundRes(R.id.fl_item_card, R.drawable.quarter);
        } else if (item.getCardName().equals("年卡")) {
            helper.setBackgroundRes(R.id.fl_item_card, R.drawable.year);
        } else {
            helper.setBackgroundRes(R.id.fl_item_card, R.drawable.month);
        }
    }
}
