/*
 * Shows a topic's hot notes in a RecyclerView inside a pull-to-refresh layout, with
 * TopicHotPresenter doing the loading. The owning screen calls getTopicId before the fragment
 * runs; initView then reads the id back from the arguments and requests data, and initEventAndData
 * lets the presenter set up the list adapter. updateData replaces the list on refresh or appends a
 * page and reports whether more remain. The state callbacks close the loading dialog and any
 * running refresh. toDetails opens a photo or video detail screen depending on the note type.
 */
package com.welvaria.app.ui.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.presenter.TopicHotPresenter;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.ToastUtil;

import java.util.List;

public class TopicHotFragment extends BaseFragment<TopicHotPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private int topicId;

    /**
     * The arguments bundle starts empty. getTopicId stores topicId in it, so it must be
     * set before initView runs.
     */
    public static TopicHotFragment newInstance() {
        Bundle args = new Bundle();
        TopicHotFragment fragment = new TopicHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(Bundle state) {
        if (getArguments() != null) {
            // The current field value is the default, so an id set only on the field survives a
            // missing key.
            topicId = getArguments().getInt("topicId", topicId);
        }
        // Same arguments as the activity's topic request.
        mPresenter.getNoteTopicHome(topicId, 1, 2, true);
    }

    /**
     * Stores the id on the field and, when arguments exist, in the arguments as well, where
     * initView looks first.
     */
    public void getTopicId(int topicId) {
        this.topicId = topicId;
        if (getArguments() != null) {
            getArguments().putInt("topicId", topicId);
        }
    }

    /**
     * On refresh the whole list is replaced and load-more is turned off. Otherwise the page is
     * appended, and an empty page calls loadMoreEnd while a non-empty one calls loadMoreComplete.
     * For example, a follow-up page of 0 items ends loading.
     */
    public void updateData(List<MomentItem> data, boolean refresh, FindAdapter adapter) {
        if (refresh) {
            this.refresh.finishRefresh();
            adapter.setNewData(data);
            adapter.setEnableLoadMore(false);
        } else {
            adapter.addData(data);
            if (data.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void initEventAndData(Bundle state) {
        // Runs with rv and refresh already bound, since binding happens in onCreateView.
        mPresenter.initAdapter(rv, refresh);
    }

    public void toDetails(MomentItem item) {
        Bundle bundle = new Bundle();
        bundle.putInt("noteId", item.getId());
        // Note types other than 1 and 2 open nothing.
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
        // refresh is null after onDestroyView, because the binding's unbind clears it.
        if (refresh != null) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
        }
    }

    @Override
    public void stateEmpty() {
        super.stateEmpty();
        dismissDialog();
        if (refresh != null) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
        if (refresh != null) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base class created; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
