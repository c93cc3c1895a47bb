/*
 * Lists comments received by the user, with pull-to-refresh and paging, and offers an inline
 * action sheet for a tapped comment. The presenter builds the adapter on rvList and refresh, loads
 * page 1, and hands pages back through updateData. showBottomDialog stores the tapped comment's
 * note id, type and comment id. The reply action opens CommentDialogFragment, which exchanges the
 * draft through getCommentText and setCommentText and finally calls sendCommentText with those
 * stored values. The state callbacks show a progress dialog while loading and close it, together
 * with any running refresh, when a request ends.
 */
package com.welvaria.app.ui.message;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.CommitList;
import com.welvaria.app.presenter.AtMePresenter;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.app.ui.message.adapter.AtMeAdapter;
import com.welvaria.app.ui.moment.CommentDialogFragment;
import com.welvaria.app.ui.moment.DialogFragmentDataCallback;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.base.BaseBackActivity;

import java.util.List;

public class AtMeActivity extends BaseBackActivity<AtMePresenter>
        implements DialogFragmentDataCallback {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Holds the reply draft passed in through setCommentText and returned by getCommentText, so
     * the draft lives as long as this activity rather than as long as the dialog.
     */
    private String commentTextTemp = "";
    /**
     * Comment id from the last sheet opening; sendCommentText resets it to 0 after each send.
     */
    private int commentId = 0;
    /**
     * Inline sheet container, looked up by id in initEventAndData. It must be set before
     * showBottomDialog runs, because that method animates it.
     */
    private View rlDialog;
    @BindView(R.id.tv_shape)
    TextView tvShape;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    /**
     * Both animations are reloaded on every showBottomDialog call.
     */
    private Animation showAction,hiddeAction;

    private int noteId;
    /**
     * Type of the tapped comment; the values 1 and 2 decide which reply-id slot sendCommentText
     * fills.
     */
    private int commentType;


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        toolbarTitle.setText("收到的评论");
        mPresenter.initAdapter(rvList,refresh);
        // Requests the first page; later pages arrive through updateData.
        mPresenter.getCommitList(1);
        rlDialog = findViewById(R.id.dialog);

    }


    public void showBottomDialog(List<CommitList> data,int position){
        // These three values are kept in fields because the reply is sent later, from
        // sendCommentText, after this method has returned.
        noteId = data.get(position).getNoteId();
        commentType = data.get(position).getType();
        commentId = data.get(position).getCommentId();

        showAction = AnimationUtils.loadAnimation(this,R.anim.actionsheet_dialog_in);
        hiddeAction = AnimationUtils.loadAnimation(this,R.anim.actionsheet_dialog_out);
        rlDialog.startAnimation(showAction);
        // tvShape is shown with the sheet and hidden with it in every action below, so a tap on it
        // closes the sheet.
        rlDialog.setVisibility(View.VISIBLE);
        tvShape.setVisibility(View.VISIBLE);
        tvShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDialog.startAnimation(hiddeAction);
                rlDialog.setVisibility(View.GONE);
                tvShape.setVisibility(View.GONE);

            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDialog.startAnimation(hiddeAction);
                rlDialog.setVisibility(View.GONE);
                tvShape.setVisibility(View.GONE);
                // The list and position are passed on so the presenter acts on the same item the
                // sheet was opened for.
                mPresenter.noteLike(data,position);


            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDialogFragment f = new CommentDialogFragment();
                // The hint reads 回复 followed by the comment author's name.
                f.setHint(String.format("回复 %s", data.get(position).getUserName()));
                f.show(getFragmentManager(),"CommentDialogFragment");
                rlDialog.startAnimation(hiddeAction);
                rlDialog.setVisibility(View.GONE);
                tvShape.setVisibility(View.GONE);
            }
        });


            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                rlDialog.startAnimation(hiddeAction);
                rlDialog.setVisibility(View.GONE);
                tvShape.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                        bundle.putInt("noteId",data.get(position).getNoteId());
                        // Note type 1 opens the photo detail screen and type 2 the video screen.
                        // Any other type only closes the sheet.
                        if(data.get(position).getNoteType() == 1){
                            toNext(PhotoDetailsActivity.class,bundle);
                        }else if(data.get(position).getNoteType() == 2){
                            toNext(VideoPageActivity.class,bundle);
                        }



                }
            });


        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDialog.startAnimation(hiddeAction);
                rlDialog.setVisibility(View.GONE);
                tvShape.setVisibility(View.GONE);
            }
        });
}

    public void updateData(List<CommitList> data, boolean isClear, AtMeAdapter mAdapter, boolean isLoadAll){

        // isClear marks a fresh first page: the list is replaced, and load-more is switched on
        // only while more pages remain.
        if (isClear){
            refresh.finishRefresh();
            mAdapter.setNewData(data);
            mAdapter.setEnableLoadMore(!isLoadAll);
        }else {
            //将获取的数据保存起来
            mAdapter.addData(data);
            //如果没有更多数据了，则禁用上拉加载更多功能
            if (isLoadAll) {
                // loadMoreEnd shows the end state and stops further loads, while loadMoreComplete
                // lets the next page be requested.
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    public void toProfile( int userId){
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        toNext(ProfileActivity.class,bundle);
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        // The pull-to-refresh is finished only while one is active; the progress dialog opened by
        // stateLoading is then closed.
        if (null != refresh && refresh.isRefreshing()){
            refresh.finishRefresh();
        }
        dismissDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        if (null != refresh && refresh.isRefreshing()){
            refresh.finishRefresh();
        }
        dismissDialog();
    }
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override

    protected int getLayoutResId() {
        return R.layout.activity_at_me;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public String getCommentText() {
        return commentTextTemp;
    }

    @Override
    public void setCommentText(String commentText) {
        commentTextTemp = commentText;
    }

    @Override
    public void sendCommentText(String commentText) {
        // Type 1 puts commentId in the third argument and type 2 puts it in the fourth, with the
        // other slot getting 0. For example, type 2 with id 57 sends addCommit(noteId, text, 0,
        // 57). Any other type sends 0 in both slots.
        mPresenter.addCommit(noteId,commentText,commentType==1?commentId:0,commentType==2?commentId:0);
        // Because of this reset, a second send without reopening the sheet carries 0 as the id.
        commentId = 0;
    }
}
