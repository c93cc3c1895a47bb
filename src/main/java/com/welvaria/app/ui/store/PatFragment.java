/*
 * Shows one image in a fragment hosted by StoreDetailsActivity, taking the URL from the activity's
 * getPartImgUrl. initEventAndData calls initData, which loads the URL with Glide, using
 * ic_no_image as the placeholder and scaling with fitCenter into the bound AutoHeightImageView.
 * The view-state and scroll callbacks are all empty.
 */
package com.welvaria.app.ui.store;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.app.presenter.PatPresenter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.AutoHeightImageView;
import com.welvaria.common.widget.CustomScrollView;

public class PatFragment extends BaseFragment<PatPresenter> implements CustomScrollView.OnScrollChangeListener {

    @BindView(R.id.iv_img)
    AutoHeightImageView ivImg;

    public static PatFragment newInstance() {
        Bundle args = new Bundle();
        PatFragment fragment = new PatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Context getContext() { return getActivity(); }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pat;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {}

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initData() {
        // The cast requires the host to be StoreDetailsActivity; any other host throws
        // ClassCastException here.
        String imgUrl = ((StoreDetailsActivity) getActivity()).getPartImgUrl();
        GlideApp.with(getActivity()).load(imgUrl).placeholder(R.drawable.ic_no_image).fitCenter().into(ivImg);
    }

    @Override
    public void stateError() {}

    @Override
    public void showErrorMsg(String errorMsg) {}

    @Override
    public void stateEmpty() {}

    @Override
    public void stateLoading() {}

    @Override
    public void stateComplete() {}

    @Override
    public void onScrollToStart() {}

    @Override
    public void onScrollToEnd() {}

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {}
}
