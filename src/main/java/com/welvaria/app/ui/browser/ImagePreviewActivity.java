/*
 * Reads the image url list from the intent and shows it in a swipeable pager, building one
 * zoomable PhotoView per page as it is needed and loading its url through Glide.
 */
package com.welvaria.app.ui.browser;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.base.BaseActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.photoview.PhotoView;
import com.welvaria.common.widget.HackyViewPager;

import java.util.ArrayList;

/**
 * Full-screen pager over the image urls of the "images" extra; the close button leaves.
 */
public class ImagePreviewActivity extends BaseActivity {
    @BindView(R.id.close_btn)
    ImageButton closeBtn;
    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        closeBtn.setOnClickListener(v -> finish());
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives an empty pager rather than a crash, since the count is 0
                // and no page is ever instantiated.
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                // Glide is tied to the activity, so loads stop with its lifecycle.
                GlideApp.with(ImagePreviewActivity.this).load(images.get(position)).into(photoView);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The key is the PhotoView, so removing it undoes the addView made in
                // instantiateItem.
                container.removeView((View) object);
            }
        });
    }
}
