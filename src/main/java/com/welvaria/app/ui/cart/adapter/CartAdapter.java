package com.welvaria.app.ui.cart.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Cart;
import com.welvaria.app.model.Toy;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.stepper.SnappingStepper;

import java.util.List;

/**
 * The old rental cart's rows: a tick box (select_cb, reported to the item-child listener), the
 * toy, its rent a day and a quantity stepper whose changes go to the stepper listener.
 */
public class CartAdapter extends BaseItemDraggableAdapter<Cart, BaseViewHolder> {

    private StepperValueChangeListener mStepperListener;

    public CartAdapter(@Nullable List<Cart> data) {
        super(R.layout.view_cart_item, data);
    }

    public void addOnStepperValueChangeListener(StepperValueChangeListener listener) {
        mStepperListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Cart item) {
        Toy toy = item.getToy();
        ((CheckBox) helper.getView(R.id.select_cb)).setChecked(item.isChecked());
        helper.addOnClickListener(R.id.select_cb);
        helper.setText(R.id.title_tv, toy.getProductName());
        helper.setText(R.id.tv_price, "￥ " + toy.getRentPrice() + "/天");
        String img = toy.getSkuImgVos() == null || toy.getSkuImgVos().isEmpty()
                ? "" : toy.getSkuImgVos().get(0).getImgUrl();
        GlideApp.with(mContext).load(img).placeholder(R.drawable.ic_no_image).fitCenter()
                .into((ImageView) helper.getView(R.id.photo_iv));
        // The stored count is shown before the listener is set, so a recycled row reports only
        // the user's own steps.
        SnappingStepper stepper = helper.getView(R.id.stepper);
        stepper.setOnValueChangeListener(null);
        stepper.setValue(item.getNum());
        stepper.setOnValueChangeListener((view, value) -> {
            if (mStepperListener != null) {
                mStepperListener.onStepperValueChange(CartAdapter.this, view, value,
                        helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
    }

    /**
     * A row's stepper changed to value; position counts data rows.
     */
    public interface StepperValueChangeListener {
        void onStepperValueChange(BaseQuickAdapter adapter, View view, int value, int position);
    }
}
