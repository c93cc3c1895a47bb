/*
 * Runs the note search screen, which has a text box, a history list, a suggestion list and a
 * hot-note list. The history list's header holds a row of hot keywords and a clear button. Typing
 * hides the history, hot-keyword and hot-note views, shows the suggestion list, and asks the
 * presenter for suggestion words; emptying the box swaps them back. Searching by button, keyboard
 * action or suggestion tap saves the keyword to the front of a history list kept in a file named
 * "search". It then opens the result screen with that keyword. The update and set methods replace
 * each adapter's data.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.HotKeyWord;
import com.welvaria.app.model.HotNote;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.presenter.SearchNotePresenter;
import com.welvaria.app.ui.home.adapter.HotNoteAdapter;
import com.welvaria.app.ui.home.adapter.NoteHotKeyWordAdapter;
import com.welvaria.app.ui.home.adapter.SearchAdapter;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.app.ui.moment.TopicHomeActivity;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.divider.VerticalDividerItemDecoration;
import com.welvaria.common.util.AppUtil;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchNoteActivity extends BaseBackActivity<SearchNotePresenter> {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_search)
    EditText mSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.history_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_recycle_view)
    RecyclerView mSearchRecyclerView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * These views live in the inflated header, not the activity layout, so they are looked up by
     * hand in initEventAndData and are not cleared by the view binding's unbind.
     */
    RecyclerView mHotRecyclerView;
    TextView mClearBtn;
    View mHeaderView;

    private SearchAdapter mHisAdapter;
    private NoteHotKeyWordAdapter mHotAdapter;
    private SearchAdapter mSearchAdapter;
    /**
     * Initial data for the hot keyword adapter.
     */
    private List<HotKeyWord> hot = new ArrayList<>();
    /**
     * History keywords read from the file at setup. clearHistory empties this list and
     * getSearchFilter reads it; saveKeyword writes only the file, so new searches show up here the
     * next time the screen is set up.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Initial data for the suggestion adapter, which getSearchFilter also fills.
     */
    private List<String> search = new ArrayList<>();


    private List<HotNote> hotNote = new ArrayList<>();
    private HotNoteAdapter mHotNoteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mSearch.setHint("搜索笔记");
        initToolbarNav(mToolbar);

        // Focuses the box and opens the soft keyboard so the user can type at once.
        mSearch.setFocusable(true);
        mSearch.setFocusableInTouchMode(true);
        mSearch.requestFocus();
        AppUtil.showSoftInput(getContext(), mSearch);

        // The header is inflated without a parent and added to the history adapter, so the hot
        // keyword row and clear button scroll together with the history entries.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_search_header, null);
        mHotRecyclerView = mHeaderView.findViewById(R.id.hot_recycle_view);
        mClearBtn = mHeaderView.findViewById(R.id.clear_btn);
        mClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });
        mHotRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        mHotAdapter = new NoteHotKeyWordAdapter(hot);
        mHotRecyclerView.setAdapter(mHotAdapter);
        // A transparent 8dp vertical divider only spaces out the items of the horizontal hot
        // keyword row.
        mHotRecyclerView.addItemDecoration(new VerticalDividerItemDecoration
                .Builder(getContext()).colorResId(android.R.color.transparent)
                .size(DensityUtil.dip2px(getContext(), 8)).build());

        // Cleared before reloading so entries are not doubled if setup runs again. readObject
        // gives null when nothing is stored, and the cast expects the ArrayList<String> that
        // saveKeyword writes.
        data.clear();
        ArrayList<String> keywords = (ArrayList<String>) FileUtil
                .readObject(getContext(), "search");
        if (keywords != null) data.addAll(keywords);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHisAdapter = new SearchAdapter(data);
        mHisAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mHisAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(SearchNoteActivity.this).colorResId(R.color.background).size(2).build());


        search.clear();
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SearchAdapter(search);
        mSearchRecyclerView.setAdapter(mSearchAdapter);
        mSearchRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext()).colorResId(R.color.background).size(2).build());

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mHotNoteAdapter = new HotNoteAdapter(hotNote, this);
        rvList.setAdapter(mHotNoteAdapter);

        rvList.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext()).colorResId(R.color.background).size(2).build());


        // A child click on a hot note opens that topic's home, passing its id under "topicId",
        // when the id is positive. Otherwise it only shows a short toast.
        mHotNoteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HotNote note = (HotNote) adapter.getData().get(position);
                if (note.getId()>0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("topicId", note.getId());
                    toNext(TopicHomeActivity.class, bundle);
                } else {
                    ToastUtil.showShort("未找到此话题");
                }
            }
        });

        // Tapping a hot keyword fills the box and moves the cursor to its end. That fires
        // afterTextChanged, which fetches suggestions but does not start a search.
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HotKeyWord hotKeyWord = (HotKeyWord) adapter.getItem(position);
                mSearch.setText(hotKeyWord.getKeyword());
                mSearch.setSelection(hotKeyWord.getKeyword().length());
            }
        });

        mHisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                String hotKeyWord = (String) adapter.getItem(position);
                mSearch.setText(hotKeyWord);
                mSearch.setSelection(hotKeyWord.length());
            }
        });


        // Unlike the history and hot keyword taps, tapping a suggestion fills the box and searches
        // right away.
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                String hotKeyWord = (String) adapter.getItem(position);
                mSearch.setText(hotKeyWord);
                mSearch.setSelection(hotKeyWord.length());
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
                // Runs on every edit. Any non-empty text, e.g. "a", shows only the suggestion list
                // and asks the presenter for words matching the full current text. Deleting back
                // to empty restores the history, hot keyword and hot note views.
                if (s.length() > 0) {
                    mSearchRecyclerView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    // The hot keyword row sits in the history header, so it is also set on its own
                    // here.
                    mHotRecyclerView.setVisibility(View.GONE);
                    rvList.setVisibility(View.GONE);
                    mPresenter.getLenovoWord(s.toString());
                } else {
                    mSearchRecyclerView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mHotRecyclerView.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.VISIBLE);
                }
            }
        });

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // saveKeyword runs here and again inside search(). Because saveKeyword removes the
                // keyword before inserting it, the file still holds it once, at the front. Empty
                // text is skipped by saveKeyword and gets a toast from search(), and the action is
                // consumed either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mSearch.getText().toString();
                    saveKeyword(keyword);
                    search();
                    return true;
                }
                return false;
            }
        });
        // Hot keywords and hot notes are requested once, after all adapters and listeners exist.
        mPresenter.getHotWord();
        mPresenter.getHotNote();
    }

    /**
     * 查看笔记详情
     */
    public void toDetails(MomentItem item) {
        Bundle bundle = new Bundle();
        bundle.putInt("noteId", item.getId());
        // Note type 1 opens the photo detail screen and type 2 the video screen, both with the id
        // under "noteId". Any other type opens nothing.
        if (item.getNoteType() == 1) {
            toNext(PhotoDetailsActivity.class, bundle);
        } else if (item.getNoteType() ==2) {
            toNext(VideoPageActivity.class, bundle);
        }
    }

    public void updateHotData(List<HotKeyWord> hotKeyWordList) {
        mHotAdapter.setNewData(hotKeyWordList);
    }

    public void updateHotNoteData(List<HotNote> dataList) {
        mHotNoteAdapter.setNewData(dataList);
    }

    /**
     * Keeps the history entries that contain key, case-sensitively. For example, data ["cake","tea
     * cake","tea"] and key "cake" give ["cake","tea cake"]. When history is empty, search is left
     * unchanged. No adapter is notified here.
     */
    public void getSearchFilter(String key) {
        if (data != null && data.size() > 0) {
            search.clear();
            for (String s:data) {
                if (s.contains(key)) {
                    search.add(s);
                }
            }
        }
    }

    /**
     * Moves or adds the keyword to the head of the stored list. For example, stored ["b","a","c"]
     * and keyword "a" become ["b","c"] after remove, then ["a","b","c"]. Empty keywords are
     * ignored, and a missing file starts a new list.
     */
    public synchronized void saveKeyword(String keyword) {
        if (StrUtil.isNotEmpty(keyword)) {
            ArrayList<String> dataList =
                    (ArrayList<String>) FileUtil.readObject(getContext(), "search");
            if (dataList == null) dataList = new ArrayList<>();
            dataList.remove(keyword);
            dataList.add(0, keyword);
            FileUtil.saveObject(getContext(), dataList, "search");
        }
    }

    /**
     * Deletes the stored file, then empties the in-memory list and refreshes. The header view
     * stays, since it is not part of data.
     */
    public void clearHistory() {
        FileUtil.delCache(getContext(), "search");
        data.clear();
        mHisAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        // The fade transition is set after finish so leaving this screen fades instead of using
        // the default animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void initInject() {
        // Lets the activity component fill mPresenter before it is used in initEventAndData.
        getActivityComponent().inject(this);
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // A dialog covers the screen while loading; both the complete and error states dismiss it.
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

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_note;
    }


    /**
     * Bound to the search button and also called from suggestion taps and the keyboard action. A
     * non-empty keyword is saved and passed under "keyword" to SearchResultActivity. Empty text
     * only shows a toast.
     */
    @OnClick(R.id.search_btn)
    public void search() {
        String keyword = mSearch.getText().toString();
        if (StrUtil.isNotEmpty(keyword)) {
            saveKeyword(keyword);
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            toNext(SearchResultActivity.class, bundle);
        } else{
            ToastUtil.showShort("请输入要搜索的笔记内容");
        }
    }

    /**
     * Replaces the suggestion list shown while typing.
     */
    public void setLenovoWordData(List<String> dataList) {
        mSearchAdapter.setNewData(dataList);
    }

}
