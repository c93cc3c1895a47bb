package com.welvaria.common.thirdlib.verticalbanner;

import android.view.View;

import java.util.List;

/**
 * Items of a {@link VerticalBannerView}: makes the item views and fills them.
 */
public abstract class BaseBannerAdapter<T> {
    private final List<T> mDatas;

    public BaseBannerAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mDatas.size();
    }

    /**
     * Fills view with the item at position.
     */
    void bind(View view, int position) {
        setItem(view, mDatas.get(position));
    }

    /**
     * Creates an empty item view; the banner makes two and swaps them.
     */
    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
