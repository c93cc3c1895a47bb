/*
 * Shows the products linked to a note as one horizontally scrolling row, placed as a single
 * vlayout item that holds a nested RecyclerView. Each bind builds a fresh StoreListAdapter over
 * the current data list, which renders a price, name, image and action label for each product.
 * Tapping the action button reads the saved User and calls the activity's addCart with the
 * product's SKU and the user's store id, choosing an overload by product type, so the context must
 * be a PhotoDetailsActivity.
 */
package com.welvaria.app.ui.moment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentDetails;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VProductAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Starts as an empty list rather than null, so a bind before setData shows an empty row.
     */
    private List<MomentDetails.UserNoteProductVosBean> data = new ArrayList<MomentDetails.UserNoteProductVosBean>();
    private double unit = 1000d;

    public VProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Converts 7dp to pixels for the row's left and right margins; setItemCount(1) matches
        // getItemCount.
        int dp = DensityUtil.dip2px(context, 7);
        linearLayoutHelper.setMargin(dp, 0, dp, 0);
        linearLayoutHelper.setItemCount(1);
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.view_home_store_list, parent, false));
        return viewHolder;
    }

    public void setData(List<MomentDetails.UserNoteProductVosBean> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final RecyclerView rvStore = holder.getView(R.id.rv_store);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStore.setLayoutManager(linearLayoutManager);
        // A new inner adapter is built on each bind, so a list passed to setData shows only after
        // the next bind.
        StoreListAdapter storeListAdapter = new StoreListAdapter(data);
        rvStore.setAdapter(storeListAdapter);
        // Fires for the tv_buy button that convert registers with addOnClickListener; i is the
        // product's index in the inner list.
        storeListAdapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) -> {
            MomentDetails.UserNoteProductVosBean item = (MomentDetails.UserNoteProductVosBean) baseQuickAdapter.getData().get(i);
            // Reads the user back from local storage under the User class's simple name; a null
            // result means no stored user, so a toast is shown instead of adding to the cart.
            User user = (User) FileUtil.readObject(context, User.class.getSimpleName());
            // Type 1 uses the two-argument addCart; any other type uses the three-argument form,
            // passing 1 as the last argument.
            if (item.getProductType() == 1) {
                //租赁
                if (user != null) {
                    ((PhotoDetailsActivity) context).addCart(item.getSkuId(), user.getStoreId());
                } else {
                    ToastUtil.showShort("未找到店铺id");
                }
            } else {
                if (user != null) {
                    ((PhotoDetailsActivity) context).addCart(item.getSkuId(), user.getStoreId(), 1);
                } else {
                    ToastUtil.showShort("未找到店铺id");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class StoreListAdapter extends BaseQuickAdapter<MomentDetails.UserNoteProductVosBean, BaseViewHolder> {

        public StoreListAdapter(@Nullable List<MomentDetails.UserNoteProductVosBean> data) {
            super(R.layout.view_moment_product_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MomentDetails.UserNoteProductVosBean item) {
            // Type 1 shows the rent price and type 2 the sale price, each with its own button
            // label; any other type leaves both views unchanged.
            if (item.getProductType() == 1) {
                //租赁
                helper.setText(R.id.tv_price, item.getRentPrice().toString());
                helper.setText(R.id.tv_buy, "租赁");
            } else if (item.getProductType() == 2) {
                helper.setText(R.id.tv_price, item.getSalePrice().toString());
                helper.setText(R.id.tv_buy, "购买");
            }
            helper.setText(R.id.tv_store_name, item.getSkuName());
            ImageView ivProduct = helper.getView(R.id.iv_product);
            GlideApp.with(context).load(item.getSkuUrl()).placeholder(R.drawable.ic_no_image).fitCenter().into(ivProduct);
            // Registers tv_buy so that its clicks reach the item child click listener set in
            // onBindViewHolder.
            helper.addOnClickListener(R.id.tv_buy);
        }
    }

}
