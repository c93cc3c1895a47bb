/*
 * Renders a toy detail page as rows whose kind comes from each DetailsBean type: 1 is base info
 * and price, 2 is a nested list of details, 3 is the part image. Every row reads the same Toy and
 * detail list, so the row data only picks the layout. After binding, each row's root view is
 * watched for layout passes, and its height and view-type code go to an OnItemHeightListener.
 */
package com.welvaria.app.ui.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvaria.app.R;
import com.welvaria.app.model.Detail;
import com.welvaria.app.model.DetailsBean;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.category.adapter.DetailAdapter;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.base.ListBaseAdapter;
import com.welvaria.base.SuperViewHolder;
import com.welvaria.common.thirdlib.divider.VerticalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsAdapter extends ListBaseAdapter<DetailsBean> {
    private int height = 0;
    private Context context;
    /**
     * Layout for the row type computed last by getItemViewType; getLayoutId returns it, so the
     * type of a position must be asked for just before its layout.
     */
    private int layoutID;
    private List<Detail> detailList;
    private Toy toy;

    private int toyType;
    private OnItemHeightListener listener;
    /**
     * Doubles as the set of views already watched; entries are never removed, so the map keeps
     * every row view it has seen.
     */
    private final Map<View, ViewTreeObserver.OnGlobalLayoutListener> layoutListeners = new HashMap<>();

    public DetailsAdapter(Context context, List<Detail> detailList, Toy toy, int toyType) {
        super(context);
        this.context = context;
        this.detailList = detailList;
        this.toy = toy;
        this.toyType = toyType;
    }

    @Override
    public int getLayoutId() {
        return layoutID;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1, 2 and 3 map to view types 1001 to 1003; any other type goes to the base adapter
        // and leaves layoutID unchanged.
        if (mDataList.get(position).getType() == 1) {
            layoutID = R.layout.item_toy_base;
            return 1001;
        } else if (mDataList.get(position).getType() == 2) {
            layoutID = R.layout.fragment_det;
            return 1002;
        } else if (mDataList.get(position).getType() == 3) {
            layoutID = R.layout.fragment_pat;
            return 1003;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Calling getItemViewType here also rewrites layoutID for this position.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1001) {
            LinearLayout itemBase = holder.getView(R.id.item_base);
            RecyclerView rvTag = holder.getView(R.id.rv_tag);
            TextView tvStoreTitle = holder.getView(R.id.tv_store_title);
            TextView tvPriceTitle = holder.getView(R.id.tv_price_title);
            TextView tvRentPrice = holder.getView(R.id.tv_rent_price);
            TextView tvMarketPrice = holder.getView(R.id.tv_market_price);
            TextView tvStoreTag = holder.getView(R.id.tv_store_tag);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTag.setLayoutManager(linearLayoutManager);
            // A new TagAdapter is set on every bind, but the spacing decoration is added only when
            // none exists, so reused rows do not stack gaps.
            TagAdapter tagAdapter = new TagAdapter(toy.getProductTags());
            rvTag.setAdapter(tagAdapter);
            if (rvTag.getItemDecorationCount() == 0) {
                rvTag.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).colorResId(android.R.color.transparent).size(DensityUtil.dip2px(context, 5)).build());
            }
            tvStoreTitle.setText("               " + toy.getProductName());
            // Prices are BigDecimal values shown through doubleValue, so a sale price of 12 reads
            // "12.0 元" and a rent price of 3.5 reads "3.5 元/天".
            if (toyType == ToyDetailsActivity.TOY_SALE) {
                tvPriceTitle.setText("售价：");
                tvRentPrice.setText(toy.getSalePrice().doubleValue() + " 元");
            } else {
                tvPriceTitle.setText("租金：");
                tvRentPrice.setText(toy.getRentPrice().doubleValue() + " 元/天");
            }
            tvMarketPrice.setText("￥" + toy.getMarketPrice().doubleValue());
            tvStoreTag.setText(toy.getSizeName());
            getMeasureHeight(itemBase, itemViewType);
        }

        if (itemViewType == 1002) {
            LinearLayout itemDetail = holder.getView(R.id.item_detail);
            RecyclerView recycleView = holder.getView(R.id.recycle_view);
            recycleView.setLayoutManager(new LinearLayoutManager(context));
            // The inner list does not scroll by itself; the outer list handles scrolling.
            recycleView.setNestedScrollingEnabled(false);
            DetailAdapter detailAdapter = new DetailAdapter(detailList);
            recycleView.setAdapter(detailAdapter);
            getMeasureHeight(itemDetail, itemViewType);
        }

        if (itemViewType == 1003) {
            LinearLayout itemPart = holder.getView(R.id.item_part);
            ImageView ivImg = holder.getView(R.id.iv_img);
            GlideApp.with(context).load(toy.getPartImg()).placeholder(R.drawable.ic_no_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
            getMeasureHeight(itemPart, itemViewType);
        }

    }

    /**
     * The layout listener stays registered, so the height is reported on every later layout pass
     * of the tree, not once. Each view gets one listener, at its first bind.
     */
    public void getMeasureHeight(View view, int type) {
        // A view already in the map returns at once, so the type passed on later binds is ignored;
        // the listener keeps the type from the first bind.
        if (layoutListeners.containsKey(view)) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener layoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener field is read when layout runs, not when the callback is
                        // registered, so setListener may come after binding; if none is set,
                        // layout passes report nothing.
                        if (listener != null)
                            listener.setOnItemHeightListener(view.getHeight(), type);
                    }
                };
        layoutListeners.put(view, layoutListener);
        // The callback fires on layout changes anywhere in the view's tree, not only in this view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setListener(OnItemHeightListener listener) {
        this.listener = listener;
    }

    /**
     * Receives a row height in pixels and the row's view-type code, 1001 to 1003.
     */
    public interface OnItemHeightListener {
        void setOnItemHeightListener(int height, int type);
    }
}
