/*
 * Shows member cards as a single-choice list. convert copies each card's check flag onto its
 * CheckBox, and notifyCb rewrites the flags so only one card is checked before redrawing all rows.
 * Taps on layout_card go to the child-click listener, while the detail button opens WebActivity
 * itself.
 */
package com.welvaria.app.ui.store.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Member;
import com.welvaria.app.ui.browser.WebActivity;

import java.util.List;

public class VipPopAdapter extends BaseQuickAdapter<Member.MemberCardVoList, BaseViewHolder> {

    private List<Member.MemberCardVoList> data;

    public VipPopAdapter(@Nullable List<Member.MemberCardVoList> data) {
        super(R.layout.item_pop_vip, data);
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Member.MemberCardVoList item) {

        CheckBox cb_select;
        helper.setText(R.id.tv_card_type, item.getCardName());
        helper.setText(R.id.tv_user_name,"押金  "+ item.getDeposit() +"元");
        helper.setText(R.id.tv_card_money,item.getPrice()+"元");
        helper.setText(R.id.tv_card_desc,item.getCardDesc());
        Button btn_vip_detail = helper.getView(R.id.btn_vip_detail);


        helper.addOnClickListener(R.id.layout_card);
        // The box is set from the model on every bind because rows are reused. Skipping either
        // branch would carry a previous card's tick over to another card.
        cb_select = helper.getView(R.id.cb_select);


        if(item.isCheck()){
            cb_select.setChecked(true);

        }else{
            cb_select.setChecked(false);
        }
        // A fresh listener on each bind captures the current item, so a reused row opens the right
        // card's detail page, addressed by cardId.
        btn_vip_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putString("url", "https://m.rentals.example/cardDetail/" + item.getCardId());
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtras(data);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * For example, with four cards notifyCb(2) leaves only card 2 checked, and a position outside
     * 0..size-1 unchecks every card.
     */
    public void notifyCb(int position) {

        for(int i = 0; i<data.size(); i++){

            if(position == i ){

                data.get(i).setCheck(true);
            }else{

                data.get(i).setCheck(false);

            }
        }
        notifyDataSetChanged();
    }
}
