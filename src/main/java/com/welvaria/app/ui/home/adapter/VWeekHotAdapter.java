/*
 * Supplies a two-column staggered grid section of weekly-hot product cards to a vlayout
 * DelegateAdapter. Data comes in through setData, and onBindViewHolder renders and wires each
 * card. The host HomeFragment supplies the Activity used for inflation, image loading and
 * preferences, and it receives every user action: opening details, adding to cart, booking,
 * cancelling a booking, or going to log in. The cart icon and the tap action both branch on stock
 * and on the item's flags. setData does not notify the adapter, so a refresh must be triggered
 * separately.
 */
package com.welvaria.app.ui.home.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.HotWeek;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.widget.AutoHeightImageView;

import java.util.ArrayList;

public class VWeekHotAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * View type given at construction and returned for every position, so the DelegateAdapter can
     * tell this section's items apart from others.
     */
    private int mViewTypeItem;
    /**
     * Starts empty so getItemCount returns 0 before setData; setData replaces the reference rather
     * than copying the contents.
     */
    private ArrayList<HotWeek> hotWeeks=new ArrayList<>();
    private HomeFragment context;


    public VWeekHotAdapter(HomeFragment context,int mViewTypeItem) {
        this.context = context;
        this.mViewTypeItem=mViewTypeItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two spans: cards sit in two columns, and each card's height is set by its own content.
        return new StaggeredGridLayoutHelper(2);

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the fragment's Activity, so the fragment must be attached when rows are
        // created.
        BaseViewHolder baseViewHolder=new BaseViewHolder(LayoutInflater.from(context.getActivity()).inflate(R.layout.view_home_week_hot_item,parent,false));
        return baseViewHolder;
    }

    public void setData(ArrayList<HotWeek> data){


        hotWeeks=data;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        TextView tv_title=holder.getView(R.id.tv_title);
        TextView tv_size_name=holder.getView(R.id.tv_size_name);//尺寸
        TextView tv_store_price=holder.getView(R.id.tv_store_price);
        AutoHeightImageView iv_toy_img=holder.getView(R.id.iv_toy_img);
        ImageView iv_add_cart=holder.getView(R.id.iv_add_cart);
        //加入购物车／预约商品
        if(hotWeeks.get(position).getStockNum()==0){
            if(hotWeeks.get(position).getAppointment()==1){
                iv_add_cart.setImageResource(R.drawable.ic_store_fav_press);
            }else {
                iv_add_cart.setImageResource(R.drawable.ic_store_fav_default);
            }
        }else {
            if(hotWeeks.get(position).getCart()==0){
                iv_add_cart.setImageResource(R.drawable.ic_circle_add_cart);
            }else{
                iv_add_cart.setImageResource(R.drawable.ic_add_cart_press);
            }
        }

        // The run of leading spaces indents the start of the product name inside the title view.
        tv_title.setText("                "+hotWeeks.get(position).getProductName());
        // Prefixing an empty string turns the size name into text whatever its type.
        tv_size_name.setText(""+hotWeeks.get(position).getSizeName());
        // Shows the rent price followed by a per-day unit suffix.
        tv_store_price.setText(hotWeeks.get(position).getRentPrice()+"元/天");

        ViewGroup.LayoutParams layoutParams=holder.getView(R.id.iv_toy_img).getLayoutParams();
        // Shows a placeholder while loading, caches every form on disk, and scales the image to
        // fit inside the view without cropping.
        GlideApp.with(context.getActivity())
                .load(hotWeeks.get(position).getImgUrl())
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerInside()
                .into(iv_toy_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details screen receives skuId as a string and storeId as an int, taken from
                // the position captured at bind time.
                Bundle bundle=new Bundle();
                bundle.putString("skuId",  hotWeeks.get(position).getSkuId()+"");
                bundle.putInt("storeId",  hotWeeks.get(position).getStoreId());
                context.toNext(ToyDetailsActivity.class,bundle);


            }
        });
        holder.itemView.findViewById(R.id.iv_add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a true "Login" preference leads to an action; otherwise the fragment's
                // reLogin runs. Stock above zero adds to cart. Otherwise an appointment flag of 1
                // cancels the booking, and any other value books the item. In each case the item
                // itself is passed along with its ids.
                if(Prefs.with(context.getActivity()).readBoolean("Login")){
                    if (hotWeeks.get(position).getStockNum()>0){
                        //加入购物车
                        context.addCart(hotWeeks.get(position).getSkuId(),hotWeeks.get(position).getStoreId(),hotWeeks.get(position));
                    }else {
                        if(hotWeeks.get(position).getAppointment()==1){
                            //取消预约商品
                            context.cancelProductAppointment(hotWeeks.get(position).getSkuId(),hotWeeks.get(position).getStoreId(),hotWeeks.get(position));
                        }else {
                            //预约商品
                            context.appointment(hotWeeks.get(position).getSkuId(),hotWeeks.get(position).getStoreId(),hotWeeks.get(position));
                        }
                    }

                }else {
                    context.reLogin();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per list entry; this is zero before any data is set.
        return hotWeeks.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }
}
