/*
 * Shows the replies under one comment, which arrives in the intent extras as the serializable
 * "commit". It sets the header and a title with the reply count, then loads page 1 of replies by
 * that comment's id. Replies are typed in a CommentDialogFragment and come back through the
 * DialogFragmentDataCallback methods below. replyCommentId decides whether a post replies to the
 * top comment or to one reply, and commitSuc reloads page 1 after a post.
 */
package com.welvaria.app.ui.moment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Commit;
import com.welvaria.app.presenter.SonCommitListPresenter;
import com.welvaria.app.ui.moment.adapter.SonCommitListAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.ToastUtil;

import java.util.List;

/**
 * 子评论页面
 */
public class SonCommitListActivity extends BaseBackActivity<SonCommitListPresenter> implements DialogFragmentDataCallback {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.edit_comment)
    TextView editComment;


    private int commitId;
    private Commit commit;

    /**
     * 0 means the next post replies to the top-level comment. showReply sets a positive id. The
     * edit_comment click and sendCommentText reset it to 0.
     */
    private int replyCommentId = 0;//回复对应那条评论id
    /**
     * Draft text kept between dialog openings. setCommentText stores it and copies it into
     * editComment, and getCommentText returns it.
     */
    private String commentTextTemp = "";

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_son_commit_list;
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

        initToolbarNav(toolbar);
        mPresenter.initAdapter(rvList, refresh);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commit = (Commit) bundle.getSerializable("commit");
            // Without extras or a "commit" value, no title, header or request is set up, and the
            // list stays empty.
            if (commit != null) {
                toolbarTitle.setText(String.format("共%d条回复", commit.getReplyCommentNum()));
                mPresenter.addHeaderView(commit);
                commitId = commit.getId();
                // For an id of 0 or less, the title and header are already shown but no replies
                // are requested; a toast appears instead.
                if (commitId > 0) {
                    mPresenter.getSonCommit(commitId, 1);
                } else {
                    ToastUtil.showShort("内容不存在");
                }

            }

        }

    }

    @OnClick({R.id.edit_comment, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_comment:
                // Opening the box from the bottom bar always targets the top comment, dropping any
                // reply target left by showReply.
                replyCommentId = 0;
                CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
                commentDialogFragment.show(getFragmentManager(), "sonCommit");
                break;
            case R.id.tv_send:
                // Example: commitId 42 with replyCommentId 0 sends (42, draft, 42, 0); with
                // replyCommentId 7 it sends (42, draft, 0, 7). This path sends the stored draft
                // and does not reset replyCommentId.
                mPresenter.addCommit(commitId, commentTextTemp, replyCommentId > 0 ? 0 : commitId, replyCommentId > 0 ? replyCommentId : 0);
                break;
            default:
                break;
        }
    }

    @Override
    public String getCommentText() {
        return commentTextTemp;
    }

    @Override
    public void setCommentText(String commentTextTemp) {
        this.commentTextTemp = commentTextTemp;
        editComment.setText(commentTextTemp);
    }

    @Override
    public void sendCommentText(String text) {
        // The arguments follow the same rule as the tv_send click, using the dialog's text.
        // Resetting to 0 afterwards makes the next post target the top comment.
        mPresenter.addCommit(commitId, text, replyCommentId > 0 ? 0 : commitId, replyCommentId <= 0 ? 0 : replyCommentId);
        replyCommentId = 0;
    }

    /**
     * The chosen reply's id is kept so the next send goes to it, and the dialog hint shows the
     * nickname being answered.
     */
    public void showReply(String nickName, int replyCommentId) {
        this.replyCommentId = replyCommentId;
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        commentDialogFragment.setHint(String.format("回复%s:", nickName));
        commentDialogFragment.show(getFragmentManager(), "reply");
    }


    /**
     * Reloads from page 1, which rebuilds the list rather than inserting the new reply locally.
     */
    public void commitSuc() {
        mPresenter.getSonCommit(commitId, 1);
    }


    /**
     * On a refresh, the page replaces the adapter data and load-more is on only while more pages
     * remain. Otherwise the page is appended and load-more is ended or completed depending on
     * lastPage.
     */
    public void updateData(List<Commit> list, boolean refresh, SonCommitListAdapter adapter, boolean lastPage) {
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
}
