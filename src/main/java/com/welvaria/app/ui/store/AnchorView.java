/*
 * A LinearLayout whose contents are chosen once, in the constructor, by a type string. TYPE_DET
 * inflates a non-scrolling list of Detail rows backed by a DetailAdapter. TYPE_PAT inflates a
 * single image that setUrl fills through Glide. setData relies on the adapter, which exists only
 * for TYPE_DET, and setUrl relies on the image view, which exists only for TYPE_PAT, so each must
 * be called on a view of the matching type.
 */
package com.welvaria.app.ui.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvaria.app.R;
import com.welvaria.app.model.Detail;
import com.welvaria.app.ui.category.adapter.DetailAdapter;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.AutoHeightImageView;

import java.util.ArrayList;
import java.util.List;

public class AnchorView extends LinearLayout {
    public static final String TYPE_DET = "det";//点击详情商品
    public static final String TYPE_PAT = "pat";//点击授权书

    private Context context;
    /**
     * Empty list handed to the adapter at creation; setData later replaces the adapter's contents.
     */
    private List<Detail> data = new ArrayList<>();
    private AutoHeightImageView imageView;
    private DetailAdapter mDetailAdapter;
    private RecyclerView rv;

    public AnchorView(Context context, String type) {
        this(context, null, type);
    }

    public AnchorView(Context context, @Nullable AttributeSet attrs, String type) {
        this(context, attrs, 0, type);
    }

    /**
     * Every constructor chains here, so the layout is decided exactly once by the type argument.
     */
    public AnchorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, String type) {
        super(context, attrs, defStyleAttr);
        init(context, type);
    }

    /**
     * init view
     *
     * @param context
     * @param type    TYPE_DET 或 TYPE_PAT
     */
    private void init(Context context, String type) {
        this.context = context;
        View v;

        // A type other than the two constants inflates nothing, leaving the view empty and rv,
        // mDetailAdapter and imageView null.
        if (AnchorView.TYPE_DET.equals(type)) {      //详情列表
            // With attachToRoot true, inflate returns this view itself, so findViewById searches
            // the children just added.
            v = LayoutInflater.from(context).inflate(R.layout.fragment_det, this, true);
            rv = v.findViewById(R.id.recycle_view);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            // Nested scrolling is turned off so the list scrolls with an enclosing scrolling
            // parent rather than on its own.
            rv.setNestedScrollingEnabled(false);
            mDetailAdapter = new DetailAdapter(data);
            rv.setAdapter(mDetailAdapter);
        } else if (AnchorView.TYPE_PAT.equals(type)) {      //授权书
            v = LayoutInflater.from(context).inflate(R.layout.fragment_pat, this, true);
            imageView = v.findViewById(R.id.iv_img);
        }
    }

    public void setData(List<Detail> list) {
        mDetailAdapter.setNewData(list);
    }

    /**
     * Shows the placeholder while loading; DiskCacheStrategy.ALL caches both the original and the
     * resized image on disk.
     */
    public void setUrl(String url) {
        GlideApp.with(context).load(url)
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
