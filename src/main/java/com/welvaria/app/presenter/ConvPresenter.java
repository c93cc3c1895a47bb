/*
 * Drives the message tab: a list of chat conversations from JMessageClient, topped by a fixed
 * "notification" header row. The header's preview text comes from the newest system message
 * fetched by getMessage. initAdapter builds the adapter and header, then starts that fetch. The
 * header's text views are assigned only in initAdapter, so getMessage depends on initAdapter
 * having run first.
 */
package com.welvaria.app.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Message;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.message.MessageFragment;
import com.welvaria.app.ui.message.adapter.ConvListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CircleImageView;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * 加载会话 视图
 */
public class ConvPresenter extends BasePresenter<MessageFragment> {


    /**
     * Holds the local conversation list. It is built once and refreshed through setNewData.
     */
    private ConvListAdapter mAdapter;
    private View mHeaderView;

    /**
     * Preview text and date of the notification header, written when getMessage succeeds.
     */
    private TextView tvContent;
    private TextView tvDate;

    @Inject
    public ConvPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        if(mAdapter == null){
            // The conversations come from JMessageClient's locally held list, not from this app's
            // server.
            mAdapter = new ConvListAdapter(JMessageClient.getConversationList());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        // recyclerview的 header view
        mHeaderView = LayoutInflater.from(mView.getActivity()).inflate(R.layout.item_message, null);
        CircleImageView ivAvater = mHeaderView.findViewById(R.id.iv_avatar);
        TextView tvName = mHeaderView.findViewById(R.id.tv_user_name);
        tvName.setText("通知消息");
        tvContent = mHeaderView.findViewById(R.id.tv_last_msg);
        tvDate = mHeaderView.findViewById(R.id.tv_date);
        ivAvater.setImageResource(R.drawable.ic_sys_notify);
        View view = mHeaderView.findViewById(R.id.content);
        view.setOnClickListener(v -> mView.toMessage());
        // Index 0 puts the notification row above every conversation.
        mAdapter.addHeaderView(mHeaderView, 0);
        recyclerView.setAdapter(mAdapter);

        getMessage();

        // Refresh reloads only the local conversations, not the system message, and ends the
        // refresh indicator straight away.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            refreshData();
            refreshLayout.finishRefresh();
        });

        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {

            Conversation conv = (Conversation) adapter.getData().get(position);

            mView.toChat(conv.getTargetId(), conv.getTargetAppKey(), conv.getTitle());

            // 进入会话后清空未读数
            conv.setUnReadMessageCnt(0);
        });
    }

    public void refreshData() {
        // Replaces the adapter's rows with whatever JMessageClient holds right now.
        mAdapter.setNewData(JMessageClient.getConversationList());
    }

    /**
     * 获取系统消息
     */
    public void getMessage() {
        Map<String, Object> map = new WeakHashMap<>();
        // pageSize and pageNum are both 1, so the request asks for exactly one message: the first
        // entry of page 1.
        int pageNum = 1;
        map.put("pageSize", pageNum);
        map.put("pageNum", pageNum);

        addSubscribe(mHttpHelper.getMessage(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Message>>>(mView) {
                    @Override
                    public void onNext(Result<Page<Message>> result) {

                        if (result!= null && "1".equals(result.getCode())){
                            Page<Message> page = result.getData();
                            if(page != null && page.getList() != null && page.getList().size() > 0){
                                // The header shows the title and creation time of that single
                                // entry.
                                Message item = page.getList().get(0);
                                tvContent.setText(item.getTitle());
                                tvDate.setText(item.getCreateTime());
                                // The conversations are also reloaded each time the header
                                // updates.
                                refreshData();
                            }

                        }else {
                            // Only a non-"1" code or a null result marks an error; an empty page
                            // just leaves the header blank.
                            mView.stateError();
                        }
                    }
                })
        );
    }
}
