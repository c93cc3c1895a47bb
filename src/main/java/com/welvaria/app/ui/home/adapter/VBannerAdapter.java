/*
 * One vlayout section holding a single banner row. setData stores a ResultList of Advert and
 * redraws, and binding gives the banner each advert's image url in list order, with Glide as its
 * loader. Until a non-null result arrives, binding leaves the banner untouched. A banner tap looks
 * up the advert at the same position and passes its type, image url and link url to
 * HomeFragment.toNextPage.
 */
package com.welvaria.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Advert;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.common.thirdlib.banner.Banner;
import com.welvaria.common.thirdlib.banner.Transformer;
import com.welvaria.common.thirdlib.banner.listener.OnBannerListener;
import com.welvaria.common.thirdlib.banner.loader.ImageLoader;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Function : banner
 */
public class VBannerAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private HomeFragment context;
    /**
     * Null until setData; binding checks it before touching the banner.
     */
    private ResultList<Advert> result = null;
    /**
     * Returned for the only row so the caller controls this section's view type.
     */
    private int mViewTypeItem;

    public VBannerAdapter(HomeFragment context, int viewType) {
        this.context = context;
        mViewTypeItem = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One full-width cell, matching the fixed count of 1.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context.getActivity()).inflate(R.layout.view_home_banner, parent, false));
    }

    public void setData(ResultList<Advert> result) {
        this.result = result;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The single row is bound even before data arrives, and this return leaves it empty until
        // setData triggers a rebind.
        if(result == null) return;
        Banner banner =  holder.getView(R.id.banner) ;
        //设置banner样式
        banner.setBannerStyle(1);
        //设置banner动画
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置指示器位置
        banner.setIndicatorGravity(6);

        //设置图片加载器
        banner.setImageLoader(new ImageLoader(){
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideApp
                        .with(context)
                        .load(path)
                        .placeholder(R.drawable.ic_no_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(imageView);
            }
        });
        // Image order follows result.getData(), so the click position below indexes the matching
        // advert.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < result.getData().size(); i++) {
            images.add(result.getData().get(i).getImgUrl());
        }
        banner.setImages(images);
        //设置轮播间隔
        banner.setDelayTime(3500);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The map keys "type", "imgUrl" and "linkUrl" are what toNextPage receives for
                // routing.
                Advert advert = result.getData().get(position);
                Map<String,String>  map = new WeakHashMap<>() ;
                map.put("type", advert.getType()) ;
                map.put("imgUrl", advert.getImgUrl()) ;
                map.put("linkUrl", advert.getLinkUrl()) ;
                context.toNextPage(map);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem ;
    }

    @Override
    public int getItemCount() {
        // Always one row, whether or not data has been set.
        return 1;
    }
}
