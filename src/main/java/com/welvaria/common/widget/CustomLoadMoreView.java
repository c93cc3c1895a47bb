package com.welvaria.common.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.welvaria.app.R;

/**
 * List footer for paged loading: a spinner while loading, a retry text on failure and a
 * "no more" text at the end.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
