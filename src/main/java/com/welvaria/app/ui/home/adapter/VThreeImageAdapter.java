/*
 * Shows home page image adverts in a three-column grid, one cell for each map in the list given to
 * setData. Each cell loads its map's imgUrl with Glide and, on tap, hands that map to the
 * fragment's toNextPage. A null list means an empty section.
 */
package com.welvaria.app.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.widget.AutoHeightImageView;

import java.util.List;
import java.util.Map;

public class VThreeImageAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private HomeFragment context;
    private int mViewTypeItem;
    private List<Map<String, String>> data = null;

    public VThreeImageAdapter(HomeFragment context, int type) {
        this.context = context;
        this.mViewTypeItem = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Three columns with 4dp gaps, and margins of 7dp on the left, top and right with none at
        // the bottom; for example, five maps fill one row of three and a second row of two.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        int margin = DensityUtil.dip2px(context.getActivity(), 7.0F);
        gridLayoutHelper.setMargin(margin, DensityUtil.dip2px(context.getActivity(), 7.0F), margin, 0);
        gridLayoutHelper.setGap(DensityUtil.dip2px(context.getActivity(), 4.0F));
        return gridLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context.getActivity()).inflate(R.layout.view_home_image_advert_item, parent, false));
    }

    public void setData(List<Map<String, String>> data) {
        // Replaces the reference; onBindViewHolder indexes this list by adapter position.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (data == null) return;
        AutoHeightImageView photoView = holder.getView(R.id.photo_iv);
        // position runs from 0 to data.size() - 1, because getItemCount reports data.size().
        final Map<String, String> map = data.get(position);

        String imgUrl = map.get("imgUrl");

        // Shows ic_no_image until the image loads and caches the image on disk.
        GlideApp.with(context.getActivity())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_no_image)
                .dontAnimate()
                .fitCenter()
                .into(photoView);
        // Each cell's listener captures its own map, so taps on different cells pass different
        // maps.
        photoView.setOnClickListener(v -> context.toNextPage(map));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }
}
