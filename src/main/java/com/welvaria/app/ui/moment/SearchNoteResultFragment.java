/*
 * Shows a paged list of note search results in a refreshable RecyclerView, with the loading done
 * by the injected presenter. newInstance stores two integer filters and a keyword in the arguments
 * bundle. initEventAndData reads them back, gives the presenter the list and refresh views, and
 * requests page 1. Changing the note search type or the keyword requests page 1 again with the
 * other stored values. updateData either replaces the list or appends a page, and the
 * loading-state callbacks close the dialog and stop the pull-to-refresh spinner.
 */
package com.welvaria.app.ui.moment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.presenter.SearchNoteResultPresenter;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;

/**
 * 备注搜索结果页面
 */
public class SearchNoteResultFragment extends BaseFragment<SearchNoteResultPresenter> {

    /**
     * newInstance writes these three keys and initEventAndData reads them, so the key used for
     * each value must match on both sides.
     */
    public static final String PARAM1 = "param1";
    public static final String PARAM2 = "param2";
    public static final String PARAM3 = "param3";
    @BindView(R.id.rv_list)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;
    private int noteSearchType;
    private int searchType;
    private String keyWord;

    /**
     * The values go into the arguments bundle rather than fields because they are only read back
     * later, in initEventAndData.
     */
    public static SearchNoteResultFragment newInstance(int noteSearchType, int searchType,String keyWord) {
        Bundle args = new Bundle();
        SearchNoteResultFragment fragment = new SearchNoteResultFragment();
        args.putInt(PARAM1, noteSearchType);
        args.putInt(PARAM2, searchType);
        args.putString(PARAM3, keyWord);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // With no arguments, the fields keep 0, 0 and null, and the page-1 request below is still
        // sent with those values.
        if (getArguments() != null) {
            noteSearchType = getArguments().getInt(PARAM1);
            searchType = getArguments().getInt(PARAM2);
            keyWord = getArguments().getString(PARAM3);
        }
        mPresenter.initAdapter(rv, refresh);
        // The first load always asks for page 1.
        mPresenter.findNoteList(keyWord, 1,noteSearchType, searchType);
    }


    /**
     * The value is not compared with the old one, so setting the same type still reloads page 1
     * with the current keyword and searchType.
     */
    public void setSearchType(int noteSearchType) {
        this.noteSearchType = noteSearchType;
        mPresenter.findNoteList(keyWord, 1,noteSearchType, searchType);
    }

    /**
     * Any new keyword, null included, is stored and triggers a page-1 reload with the current
     * filters.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        mPresenter.findNoteList(this.keyWord, 1,noteSearchType, searchType);
    }

    /**
     * The parameter refresh hides the field, which is why the spinner is reached through
     * this.refresh. On a refresh, the page replaces the adapter data and load-more stays on only
     * if lastPage is false. Otherwise the page is appended, and load-more is either ended (last
     * page) or marked complete so the next page can be asked for.
     */
    public void updateData(ArrayList<MomentItem> list, boolean refresh, FindAdapter adapter,boolean lastPage) {
        if (refresh) {
            this.refresh.finishRefresh();
            adapter.setNewData(list);
            adapter.setEnableLoadMore(!lastPage);
        } else {
            adapter.addData(list);
            if (lastPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }


    /**
     * The note id is passed under "noteId". Type 1 opens PhotoDetailsActivity and type 2 opens
     * VideoPageActivity. Any other type opens nothing.
     */
    public void toDetails(MomentItem item) {
        Bundle bundle = new Bundle();
        bundle.putInt("noteId", item.getId());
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
        // refresh can be null after the view binding's unbind clears it, so it is checked before
        // the spinner is stopped.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }

    }

    /**
     * Error messages are shown only as a short toast; the list is left as it was.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(msg);
    }



}
