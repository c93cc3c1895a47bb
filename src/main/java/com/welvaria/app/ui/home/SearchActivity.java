/*
 * Search screen that shows saved keyword history under a hot-word header, live suggestions while
 * typing, and store results grouped by store after a search. initEventAndData wires four lists and
 * the search box: typing swaps the history list for the suggestion and result lists and asks the
 * presenter for suggestions, the keyboard search action saves the keyword and then searches, and
 * the search button only searches. The presenter answers through updateHotData, setLenovoWordData
 * and setQbSearchData. History is a stored object under the key "search", read once at start into
 * data and copied into search; saveKeyword rewrites it and clearHistory deletes it.
 */
package com.welvaria.app.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.LenovoWord;
import com.welvaria.app.model.QbSearchToy;
import com.welvaria.app.model.SectionSearch;
import com.welvaria.app.presenter.SearchPresenter;
import com.welvaria.app.ui.home.adapter.HotAdapter;
import com.welvaria.app.ui.home.adapter.QbSearchAdapter;
import com.welvaria.app.ui.home.adapter.SearchAdapter;
import com.welvaria.app.ui.store.StoreDetailsActivity;
import com.welvaria.app.ui.store.StoreHomeActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.divider.VerticalDividerItemDecoration;
import com.welvaria.common.util.AppUtil;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseBackActivity<SearchPresenter> {


    @BindView(R.id.history_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar_search)
    EditText mSearch;
    @BindView(R.id.search_recycle_view)
    RecyclerView mSearchRecyclerView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Inflated in code rather than bound; it holds the hot-word row and the clear button and is
     * shown as the history list's header.
     */
    View mHeaderView;
    TextView mClearBtn;
    RecyclerView mHotRecyclerView;

    /**
     * HotAdapter is built on this same list object, so updateHotData changes it in place and then
     * notifies.
     */
    private List<String> hot = new ArrayList<>();
    private HotAdapter mHotAdapter;
    private SearchAdapter mAdapter;
    private SearchAdapter mSearchAdapter;
    private QbSearchAdapter mQbSearchAdapter;
    /**
     * Filled from the stored file once in initEventAndData; saveKeyword writes only the file, so
     * this list keeps its start-up contents until clearHistory empties it.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Starts as a copy of data and backs mSearchAdapter until setLenovoWordData gives that adapter
     * a new list.
     */
    private List<String> search = new ArrayList<>();
    /**
     * Flat list of store header rows followed by their item rows, rebuilt by setQbSearchData.
     */
    private List<SectionSearch> qbSearch = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(mToolbar);
        mSearch.setFocusable(true);
        mSearch.setFocusableInTouchMode(true);
        // Focus plus showing the soft input opens the keyboard on the search box as soon as the
        // screen appears.
        mSearch.requestFocus();
        AppUtil.showSoftInput(getContext(), mSearch);

        // Inflated with no parent because the adapter attaches it as a header row.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_search_header, null);
        mHotRecyclerView = mHeaderView.findViewById(R.id.hot_recycle_view);
        mClearBtn = mHeaderView.findViewById(R.id.clear_btn);

        mClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });
        mHotRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mHotAdapter = new HotAdapter(hot);
        mHotRecyclerView.setAdapter(mHotAdapter);
        mHotRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext()).colorResId(android.R.color.transparent).size(DensityUtil.dip2px(getContext(), 8.0F)).build());
        data.clear();
        // readObject returns null when nothing was saved, and history then stays empty.
        ArrayList<String> d = (ArrayList<String>) FileUtil.readObject(getContext(), "search");
        if (d != null) {
            data.addAll(d);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SearchAdapter(data);
        mAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.background).size(2).build());

        // The suggestion list starts with the full history.
        search.clear();
        search.addAll(data);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchAdapter = new SearchAdapter(search);
        mSearchRecyclerView.setAdapter(mSearchAdapter);
        mSearchRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.background).size(2).build());

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; setQbSearchData supplies the rows later.
        mQbSearchAdapter = new QbSearchAdapter(this, null);
        rvList.setAdapter(mQbSearchAdapter);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.background).size(2).build());

        mQbSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SectionSearch sectionSearch = (SectionSearch) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Header rows open the store home page with only the store id.
                if (sectionSearch.isHeader){
                    bundle.putInt("storeId", sectionSearch.getStore().getId());
                    toNextThenKill(StoreHomeActivity.class, bundle);
                }else {
                    // Other rows open StoreDetailsActivity with storeId as an int and skuId turned
                    // into a String, e.g. sku id 42 is sent as "42".
                    bundle.putInt("storeId", sectionSearch.t.getStoreId());
                    bundle.putString("skuId", "" + sectionSearch.t.getSkuId());
                    toNextThenKill(StoreDetailsActivity.class, bundle);
                }
            }
        });

        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = (String) adapter.getItem(position);
                // setText triggers the TextWatcher below, which requests suggestions but starts no
                // search.
                mSearch.setText(name);
                // Moving the cursor to the end lets the user keep typing after the picked word.
                mSearch.setSelection(name.length());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = (String) adapter.getItem(position);
                mSearch.setText(name);
                mSearch.setSelection(name.length());
            }
        });
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = (String) adapter.getItem(position);
                mSearch.setText(name);
                mSearch.setSelection(name.length());
                // A picked suggestion searches at once, without going through saveKeyword.
                search();
            }
        });

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even one space, hides history and requests suggestions, once
                // per edit.
                if (s.length() > 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    mSearchRecyclerView.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.VISIBLE);
                    mPresenter.getLenovoWord(s.toString());
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mSearchRecyclerView.setVisibility(View.GONE);
                    rvList.setVisibility(View.GONE);
                }
            }
        });
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = mSearch.getText().toString();
                    // saveKeyword skips empty text, but search still runs with it.
                    saveKeyword(text);
                    search();
                    return true;
                }
                return false;
            }
        });

        // Hot words are requested once at setup and arrive through updateHotData.
        mPresenter.getHotWord();

    }

    public void updateHotData(List<String> data) {
        hot.clear();
        hot.addAll(data);
        mHotAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps only history entries that contain the given text, case-sensitive; e.g. history ["red
     * car", "blue car", "doll"] and "car" leave ["red car", "blue car"]. With empty history the
     * search list is left unchanged. The parameter shadows the field, hence this.search.
     */
    public void getSearchFilter(String search) {
        if (data != null && data.size() > 0) {
            this.search.clear();
            for (String d : data) {
                if (d.contains(search)) {
                    this.search.add(d);
                }
            }
        }
    }

    /**
     * Reads the stored list, removes an equal entry, puts the text first and writes it back; e.g.
     * ["doll", "car"] plus "car" becomes ["car", "doll"]. Synchronized on the activity so
     * overlapping calls cannot interleave the read and the write.
     */
    public synchronized void saveKeyword(String text) {
        if (StrUtil.isNotEmpty(text)) {
            ArrayList<String> d = (ArrayList<String>) FileUtil.readObject(getContext(), "search");
            if (d == null) {
                d = new ArrayList<>();
            }
            d.remove(text);
            d.add(0, text);
            FileUtil.saveObject(getContext(), d, "search");
        }
    }


    /**
     * Deletes the stored history and empties the visible list; the search list and suggestion
     * adapter keep their contents.
     */
    public void clearHistory() {
        FileUtil.delCache(getContext(), "search");
        data.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish so the closing transition fades.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up from the window's decor view, so the layout must already be in
        // place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // Loading shows a dialog; complete and error both dismiss it.
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }

    @OnClick(R.id.search_btn)
    public void search() {
        // Hides only the suggestions; rvList stays as the text watcher left it, and empty text is
        // sent as well.
        mSearchRecyclerView.setVisibility(View.GONE);
        String s = mSearch.getText().toString();
        mPresenter.getToyData(s);
    }

    /**
     * Each store contributes one header row followed by one row per SkuBkVos entry; e.g. two
     * stores with 3 and 1 entries give 6 rows. The same list object is cleared, refilled and
     * handed to the adapter.
     */
    public void setQbSearchData(List<QbSearchToy> data) {
        qbSearch.clear();
        for (int i = 0; i < data.size(); i++) {
            qbSearch.add(new SectionSearch(true, data.get(i)));
            for (int j = 0; j < data.get(i).getSkuBkVos().size(); j++) {
                qbSearch.add(new SectionSearch((QbSearchToy.SkuBkVosBean) data.get(i).getSkuBkVos().get(j)));
            }
        }
        mQbSearchAdapter.setNewData(qbSearch);
    }

    public void setLenovoWordData(LenovoWord data) {
        // Replaces the adapter's list with the returned product list, so suggestions now come from
        // the server rather than from history.
        mSearchAdapter.setNewData(data.getProduct());
    }

}
