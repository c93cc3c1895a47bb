/*
 * Shows a note's images as one swipeable pager inside a vlayout list. The adapter always reports a
 * single item, and binding that item rebuilds every page. setData stores the resource list.
 * onBindViewHolder inflates one image page per resource, loads its picture with Glide and overlays
 * read-only tags, then hands the pages to the inner PagerAdapter through the shared viewList.
 * Pages are built eagerly at bind time, and the PagerAdapter only adds and removes those prebuilt
 * views.
 */
package com.welvaria.app.ui.moment.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentDetails;
import com.welvaria.app.model.TagInfoBean;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.WrapContentHeightViewPager;
import com.welvaria.common.widget.tag.TagImageView;

import java.util.ArrayList;
import java.util.List;

public class VBannerAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context context;

    public VBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    /**
     * Null until setData is called; while it is null, binding returns early and the pager stays
     * empty.
     */
    private List<MomentDetails.UserNoteResourceVosBean> result = null;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_note_photo_banner, parent, false));
        return viewHolder;
    }

    public void setData(List<MomentDetails.UserNoteResourceVosBean> result) {
        this.result = result;
    }

    /**
     * Holds every prebuilt page view, where index i is the page for result.get(i); the
     * PagerAdapter reads it by position.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    /**
     * One instance is reused across binds; it returns the page view itself as the key object,
     * which is why isViewFromObject compares by identity.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same prebuilt view that instantiateItem added, so that view can be added
            // again when the page comes back into range.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (result == null) {
            return;
        }
        // getItemCount returns 1, so position is always 0, and the first resource's height and
        // width size every page and every tag; the list must therefore hold at least one entry.
        int height = result.get(position).getHeight();
        int width = result.get(position).getWidth();
        WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) holder.getView(R.id.view_pager);
        // -1 is MATCH_PARENT, so the pager fills the width and takes the first image's height,
        // e.g. 800 for a 1080x800 resource.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        // Detaching first lets the pager destroy its current pages through destroyItem while
        // viewList still holds them; clearing before this would make destroyItem index an emptied
        // list.
        viewPager.setAdapter(null);
        viewList.clear();
        for (int i = 0; i < result.size(); i++) {
            // each image page gets its own tag list
            List<TagInfoBean> tagInfoBeans = new ArrayList<>();
            View inflate = View.inflate(context, R.layout.view_pv_image, null);
            TagImageView tagContent = inflate.findViewById(R.id.tag_content);
            ImageView ivImage = inflate.findViewById(R.id.iv_image);
            // The image and the tag overlay share one params object, so both span the same area
            // and the tags line up with the picture.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            ivImage.setLayoutParams(layoutParams);
            tagContent.setLayoutParams(layoutParams);
            viewList.add(inflate);
            GlideApp.with(context).load(result.get(i).getUrl()).placeholder(R.drawable.ic_no_image).into(ivImage);
            // A null tag list is treated as no tags, and the page still receives an empty list
            // below.
            if (result.get(i).getTags() != null) {
                for (int j = 0; j < result.get(i).getTags().size(); j++) {
                    TagInfoBean bean = new TagInfoBean();
                    bean.setCanMove(false);
                    bean.setLeft(true);
                    bean.setName(result.get(i).getTags().get(j).getName());
                    // Every tag carries the resource id and the first resource's size; only its
                    // name and x/y come from the tag itself.
                    bean.setNotesTagId(result.get(i).getId());
                    bean.setNotesTagType(0);
                    bean.setPicWidth(width);
                    bean.setPicHeight(height);
                    bean.setWidth(width);
                    bean.setHeight(height);
                    bean.setX(result.get(i).getTags().get(j).getX());
                    bean.setY(result.get(i).getTags().get(j).getY());
                    tagInfoBeans.add(bean);
                }
            }
            tagContent.setTagList(tagInfoBeans);
        }
        // Reattaching after the pages exist makes the pager call getCount and instantiateItem
        // against the rebuilt list.
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
