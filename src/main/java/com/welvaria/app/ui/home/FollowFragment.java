/*
 * Shows a paged, pull-to-refresh note list in the same layout as FindFragment, with the same
 * presenter-driven paging. It takes no arguments, hands the bound views to the injected
 * MomentFollowPresenter and asks it for the first load. The presenter then feeds pages back
 * through updateData and chosen items through toDetails. Views are bound in onCreateView and
 * cleared in onDestroyView.
 */
package com.welvaria.app.ui.home;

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
import com.welvaria.app.presenter.MomentFollowPresenter;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;

public class FollowFragment extends BaseFragment<MomentFollowPresenter> {

    public static FollowFragment newInstance() {
        Bundle args = new Bundle();
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.rv_list)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;

    Unbinder unbinder;

    @Override
    protected int getLayoutResId() {
        // Reuses FindFragment's layout, so rv_list and refresh_layout come from the same file.
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mPresenter.initAdapter(rv,refresh);
        // Passes an empty string, 0.0 twice and 1 twice; the meaning of each argument is defined
        // by the presenter.
        mPresenter.nearbyFollowNoteList("",0.0,0.0,1,1);
    }

    /**
     * Follows the same rules as FindFragment.updateData: a refresh replaces the list and sets
     * load-more from isEnd, while a later page is appended and then ends or completes loading.
     */
    public void updateData(ArrayList<MomentItem> list,boolean refrsh,FindAdapter adapter,boolean isEnd){
        if (refrsh) {
            refresh.finishRefresh();
            adapter.setNewData(list);
            adapter.setEnableLoadMore(!isEnd);
        } else {
            adapter.addData(list);
            if (isEnd) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Only note types 1 (photo page) and 2 (video page) open anything; there is no link handling,
     * so type 3 and all others are ignored.
     */
    public void toDetails(MomentItem item){
        Bundle bundle=new Bundle();
        bundle.putInt("noteId",item.getId());
        if(item.getNoteType()==1){
            toNext(PhotoDetailsActivity.class,bundle);
        }else if(item.getNoteType()==2){
            toNext(VideoPageActivity.class,bundle);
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
        // Guards against this callback arriving after onDestroyView has cleared the bound views.
        if(refresh!=null&&refresh.isRefreshing()){
            refresh.finishRefresh();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
        if(refresh!=null&&refresh.isRefreshing()){
            refresh.finishRefresh();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Binds rv and refresh on the view the base class built; the Unbinder is released in
        // onDestroyView.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
