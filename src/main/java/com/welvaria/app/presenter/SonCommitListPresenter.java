/*
 * Drives a paged list of replies under one parent comment for SonCommitListActivity, with a header
 * that shows the parent itself. initAdapter wires the RecyclerView and its refresh, load-more and
 * click listeners. getSonCommit fetches a page and records the comment id, and the refresh and
 * load-more listeners later reuse that id and the shared curPageNum. Likes are sent through
 * likeCommit while the local Commit is flipped at once, without waiting for the server. addCommit
 * posts a reply and notifies the view on success.
 */
package com.welvaria.app.presenter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Commit;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.moment.SonCommitListActivity;
import com.welvaria.app.ui.moment.adapter.SonCommitListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.glideimageview.util.DisplayUtil;
import com.welvaria.common.util.DateUtil;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class SonCommitListPresenter extends BasePresenter<SonCommitListActivity> {


    /**
     * Created on the first initAdapter call and reused by later calls. addHeaderView dereferences
     * it, so it must run after initAdapter.
     */
    private SonCommitListAdapter mAdapter;

    /**
     * Page number of the most recent request: reset to 1 by pull-to-refresh and advanced by
     * load-more.
     */
    private int curPageNum = 1;

    /**
     * Comment id last passed to getSonCommit. It stays 0 until that call, so refresh and load-more
     * only target the right comment after the first fetch.
     */
    private int commitId;

    /**
     * Like icon currently shown in the header; the header's click listener reassigns it on each
     * toggle.
     */
    private Drawable drawable;

    @Inject
    public SonCommitListPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }


    public void initAdapter(RecyclerView rv, SmartRefreshLayout refreshLayout) {
        if (mAdapter == null) {
            mAdapter = new SonCommitListAdapter(null);
        }

        rv.setLayoutManager(new LinearLayoutManager(mView));
        // The empty view is attached to the RecyclerView's parent, so the parent must be a
        // ViewGroup for this cast to succeed.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) rv.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.white)
                .size(DensityUtil.dip2px(mView, 1))
                .build());

        // Refresh restarts from page 1 with the stored commitId.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            curPageNum = 1;
            getSonCommit(commitId, curPageNum);
        });

        // The page number is advanced before the request, so successive load-mores ask for pages
        // 2, 3 and so on.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum = curPageNum + 1;
                getSonCommit(commitId, curPageNum);
            }
        }, rv);

        // Toggles the like locally before the server answers. isLike() is read before the flip, so
        // a comment that is liked with 5 praises sends 0 and then shows 4, and an unliked one
        // sends 1 and gains one. The notified position is shifted by one because the header added
        // by addHeaderView occupies adapter row 0.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 点赞
            Commit data = (Commit) adapter.getData().get(position);
            likeCommit(data.getId(), data.isLike() ? 0 : 1);
            data.setPraiseNum(data.isLike() ? data.getPraiseNum() - 1 : data.getPraiseNum() + 1);
            data.setLike(!data.isLike());
            mAdapter.notifyItemChanged(position + 1);
        });


        // A row click asks the view to open the reply input, addressed to that comment's author
        // name and id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 回复 显示输入界面
            Commit data = (Commit) adapter.getData().get(position);
            mView.showReply(data.getUserName(), data.getId());
        });

    }

    /**
     * Builds the parent-comment header from item_son_commit: a Glide-loaded avatar, the name, the
     * like count and icon, and the content followed by a time suffix. It is inflated without a
     * parent and then added to mAdapter, which initAdapter must already have created.
     */
    public void addHeaderView(Commit data) {
        View headerView = LayoutInflater.from(mView).inflate(R.layout.item_son_commit, null);
        View rl_all = headerView.findViewById(R.id.rl_all);
        TextView content = headerView.findViewById(R.id.tv_content);
        TextView name = headerView.findViewById(R.id.tv_name);
        TextView like = headerView.findViewById(R.id.tv_like);
        ImageView iv_avatar = headerView.findViewById(R.id.iv_avatar);
        GlideApp.with(mView)
                .load(data.getUserIconUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(iv_avatar);
        String timeStr;
        SpannableString spannableString;
        // gmtCreate is parsed as yyyy-MM-dd HH:mm:ss in every branch. Today's and yesterday's
        // comments get the 今天 or 昨天 label plus HH:mm, for example " 今天 09:05". Older comments get
        // only MM-dd.
        if (TimeUtils.isToday(data.getGmtCreate())) {
            Date day = TimeUtils.string2Date(data.getGmtCreate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            timeStr = TimeUtils.date2String(day, new SimpleDateFormat("HH:mm"));
            spannableString = new SpannableString(data.getContent() + " 今天 " + timeStr);
        } else if (DateUtil.IsYesterday(data.getGmtCreate())) {
            Date day = TimeUtils.string2Date(data.getGmtCreate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            timeStr = TimeUtils.date2String(day, new SimpleDateFormat("HH:mm"));
            spannableString = new SpannableString(data.getContent() + " 昨天 " + timeStr);
        } else {
            Date day = TimeUtils.string2Date(data.getGmtCreate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            timeStr = TimeUtils.date2String(day, new SimpleDateFormat("MM-dd"));
            spannableString = new SpannableString(data.getContent() + " " + timeStr);
        }
        // Both spans start at the content's length, so only the appended time part is grey and
        // 11sp. SPAN_EXCLUSIVE_INCLUSIVE also extends the style to any text inserted at the end.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.font_gray_8)),
                data.getContent().length(),
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mView, 11)),
                data.getContent().length(),
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setText(spannableString);
        name.setText(data.getUserName());
        // The icon sits above the text. setBounds is required because setCompoundDrawables draws a
        // drawable only with the bounds already set.
        if (data.isLike()) {
            drawable = mView.getResources().getDrawable(R.drawable.ic_commit_like_press);
        } else {
            drawable = mView.getResources().getDrawable(R.drawable.ic_commit_like_normal);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        like.setCompoundDrawables(null, drawable, null, null);
        like.setText(data.getPraiseNum() + "");
        // Same local toggle as the list rows, but the header is not an adapter item, so it redraws
        // its own icon and count instead of notifying the adapter.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeCommit(data.getId(), data.isLike() ? 0 : 1);
                data.setPraiseNum(data.isLike() ? data.getPraiseNum() - 1 : data.getPraiseNum() + 1);
                data.setLike(!data.isLike());
                if (data.isLike()) {
                    drawable = mView.getResources().getDrawable(R.drawable.ic_commit_like_press);
                } else {
                    drawable = mView.getResources().getDrawable(R.drawable.ic_commit_like_normal);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                like.setCompoundDrawables(null, drawable, null, null);
                like.setText(data.getPraiseNum() + "");
            }
        });

        rl_all.setBackgroundColor(ColorUtils.getColor(R.color.white));
        mAdapter.addHeaderView(headerView);
    }

    /**
     * Stores commitId for later refresh and load-more calls. On success with data, passes the
     * page's list, its first-page and last-page flags and the adapter to updateData.
     */
    public void getSonCommit(int commitId, int currentPage) {
        this.commitId = commitId;
        addSubscribe(
                mHttpHelper.getSonCommit(commitId, currentPage)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result<Page<Commit>>>(mView) {
                            @Override
                            public void onNext(Result<Page<Commit>> result) {
                                if (result.isSuccess() && result.getData() != null) {
                                    mView.updateData(result.getData().getList(),
                                            result.getData().isFirstPage(),
                                            mAdapter,
                                            result.getData().isLastPage());
                                }
                            }
                        })
        );
    }

    /**
     * Callers pass 1 to like and 0 to unlike. The response body is ignored and the subscriber gets
     * false, so the caller's local change stands whatever the server returns.
     */
    public void likeCommit(int id, int likeFlag) {
        addSubscribe(
                mHttpHelper.likeCommit(id, likeFlag)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result>(mView, false) {
                            @Override
                            public void onNext(Result result) {

                            }
                        })
        );
    }


    /**
     * Posts a reply built from the target id, text, parent id and user id. commitSuc() runs only
     * on success, and the server message is toasted in both cases.
     */
    public void addCommit(int id, String content, int parentId, int userId) {
        addSubscribe(
                mHttpHelper.addComment(id, content, parentId, userId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result>(mView) {
                            @Override
                            public void onNext(Result result) {
                                if (result.isSuccess()) {
                                    mView.commitSuc();
                                }
                                ToastUtil.showShort(result.getMessage());
                            }
                        })
        );
    }
}
