/*
 * Binds product entries into grid cards showing an image, name, size label, rent price, sale
 * price, struck-through market price and a cart button. Row height is recomputed with a random
 * offset on every bind: shorter on odd positions, taller on even ones. The cart button forwards
 * taps only for items with stock above zero. Otherwise it shows an appointment icon and is not
 * clickable.
 */
package com.welvaria.app.ui.category.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Toy;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.widget.CornerLabelView;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<Toy, BaseViewHolder> {

  public CategoryAdapter(@Nullable List<Toy> data) {
    super(R.layout.view_category_grid_item, data);
  }

  @Override
  protected void convert(final BaseViewHolder helper, Toy item) {
    ImageButton addCartBtn = helper.getView(R.id.add_cart_btn);
    TextView nameTv = helper.getView(R.id.name_tv);
    TextView rentTv = helper.getView(R.id.rent_tv);
    TextView priceTv = helper.getView(R.id.price_tv);
    TextView price2Tv = helper.getView(R.id.price2_tv);
    ImageView photoIv = helper.getView(R.id.photo_iv);
    CornerLabelView labelView = helper.getView(R.id.label_view);

    ViewGroup.LayoutParams layoutParams = helper.getView(R.id.layout).getLayoutParams();

    // (int)(1 + Math.random() * 4) yields 1 to 4, so the offset is 10 to 40 dp. Odd positions get
    // 210 to 240 dp and even positions 260 to 290 dp, converted to pixels for the screen density.
    // Because the value is random, the same item can change height each time it is rebound.
    if (helper.getLayoutPosition() % 2 != 0) {
      layoutParams.height = DensityUtil.dip2px(mContext, 250 - (int) (1 + Math.random() * (5 - 1)) * 10);
    } else {
      layoutParams.height = DensityUtil.dip2px(mContext, 250 + (int) (1 + Math.random() * (5 - 1)) * 10);
    }

    helper.getView(R.id.layout).setLayoutParams(layoutParams);

    List<Toy.SkuImgVosBean> imgUrlList = item.getSkuImgVos();
    // With a null or empty image list, the placeholder drawable itself is loaded. This keeps a
    // recycled image view from showing another product's photo.
    if (imgUrlList != null && imgUrlList.size() > 0) {
      GlideApp.with(helper.itemView.getContext())
              .load(imgUrlList.get(0).getImgUrl())
              .placeholder(R.drawable.ic_no_image)
              .centerCrop()
              .dontAnimate()
              .into(photoIv);
    } else {
      GlideApp.with(helper.itemView.getContext())
              .load(R.drawable.ic_no_image)
              .centerCrop()
              .dontAnimate()
              .into(photoIv);
    }

    // Out-of-stock rows are set not clickable. This also stops a recycled button from forwarding
    // taps registered for an earlier in-stock item.
    if (item.getStockNum() > 0) {
      helper.addOnClickListener(R.id.add_cart_btn);
      addCartBtn.setClickable(true);
      addCartBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.btn_add_cart));
    } else {
      addCartBtn.setClickable(false);
      addCartBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.btn_appointment));
    }

    // 添加删除线
    price2Tv.getPaint().setFlags(price2Tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    try {
      nameTv.setText(item.getProductName());

      if (StrUtil.isNotEmpty(item.getSizeName())) {
        labelView.setText1(item.getSizeName());
        labelView.setVisibility(View.VISIBLE);
      } else {
        labelView.setVisibility(View.GONE);
      }

      // Each price goes through NumberUtil.roundStr with 2 decimal places. The result then gets a
      // per-day suffix, a currency prefix or a 元 suffix.
      rentTv.setText(NumberUtil.roundStr(item.getRentPrice(), 2) + "/天");
      priceTv.setText("￥ " + NumberUtil.roundStr(item.getSalePrice(), 2));
      price2Tv.setText(NumberUtil.roundStr(item.getMarketPrice(), 2) + "元");
    } catch (Exception e) {
    }

  }
}
