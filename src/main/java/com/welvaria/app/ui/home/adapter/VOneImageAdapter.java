/*
 * Shows a single tappable image on the home page, driven by a map of strings. Until setData
 * supplies a non-null map, getItemCount reports zero and the section takes no space. Once the map
 * is set, the one row loads the map's imgUrl with Glide and hands the whole map to the fragment's
 * toNextPage on tap.
 */
package com.welvaria.app.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.DensityUtil;

import java.util.Map;

public class VOneImageAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private HomeFragment context;
    private int mViewTypeItem;
    /**
     * Null means nothing to show; both getItemCount and onBindViewHolder check for it.
     */
    private Map<String, String> data = null;

    public VOneImageAdapter(HomeFragment context, int type) {
        this.context = context;
        this.mViewTypeItem = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        int margin = DensityUtil.dip2px(context.getActivity(), 7.0F);
        // 7dp on the left, top and right, with no bottom margin.
        singleLayoutHelper.setMargin(margin, DensityUtil.dip2px(context.getActivity(), 7.0F), margin, 0);
        return singleLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context.getActivity()).inflate(R.layout.view_home_image, parent, false));
    }

    public void setData(Map<String, String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Guards binds that arrive before setData has supplied a map.
        if (data == null) return;
        ImageView videoIV = holder.getView(R.id.video_iv);
        String imgUrl = data.get("imgUrl");
        String linkUrl = data.get("linkUrl");

        // A white placeholder shows while loading, ALL caches the image on disk, and dontAnimate
        // skips Glide's transition when the image appears.
        GlideApp.with(context.getActivity())
                .load(imgUrl)
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .fitCenter()
                .into(videoIV);
        // The lambda reads the data field at tap time, so a later setData changes which map is
        // passed.
        videoIV.setOnClickListener(v -> context.toNextPage(data));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }
}
