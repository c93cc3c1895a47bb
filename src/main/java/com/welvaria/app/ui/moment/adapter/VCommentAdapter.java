/*
 * Hosts a note's comment section as a single vlayout item that wraps a nested RecyclerView, driven
 * by one long-lived CommitListAdapter. setData feeds pages of comments into that inner adapter,
 * replacing the list on page 1 and appending otherwise, and records the page number and the
 * last-page flag. Binding wires the inner list's load-more, click, long-click and child-click
 * events back to PhotoDetailsActivity methods. pageNum is shared between setData and the load-more
 * callback: the callback advances it and asks the activity for the next page.
 */
package com.welvaria.app.ui.moment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Commit;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.glideimageview.transformation.GlideCircleTransformation;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

public class VCommentAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private PhotoDetailsActivity context;
    /**
     * Starts at 1 and is overwritten by every setData call, so it holds either the last page the
     * caller delivered or the last one requested.
     */
    private int pageNum = 1;
    private boolean isLastPage = false;
    private String avatarUrl = "";

    public VCommentAdapter(PhotoDetailsActivity context, String avatarUrl) {
        this.context = context;
        this.avatarUrl = avatarUrl;
    }

    public int getPageNum() {
        return pageNum;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    /**
     * Created once per VCommentAdapter, so loaded comments survive rebinds; onBindViewHolder only
     * reattaches it and replaces its listeners.
     */
    private CommitListAdapter mAdapter = new CommitListAdapter();


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.view_moment_comment, parent, false));
        return viewHolder;
    }

    public void setData(List<Commit> list, int p, boolean lastPage) {
        this.pageNum = p;
        this.isLastPage = lastPage;
        // Page 1 replaces the list and turns load-more off if it is already the last page. Later
        // pages are appended, then end or complete the pending load-more.
        if (p == 1) {
            mAdapter.setNewData(list);
            mAdapter.setEnableLoadMore(!isLastPage);
        } else {
            mAdapter.addData(list);
            if (lastPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        GlideApp.with(context).load(avatarUrl).placeholder(R.drawable.ic_user_avatar_default_boy).centerInside().apply(RequestOptions.bitmapTransform(new GlideCircleTransformation())).into(iv_avatar);
        RecyclerView rv_list = holder.getView(R.id.rv_list);
        RefreshLayout refresh = holder.getView(R.id.refresh);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_list.setAdapter(mAdapter);
        // The inner list is set up again on each rebind, so the divider is added only when none
        // exists; otherwise dividers would stack.
        if (rv_list.getItemDecorationCount() == 0) {
            rv_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).colorResId(
                    R.color.bg_main).size(DensityUtil.dip2px(context, 1)).build());
        }
        refresh.setEnableRefresh(false);
        mAdapter.setOnLoadMoreListener(() -> {
            // Sends no request after the last page or while load-more is disabled; e.g. with
            // pageNum at 2 it advances to 3 and asks the activity for page 3.
            if (mAdapter.isLoadMoreEnable() && !isLastPage) {
                pageNum++;
                context.loadMoreCommit(pageNum);
                return;
            }

        }, rv_list);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            Commit item = (Commit) baseQuickAdapter.getData().get(i);
            context.showReply(item.getUserName(), item.getId());
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Commit item = (Commit) baseQuickAdapter.getData().get(i);
                context.reportOrDel(item);
                // Returning true reports the long press as consumed.
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) -> {
            Commit item = (Commit) baseQuickAdapter.getData().get(i);
            // findViewById on the clicked view matches the view itself or one of its descendants,
            // so this tells which child was tapped: the sub-comment area or the like button.
            if (view1.findViewById(R.id.layout_commit2) != null) {
                context.toNextSonCommit(item);
            } else if (view1.findViewById(R.id.tv_like) != null) {
                // Sends 0 to undo an existing like and 1 to add one. The count is updated before
                // isLike flips because it reads the old state, so a liked comment with 5 likes
                // becomes unliked with 4.
                context.likeCommit(item.getId(), item.isLike() ? 0 : 1);
                item.setPraiseNum(item.isLike() ? item.getPraiseNum() - 1 : item.getPraiseNum() + 1);
                item.setLike(!item.isLike());
                mAdapter.notifyItemChanged(i);
            }
        });
        // Guarded so that repeated binds add the spacer footer only once.
        if (mAdapter.getFooterLayout() == null) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_50, null);
            mAdapter.addFooterView(inflate);
        }
        // Tapping the comment entry row hands control to the activity to open comment input.
        holder.getView(R.id.layout_commit).setOnClickListener(v -> {
            context.showCommit();
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
