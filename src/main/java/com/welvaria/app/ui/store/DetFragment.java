/*
 * Fragment that lists Detail rows. initEventAndData attaches an adapter over a local list,
 * installs a scroll listener and asks the presenter for the description with argument "1".
 * updateDetail refills that same list in place and notifies the adapter. ButterKnife binds
 * recycleView in onCreateView and releases it in onDestroyView, so the list exists only between
 * those two calls.
 */
package com.welvaria.app.ui.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvaria.app.R;
import com.welvaria.app.model.Detail;
import com.welvaria.app.presenter.DetPresenter;
import com.welvaria.app.ui.category.adapter.DetailAdapter;
import com.welvaria.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DetFragment extends BaseFragment<DetPresenter> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    Unbinder unbinder;
    /**
     * The adapter holds this exact list, so it must be mutated in place and not reassigned.
     */
    private List<Detail> data = new ArrayList<>();
    private DetailAdapter mDetailAdapter;

    public DetFragment() {
    }

    public static DetFragment newInstance() {
        // The arguments bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();
        DetFragment fragment = new DetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initData();
        rvOnScroll();
        // The literal "1" is passed as the description argument.
        mPresenter.getToyDesc("1");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_det;
    }

    private void initData() {
        // Requires recycleView, which the binding in onCreateView sets.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDetailAdapter = new DetailAdapter(data);
        recycleView.setAdapter(mDetailAdapter);
    }

    @Override
    public void stateError() {

    }

    @Override
    public void stateEmpty() {

    }

    @Override
    public void stateLoading() {

    }

    @Override
    public void stateComplete() {

    }

    public void updateDetail(List<Detail> data){
        // Null or empty input is ignored, leaving the current rows displayed.
        if(data != null && data.size() > 0){
            this.data.clear();
            this.data.addAll(data);
            // A full refresh is needed because the whole contents were replaced.
            mDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorMsg(String message) {

    }

    /**
     * 监听滚动
     */
    private void rvOnScroll() {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlideToBottom(recyclerView);
            }
        });
    }


    /**
     * 判断RecyclerView是否滑到底
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Bottom is reached when the visible extent plus the offset covers the range; for example
        // extent 800 plus offset 1200 against range 2000 returns true. A null view returns false.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;

        return false;
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding to the base-created view fills recycleView before initEventAndData uses it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears recycleView; it must run once per binding made in onCreateView.
        unbinder.unbind();
    }
}
