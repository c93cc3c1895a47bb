/*
 * Shows a paged, pull-to-refresh list of notes and opens the matching detail screen when one is
 * chosen. The fragment reads a status value from its arguments, hands the bound list and refresh
 * views to the injected MomentFindPresenter, and asks it for page 1. The presenter then calls back
 * into updateData with each page and its adapter, and into toDetails for a chosen item. The view
 * fields exist only between onCreateView and onDestroyView, and the state callbacks pair a loading
 * dialog with ending any running refresh.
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
import com.welvaria.app.model.AdLink;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.presenter.MomentFindPresenter;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.app.ui.store.StoreHomeActivity;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;

public class FindFragment extends BaseFragment<MomentFindPresenter> {

    /**
     * Keeps status in the arguments bundle under STATUS so it outlives fragment recreation;
     * initEventAndData reads it back.
     */
    public static FindFragment newInstance(int status) {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        args.putInt(STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.rv_list)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;

    Unbinder unbinder;
    public static final String STATUS = "status";
    /**
     * Stays 0 when no arguments were set, and is passed as the second argument of the first
     * findNoteList request.
     */
    private int status=0;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle= getArguments();
        if(bundle!=null){
            status=bundle.getInt(STATUS);
        }
        // Runs before the first request so the list and refresh views are wired to the presenter
        // by the time results arrive.
        mPresenter.initAdapter(rv,refresh);
        mPresenter.findNoteList(1,status);
    }

    /**
     * A refresh replaces the whole list, stops the refresh animation and turns load-more off when
     * isEnd is true; a later page is appended instead. For example, refrsh=false with isEnd=true
     * appends the items and calls loadMoreEnd rather than loadMoreComplete.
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
     * Note type 1 opens the photo page and 2 the video page, both keyed by the item's id under
     * noteId; 3 is a link item and any other type opens nothing.
     */
    public void toDetails(MomentItem item){
        Bundle bundle=new Bundle();
        bundle.putInt("noteId",item.getId());
        if(item.getNoteType()==1){
            toNext(PhotoDetailsActivity.class,bundle);
        }else if(item.getNoteType()==2){
            toNext(VideoPageActivity.class,bundle);
        }else if(item.getNoteType()==3){
            // linkType 1 means linkUrl holds JSON for an AdLink; any other linkType passes linkUrl
            // unchanged to WebActivity under url.
            if(item.getLinkType()==1){
                AdLink link= GsonUtil.toObject(item.getLinkUrl(),AdLink.class);
                switch (link.getType()){
                    case 1:
                        // Replaces the item's own id with the linked note's id; isVideo 1 opens
                        // photos, 2 video, and other values open nothing.
                        bundle.putInt("noteId",link.getNoteId());
                        if(link.getIsVideo()==1){
                            toNext(PhotoDetailsActivity.class,bundle);
                        }else if(link.getIsVideo()==2){
                            toNext(VideoPageActivity.class,bundle);
                        }
                        break;
                    case 2:
                        ToastUtil.showShort("商详");
                        // skuId is turned into a String by concatenation, so 42 becomes "42";
                        // toyType is added only when isSale is 1.
                        bundle.putSerializable("storeId",link.getStoreId());
                        bundle.putSerializable("skuId", "" + link.getSkuId());
                        if (link.getIsSale() == 1)
                            bundle.putInt("toyType", ToyDetailsActivity.TOY_SALE);
                        toNext(ToyDetailsActivity.class,bundle);
                        break;
                    case 3:
                        // Opens the store home page keyed by the link's store id; AdLink types
                        // other than 1 to 3 open nothing.
                        bundle.putInt("storeId",link.getStoreId());
                        toNext(StoreHomeActivity.class,bundle);
                        break;
                }

            }else {
                bundle.putString("url",item.getLinkUrl());
                toNext(WebActivity.class,bundle);
            }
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
        // refresh is null-checked because this callback can arrive after onDestroyView has unbound
        // the views.
        if(refresh!=null&&refresh.isRefreshing()){
            refresh.finishRefresh();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
        // Mirrors stateComplete so a failed load leaves neither the dialog nor the refresh
        // indicator showing.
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
        // The component sets mPresenter through FindFragment_MembersInjector, which takes it from
        // its provider.
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Binds rv and refresh on the view the base class built and keeps the Unbinder for
        // onDestroyView.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rv and refresh, which is why the state callbacks check refresh for null.
        unbinder.unbind();
    }
}
