/*
 * Shows the moments posted under one topic in a pull-to-refresh list. toDetails opens a photo or
 * video detail screen for an item. The presenter builds the adapter and passes pages to
 * updateData. The state overrides show or dismiss a loading dialog and stop the refresh spinner.
 * View binding is created in onCreateView and released in onDestroyView.
 */
package com.welvaria.app.ui.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.presenter.TopicNewPresenter;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.ToastUtil;

import java.util.List;

/**
 * Shows moments for one topic. getTopicId must be called before the page first shows, because its request
 * sends topicId, which otherwise stays 0.
 */
public class TopicNewFragment extends BaseFragment<TopicNewPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;
    /**
     * This is the topic sent with the request. It is also stored in the arguments, so it survives
     * the fragment being recreated.
     */
    private int topicId;
    Unbinder unbinder;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }

    public static TopicNewFragment newInstance() {
        // An empty bundle is attached so that getArguments() is non-null and getTopicId can store
        // the id in it.
        Bundle args = new Bundle();
        TopicNewFragment fragment = new TopicNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
    public void getTopicId(int topicId){
        this.topicId = topicId;
        // A fragment created without newInstance may have no arguments, and then the id is kept
        // only in the field.
        if (getArguments() != null) {
            getArguments().putInt("topicId", topicId);
        }
    }
    public void updateData(List<MomentItem> data, boolean isRefresh, FindAdapter adapter) {
        // A refresh replaces the list and turns load-more off, while a load-more page is appended.
        // For example, an appended list of 10 items calls loadMoreComplete and an empty one calls
        // loadMoreEnd. data must be non-null on the load-more path, because isEmpty is called on
        // it.
        if(isRefresh) {
            refresh.finishRefresh();
            adapter.setNewData(data);
            adapter.setEnableLoadMore(false);
        } else {
            adapter.addData(data);
            if(data.isEmpty())
                adapter.loadMoreEnd();
            else
                adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if the bindings were already cleared, so each onCreateView must be matched
        // by exactly one onDestroyView.
        unbinder.unbind();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mPresenter.initAdapter(rv, refresh);
        if (getArguments() != null) {
            // The id is read back from the arguments. If the key is absent, the field's value is
            // used, which is 0 when getTopicId was never called.
            topicId = getArguments().getInt("topicId", topicId);
        }
        mPresenter.getNoteTopicHome(topicId,1,1,true);
    }

    public void toDetails(MomentItem item) {
        Bundle bundle = new Bundle();
        bundle.putInt("noteId", item.getId());
        // The note id goes in the bundle. noteType 1 opens the photo details, 2 opens the video
        // page, and any other value does nothing.
        if (item.getNoteType() == 1) {
            toNext(PhotoDetailsActivity.class, bundle);
        } else if (item.getNoteType() == 2) {
            toNext(VideoPageActivity.class, bundle);
        }
    }


    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
        // refresh is null after onDestroyView unbinds it, so it is checked before the spinner is
        // stopped.
        if(refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void stateEmpty() {
        super.stateEmpty();
        dismissDialog();
        if(refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
        if(refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }
    @Override
    public void showErrorMsg(String msg){
        ToastUtil.showShort(msg);
    }
}
