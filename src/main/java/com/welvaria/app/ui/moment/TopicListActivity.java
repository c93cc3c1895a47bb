/*
 * Lets the user pick a topic and returns the choice to the calling screen as an activity result.
 * The injected presenter builds the list adapter and runs the queries. The public callbacks fill
 * the list: updateData takes paged results and searchSuc takes search results. toResult and
 * toResultNull close the screen with RESULT_OK. Text typed into the search field goes to the
 * presenter.
 */
package com.welvaria.app.ui.moment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.HotTopic;
import com.welvaria.app.presenter.TopicListPresenter;
import com.welvaria.app.ui.moment.adapter.TopicListAdapter;
import com.welvaria.base.BaseActivity;

import java.util.List;

public class TopicListActivity extends BaseActivity<TopicListPresenter>{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_search)
    EditText toolbarSearch;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_create_topic)
    TextView tvCreateTopic;
    @BindView(R.id.layout_create_topic)
    LinearLayout layoutCreateTopic;
    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbar();
        // The presenter sets up the adapter on the list and refresh layout before the first
        // request, so data arriving later has an adapter to fill.
        mPresenter.initAdapter(rvList,refreshLayout);
        mPresenter.getSaleToyList(1,true);
        Bundle extras = getIntent().getExtras();
        // The caller asks for the extra header by passing the boolean extra hasValue as true.
        // Missing extras or false skips it.
        if(extras!=null&&extras.getBoolean("hasValue")){
            mPresenter.addHeadView();
        }
        search();
    }
    @SuppressLint("ResourceAsColor")
    private void initToolbar(){
        // The back arrow is hidden, so leaving goes through the search button, which is bound to
        // back().
        ivArrowLeft.setVisibility(View.INVISIBLE);
        toolbarSearch.setHint("搜索更多话题");//输入框内的文本
        searchBtn.setTextColor(getResources().getColor(R.color.bg_main));
        searchBtn.setText("取消");

    }
    private void search(){
        toolbarSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and returning true consumes
                // it. The text is sent as typed, without trimming.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = toolbarSearch.getText().toString();
                    mPresenter.searchTopic(trim);
                    return true;
                }
                return false;
            }
        });
        toolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A query runs on every edit while text remains. Clearing the field sends nothing,
                // so the last results stay on screen.
                if (s.length() > 0) {
                    mPresenter.searchTopic(s.toString());
                }
            }
        });

    }

    public void updateData(List<HotTopic> data, boolean isRefresh, TopicListAdapter adapter,boolean isLastPage) {
        // A refresh replaces the list and stops the spinner, while a load-more page is appended.
        // For example, an appended page with isLastPage true calls loadMoreEnd, and a refresh with
        // isLastPage false keeps load-more enabled.
        if(isRefresh) {
            refreshLayout.finishRefresh();
            adapter.setNewData(data);
            adapter.setEnableLoadMore(!isLastPage);
        } else {
            adapter.addData(data);
            if(isLastPage)
                adapter.loadMoreEnd();
            else
                adapter.loadMoreComplete();
        }
    }
    public void searchSuc(List<HotTopic> dataList,TopicListAdapter adapter,String topicName){
        // When the search finds nothing (null or empty), pull-to-refresh is disabled and the list
        // is cleared. A row then offers to create the searched name. For example, tapping it after
        // searching abc returns topicId -1 with topicName abc.
        if(dataList!=null&&dataList.size()>0){
            refreshLayout.setEnableRefresh(true);
            adapter.setNewData(dataList);
            adapter.setEnableLoadMore(false);
            layoutCreateTopic.setVisibility(View.GONE);
        }else{
            refreshLayout.setEnableRefresh(false);
            adapter.setNewData(null);
            layoutCreateTopic.setVisibility(View.VISIBLE);
            tvCreateTopic.setText("创建新话题："+topicName);
            layoutCreateTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("topicId",-1);
                    bundle.putString("topicName",topicName);
                    setResult(RESULT_OK,new Intent().putExtras(bundle));
                    finish();
                }
            });
        }
    }
    /**
     * 跳转
     */
    public void toResult(HotTopic topic){
        // The topic passed in must be non-null, because its id and name are read here.
        Bundle bundle = new Bundle();
        bundle.putInt("topicId",topic.getId());
        bundle.putString("topicName",topic.getTopicName());
        setResult(RESULT_OK,new Intent().putExtras(bundle));
        finish();
    }
    public void toResultNull(){
        // The caller sees RESULT_OK but finds no topicId or topicName keys in the extras.
        Bundle bundle = new Bundle();
        setResult(RESULT_OK,new Intent().putExtras(bundle));
        finish();
    }
    @OnClick(R.id.search_btn)
    public void back(){
        // No result is set here, so the caller gets the default RESULT_CANCELED.
        finish();
    }

}
