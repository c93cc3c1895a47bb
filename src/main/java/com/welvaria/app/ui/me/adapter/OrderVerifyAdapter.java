/*
 * Binds cart lines into the order-verification row layout, showing each toy's first SKU image,
 * name, description, deposit, daily rent and quantity, with every image scaled by fitCenter.
 */
package com.welvaria.app.ui.me.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Cart;
import com.welvaria.app.model.Toy;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.NumberUtil;

import java.util.List;

public class OrderVerifyAdapter extends BaseQuickAdapter<Cart, BaseViewHolder> {

    public OrderVerifyAdapter(@Nullable List<Cart> data) {
        super(R.layout.view_order_verify_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cart item) {
        ImageView photo = helper.itemView.findViewById(R.id.photo_iv);
        TextView title = helper.itemView.findViewById(R.id.title_tv);
        TextView subTitle = helper.itemView.findViewById(R.id.subtitle_tv);
        TextView num = helper.itemView.findViewById(R.id.num_tv);
        TextView price = helper.itemView.findViewById(R.id.cash_tv); // 押金
        TextView pay = helper.itemView.findViewById(R.id.rent_tv); // 租金
        // A toy with no SKU images gets the no-image drawable, and a null deposit or rent price
        // clears its view so a reused row keeps no earlier amount.
        if (item.getToy() != null) {
            if (item.getToy().getSkuImgVos() != null && item.getToy().getSkuImgVos().size() > 0) {
                GlideApp.with(mContext)
                        .load(((Toy.SkuImgVosBean) item.getToy().getSkuImgVos().get(0)).getImgUrl())
                        .placeholder(R.drawable.ic_no_image)
                        .fitCenter()
                        .into(photo);
            } else {
                GlideApp.with(mContext)
                        .load(ContextCompat.getDrawable(mContext, R.drawable.ic_no_image))
                        .fitCenter()
                        .into(photo);
            }
            title.setText(item.getToy().getProductName());
            subTitle.setText(item.getToy().getProductDesc());
            if (item.getToy().getDeposit() != null) {
                price.setText("押金：￥ " + NumberUtil.roundStrMoney(item.getToy().getDeposit()));
            } else {
                price.setText("");
            }
            if (item.getToy().getRentPrice() != null) {
                pay.setText("￥ " + NumberUtil.roundStrMoney(item.getToy().getRentPrice()) + "/天");
            } else {
                pay.setText("");
            }
        } else {
            // With no toy attached the image falls back to the no-image resource and both amount
            // views are cleared.
            GlideApp.with(mContext)
                    .load(R.drawable.ic_no_image)
                    .fitCenter()
                    .into(photo);
            price.setText("");
            pay.setText("");
        }
        // getNum is joined to the unit directly, so 4 shows "4件".
        num.setText(item.getNum() + "件");
    }
}
