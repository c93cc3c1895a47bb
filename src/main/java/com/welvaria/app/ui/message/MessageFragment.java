package com.welvaria.app.ui.message;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.presenter.ConvPresenter;
import com.welvaria.app.ui.home.MessageActivity;
import com.welvaria.base.BaseFragment;

/**
 * Message tab: the latest system notice as a header row, then the IM conversations. ConvPresenter
 * builds the list; this screen opens the notices or a chat.
 */
public class MessageFragment extends BaseFragment<ConvPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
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
        mPresenter.initAdapter(mRecyclerView, mRefreshLayout);
    }

    /**
     * Conversations change while the tab is hidden (a chat opened from here, messages received),
     * so they are reread each time it shows again. The first showing is built by initEventAndData.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isLazyInited) {
            mPresenter.refreshData();
        }
    }

    public void toMessage() {
        toNext(MessageActivity.class, null);
    }

    public void toChat(String id, String appKey, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("appKey", appKey);
        bundle.putString("title", title);
        toNext(ChatActivity.class, bundle);
    }
}
