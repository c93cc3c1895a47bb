/*
 * Shows one photo note: an author header, a vlayout list built from banner, product, content and
 * comment adapters, and a bottom bar for like, collect, comment count and share. initEventAndData
 * reads the cached user, builds the list and requests the note by the noteId extra. setAdapterData
 * takes the loaded details, fills the header, bottom bar and section adapters, and requests page 1
 * of comments, which arrive through setCommitList. Like and collect taps call the presenter and
 * then flip the local flag and counter at once. Comments are typed in an emoticon keyboard bar
 * that takes the place of the bottom bar while it is open.
 */
package com.welvaria.app.ui.moment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sj.emoji.EmojiBean;
import com.welvaria.app.Constant;
import com.welvaria.app.R;
import com.welvaria.app.model.AlbumCollectionList;
import com.welvaria.app.model.Commit;
import com.welvaria.app.model.MomentDetails;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.PhotoDetailsPresenter;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.me.PopAlbumEdit;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.app.ui.me.adapter.AlbumCollectionListAdapter;
import com.welvaria.app.ui.message.BottomSavePop;
import com.welvaria.app.ui.moment.adapter.VBannerAdapter;
import com.welvaria.app.ui.moment.adapter.VCommentAdapter;
import com.welvaria.app.ui.moment.adapter.VContentAdapter;
import com.welvaria.app.ui.moment.adapter.VProductAdapter;
import com.welvaria.app.ui.store.CheckSaleOrderActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.keyword.SimpleCommonUtils;
import com.welvaria.common.keyword.SimpleUserdefEmoticonsKeyBoard;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.social.Platform;
import com.welvaria.common.thirdlib.social.SocialApi;
import com.welvaria.common.thirdlib.social.listener.ShareListener;
import com.welvaria.common.thirdlib.social.share_media.IShareMedia;
import com.welvaria.common.thirdlib.social.share_media.ShareWebMedia;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CircleImageView;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.LinkedList;
import java.util.List;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * Screen for one note; it also acts as the emoticon keyboard's function-panel listener, so it can
 * swap the bottom bar and the keyboard bar.
 */
public class PhotoDetailsActivity extends BaseBackActivity<PhotoDetailsPresenter> implements FuncLayout.OnFuncKeyBoardListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from the "noteId" extra; stays 0 when the extras carry no such key, and every presenter
     * call on this screen is keyed by it.
     */
    int noteId;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_commit_bottom)
    TextView tvCommitBottom;
    @BindView(R.id.tv_commit_num)
    TextView tvCommitNum;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_follow_note)
    TextView tvFollowNote;
    @BindView(R.id.iv_tab_share)
    ImageView ivTabShare;
    /**
     * Author of the note, set from the loaded details; used for follow requests and to open the
     * author's profile.
     */
    private int userId;
    /**
     * Current user's id from the cached User object; stays 0 when nothing is cached.
     */
    private int myUserId;
    /**
     * Whether the viewer follows the author; this value is sent with the follow request and drives
     * the follow label.
     */
    private boolean isFollow;
    /**
     * Like state of the note; setLike writes it so that the field and the bottom-bar icon stay in
     * step.
     */
    private boolean isLike;
    /**
     * Collect state of the note, written only by setFollow; tapping the collect button branches on
     * it.
     */
    private boolean isFollowNote;
    /**
     * Like and collect counters shown in the bottom bar; the tap handlers add or subtract 1 from
     * them before redrawing.
     */
    private int likeNum;
    private int followNoteNum;
    private AlbumCollectionListAdapter mCollectAdapter;
    private PopAlbumEdit popAlbumEdit;
    private DelegateAdapter delegateAdapter;
    /**
     * Section order is fixed by initVLayout: banner, products, content, comments.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new LinkedList<>();
    private VBannerAdapter vBannerAdapter;
    private VProductAdapter vProductAdapter;
    private VContentAdapter vContentAdapter;
    private VCommentAdapter vCommentAdapter;
    /**
     * Empty until a cached user supplies an icon URL; it is passed to the comment adapter and
     * loaded as the keyboard bar's avatar.
     */
    private String myAvatar = "";
    /**
     * Set true in setAdapterData when the author id equals the current user id, and never reset to
     * false; it decides whether the share popup offers the visibility toggle and whether a
     * comment's menu says delete or report.
     */
    private boolean isMe = false;
    /**
     * 0 means a top-level comment. showReply sets it to the comment being answered, and the send
     * button passes it with the text.
     */
    private int parentCommentId = 0;
    @BindView(R.id.ek_bar)
    SimpleUserdefEmoticonsKeyBoard ekBar;
    private String noteTitle;
    private String noteContent;
    /**
     * 1 means the note is shown and 0 means it is hidden, as the share popup reads it.
     */
    private int noteVisible;
    /**
     * First banner image, loaded as a bitmap; it stays null until that load finishes, so a share
     * made earlier has no thumbnail.
     */
    private Bitmap shareImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The cached user must be read before initVLayout and the keyboard setup, because both use
        // myAvatar; when no user is cached, the avatar stays "" and myUserId stays 0.
        User user = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());
        if (user != null) {
            myAvatar = user.getIconUrl();
            myUserId = user.getUserId();
        }
        initToolbarNav(toolbar);
        initVLayout();
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, no details request is made and the list stays empty.
        if (bundle != null) {
            noteId = bundle.getInt("noteId");
            mPresenter.getNoteDetails(noteId);
        }
        initEmoticonsKeyBoardBar();

    }

    /**
     * Registers the refresh and load-more listeners and gets the DelegateAdapter from the
     * presenter, then attaches the four section adapters in display order.
     */
    private void initVLayout() {
        mPresenter.initListener(rvList, refreshLayout);
        delegateAdapter = mPresenter.initRecyclerView(rvList);

        vBannerAdapter = new VBannerAdapter(this);
        vProductAdapter = new VProductAdapter(this);
        vContentAdapter = new VContentAdapter(this);
        // The comment adapter gets myAvatar here, so it sees whatever value initEventAndData read
        // before this call.
        vCommentAdapter = new VCommentAdapter(this, myAvatar);
        mAdapters.add(vBannerAdapter);
        mAdapters.add(vProductAdapter);
        mAdapters.add(vContentAdapter);
        mAdapters.add(vCommentAdapter);
        delegateAdapter.setAdapters(mAdapters);
    }


    /**
     * 加载数据
     *
     * @param momentDetails
     */
    public void setAdapterData(MomentDetails momentDetails) {
        noteVisible = momentDetails.getNoteVisible();
        userId = momentDetails.getUserId();
        // isMe is only ever switched on here; a later reload for another author would not switch
        // it off.
        if (userId == myUserId) {
            isMe = true;
        }
        /*头像*/
        GlideApp.with(mContext).load(momentDetails.getUserIconUrl())
                .placeholder(R.drawable.ic_no_image).centerCrop().into(ivAvatar);
        tvName.setText(momentDetails.getUserNickName());
        isFollow = momentDetails.isFollow();
        // isFollow is stored first, because the follow button sends this stored state.
        tvFollow.setText(momentDetails.isFollow() ? "已关注" : "关注");
        /*底部点赞和收藏*/
        setLike(momentDetails.isLike(), momentDetails.getLikeNum());
        setFollow(momentDetails.isCollection(), momentDetails.getCollectNum());
        vBannerAdapter.setData(momentDetails.getUserNoteResourceVos());
        vProductAdapter.setData(momentDetails.getUserNoteProductVos());
        // The contact code is passed only when getIsShowSecond() returns 1; any other value passes
        // an empty string.
        vContentAdapter.setData(momentDetails.getNoteContent(), momentDetails.getNoteTitle(), momentDetails.getGmtCreate(), momentDetails.getNoteTopicName(), momentDetails.getNoteTopicId(), momentDetails.getIsShowSecond() == 1 ? momentDetails.getWechatCode() : "");
        // One notify on the DelegateAdapter redraws all sections after their data has been
        // replaced.
        delegateAdapter.notifyDataSetChanged();
        /*获取预分享参数*/
        noteTitle = momentDetails.getNoteTitle();
        noteContent = momentDetails.getNoteContent();
        // Starts only when at least one resource exists; the bitmap is assigned asynchronously, so
        // title and content may be ready before the thumbnail.
        if (momentDetails.getUserNoteResourceVos() != null && !momentDetails.getUserNoteResourceVos().isEmpty()) {
            GlideApp.with(mContext).asBitmap().load(momentDetails.getUserNoteResourceVos().get(0).getUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    shareImg = bitmap;
                }
            });
        }

        /*加载评论*/
        mPresenter.getFatherCommit(noteId, 1);
    }

    public void loadMoreCommit(int pageNo) {
        mPresenter.getFatherCommit(noteId, pageNo);
    }

    /**
     * Hands the page, the total and the has-more flag straight to the comment section, which
     * decides how to merge and display them.
     */
    public void setCommitList(List<Commit> data, int totalCount, boolean isMore) {
        vCommentAdapter.setData(data, totalCount, isMore);
    }

    /**
     * Only positive ids open the topic page; 0 or a negative id shows a toast instead.
     */
    public void toTopicHome(int topicId) {
        if (topicId > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("topicId", topicId);
            toNext(TopicHomeActivity.class, bundle);
        } else {
            ToastUtil.showShort("未找到此话题");
        }
    }

    /**
     * Two cart overloads: one takes a source SKU id and quantity, the other a type, group id and
     * quantity; both only forward to the presenter.
     */
    public void addCart(int sourceSkuId, int num) {
        mPresenter.addCart(sourceSkuId, num);
    }

    public void addCart(int type, int groupId, int num) {
        mPresenter.addCart(type, groupId, num);
    }

    /**
     * Opens the order check screen for a single SKU, passed under the "skuId" key.
     */
    public void toBuy(int clickSkuId) {
        Bundle bundle = new Bundle();
        bundle.putInt("skuId", clickSkuId);
        toNext(CheckSaleOrderActivity.class, bundle);
    }

    /**
     * Reads the "Login" flag from prefs; when it is false this also starts the login screen with
     * request code 100 before returning false, so callers should not start it again just because
     * they got false.
     */
    public boolean isLogin() {
        boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
        if (!isLogin) {
            reLogin();
            return false;
        } else {
            return true;
        }
    }

    public void reLogin() {
        toNextForResult(LoginActivity.class, 100, null);
    }

    /**
     * The only place that syncs isLike and likeNum with the like button. setBounds is needed
     * because setCompoundDrawables draws with the bounds the drawable already has.
     */
    public void setLike(boolean like, int likeNum) {
        if (like) {
            isLike = true;
            Drawable drawable = getResources().getDrawable(R.drawable.ic_bottom_like_press);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
        } else {
            isLike = false;
            Drawable drawable = getResources().getDrawable(R.drawable.ic_bottom_like_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
        }
        tvLike.setText(likeNum + "");
        this.likeNum = likeNum;
    }

    /**
     * Same pattern as setLike, for collect: it picks the pressed or normal icon, sets the count
     * text and stores the flag and the count.
     */
    public void setFollow(boolean isFollow, int followNum) {
        if (isFollow) {
            isFollowNote = true;
            Drawable drawable = getResources().getDrawable(R.drawable.ic_bottom_follow_press);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFollowNote.setCompoundDrawables(drawable, null, null, null);
        } else {
            isFollowNote = false;
            Drawable drawable = getResources().getDrawable(R.drawable.ic_bottom_follow_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFollowNote.setCompoundDrawables(drawable, null, null, null);
        }
        tvFollowNote.setText(followNum + "");
        this.followNoteNum = followNum;
    }

    /**
     * The counter is first set to num plus or minus 1, then setLike(isLike, num) writes num back.
     * Example: likeNum 5 and likeSuc(true) leave the label at "5" with likeNum 5 and the like icon
     * pressed.
     */
    public void likeSuc(boolean isLike) {
        int num = this.likeNum;
        if (isLike) {
            this.likeNum = num + 1;
        } else {
            this.likeNum = num - 1;
        }
        setLike(isLike, num);

    }

    /**
     * Same sequence as likeSuc: the field is changed by 1, then setFollow stores and shows the
     * original num.
     */
    public void favSuc(boolean isFollow) {
        int num = this.followNoteNum;
        if (isFollow) {
            this.followNoteNum = num + 1;
        } else {
            this.followNoteNum = num - 1;
        }
        setFollow(isFollow, num);
    }

    /**
     * Stores the negation of the argument and updates the label from it; follow=false gives
     * isFollow=true and the label "已关注".
     */
    public void followSuc(boolean follow) {
        isFollow = !follow;
        tvFollow.setText(isFollow ? "已关注" : "关注");
    }

    /**
     * The four state hooks pair the base behaviour with the progress dialog: loading shows it,
     * while error, error message and complete all dismiss it.
     */
    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        dismissDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick(R.id.tv_follow)
    public void follow() {
        // Sends the current follow state; the label only changes when followSuc is called.
        mPresenter.followUser(userId, isFollow);
    }

    @OnClick(R.id.iv_avatar)
    public void toProfile() {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        toNext(ProfileActivity.class, bundle);
    }


    /**
     * Needs a login. It builds the bottom share popup, wires the four platform entries to the same
     * web media, adds the visibility toggle for the note's author, and adds a report entry; each
     * handler dismisses the popup after it acts.
     */
    @OnClick(R.id.iv_tab_share)
    public void share() {
        if (isLogin()) {
            BottomSharePop bottomSharePop = new BottomSharePop(getContext());
            bottomSharePop.setPopupGravity(Gravity.BOTTOM);
            bottomSharePop.setBlurBackgroundEnable(true);
            bottomSharePop.showPopupWindow();
            /*微信*/
            View wechatView = bottomSharePop.getContentView().findViewById(R.id.llt_wechat);
            wechatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getShareWebMedia is called at click time, so it uses whatever title, content
                    // and thumbnail are cached at that moment.
                    share(getShareWebMedia(), Platform.WEIXIN);
                    bottomSharePop.dismiss();
                }
            });
            /*朋友圈*/
            View momentView = bottomSharePop.getContentView().findViewById(R.id.llt_moment);
            momentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(getShareWebMedia(), Platform.WEIXIN_CIRCLE);
                    bottomSharePop.dismiss();
                }
            });
            /*qq朋友*/
            View qqView = bottomSharePop.getContentView().findViewById(R.id.llt_qq_friend);
            qqView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(getShareWebMedia(), Platform.QQ);
                    bottomSharePop.dismiss();
                }
            });
            /*qq空间*/
            View qZoneView = bottomSharePop.getContentView().findViewById(R.id.llt_qq_space);
            qZoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(getShareWebMedia(), Platform.QZONE);
                    bottomSharePop.dismiss();
                }
            });
            // Only the note's author gets the hide/show entry. The label and icon are picked from
            // noteVisible: for 1 the entry offers hiding, otherwise it offers showing.
            if (isMe) {
                View showView = bottomSharePop.getContentView().findViewById(R.id.llt_note_show);
                showView.setVisibility(View.INVISIBLE);
                LinearLayout hiddenView = bottomSharePop.getContentView().findViewById(R.id.llt_note_hidden);
                CircleImageView iv_img = bottomSharePop.getContentView().findViewById(R.id.iv_img);
                TextView tv_visible = bottomSharePop.getContentView().findViewById(R.id.tv_visible);
                //0:隐藏 1:显示
                if (noteVisible == 1) {
                    iv_img.setImageResource(R.drawable.ic_note_hidden);
                    tv_visible.setText("隐藏笔记");
                } else {
                    iv_img.setImageResource(R.drawable.ic_note_show);
                    tv_visible.setText("显示笔记");
                }
                hiddenView.setVisibility(View.VISIBLE);
                hiddenView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This only asks the presenter to change visibility; the local noteVisible
                        // flips only in updateNoteVisible.
                        mPresenter.updateNoteVisible(noteId);
                        bottomSharePop.dismiss();
                    }
                });
            }
            bottomSharePop.getContentView().findViewById(R.id.llt_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("noteId", noteId);
                    // reportType 1 marks a report on the note; reportOrDel uses 2 for a comment.
                    bundle.putInt("reportType", 1);
                    toNext(NoteReportActivity.class, bundle);
                    bottomSharePop.dismiss();
                }
            });
        } else {
            reLogin();
        }
    }

    /**
     * Flips the local noteVisible between 1 and 0 and shows a toast naming the new state, so the
     * next share popup offers the opposite action.
     */
    public void updateNoteVisible() {
        if (noteVisible == 1) {
            ToastUtil.showShort("笔记状态修改为隐藏");
            noteVisible = 0;
        } else {
            ToastUtil.showShort("笔记状态修改为显示");
            noteVisible = 1;
        }
    }

    /**
     * Builds web share media from the cached note title and content, a page address built from
     * noteId, and shareImg, which may still be null.
     */
    public ShareWebMedia getShareWebMedia() {
        ShareWebMedia shareWebMedia = new ShareWebMedia();
        shareWebMedia.setTitle(noteTitle);
        shareWebMedia.setDescription(noteContent);
        shareWebMedia.setWebPageUrl("http://m.notes-site.example/noteInfo?" + noteId + "=");
        shareWebMedia.setThumb(shareImg);
        return shareWebMedia;
    }

    /**
     * Runs the share through SocialApi. Only a failure gives feedback, a short toast; completion
     * just prints to stdout and cancel does nothing.
     */
    public void share(IShareMedia shareMedia, Platform platform) {
        SocialApi.get(getContext()).doShare(this, platform, shareMedia, new ShareListener() {
            @Override
            public void onComplete(Platform platform) {
                System.out.println("onComplete....");
            }

            @Override
            public void onError(Platform platform, String msg) {
                ToastUtil.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform) {

            }
        });
    }

    /**
     * After a comment is posted, comments reload from page 1, so the new one shows up in the first
     * page.
     */
    public void commitSuc() {
        mPresenter.getFatherCommit(noteId, 1);
    }


    @OnClick({R.id.tv_follow_note, R.id.tv_commit_num, R.id.tv_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_follow_note:
                // When the note is already collected, it is uncollected directly with no album
                // choice: the presenter gets the old state, then the count drops by 1 locally.
                // Example: collected with 8 becomes not collected with 7.
                if (isFollowNote) {
                    mPresenter.noteFav(noteId, isFollowNote);
                    boolean isFollow = !this.isFollowNote;
                    int num = isFollowNote ? followNoteNum - 1 : followNoteNum + 1;
                    followNoteNum = num;
                    setFollow(isFollow, num);
                } else {
                    // When the note is not yet collected, an album picker opens instead; the count
                    // only changes once an album is picked in initPopAdapter or createAlbum runs.
                    popAlbumEdit = new PopAlbumEdit(getContext());
                    popAlbumEdit.setPopupGravity(Gravity.BOTTOM);
                    popAlbumEdit.showPopupWindow();
                    mPresenter.getCollectionAlbumList();
                    initPopAdapter((RecyclerView) popAlbumEdit.findViewById(R.id.rv_list));
                    // The create-album button closes the picker and opens a name dialog. An empty
                    // name only shows a toast, and a non-empty one is sent together with noteId as
                    // a string.
                    popAlbumEdit.findViewById(R.id.tv_create_new).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PopCreateAlbum popCreateAlbum = new PopCreateAlbum(getContext());
                            popCreateAlbum.setPopupGravity(Gravity.BOTTOM);
                            popCreateAlbum.showPopupWindow();
                            popAlbumEdit.dismiss();
                            //专辑
                            EditText tvName = (EditText) popCreateAlbum.findViewById(R.id.et_name);
                            popCreateAlbum.findViewById(R.id.tv_create_new).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(tvName.getText().toString())) {
                                        ToastUtil.showShort("专辑名不能为空");
                                    } else {
                                        mPresenter.createAblum(tvName.getText().toString(), noteId + "");
                                        popCreateAlbum.dismiss();
                                    }
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.tv_commit_num:
                rvList.smoothScrollToPosition(3);
                break;
            case R.id.tv_like:
                // The presenter gets the state before the tap, then the local state flips at once.
                // Example: liked with 5 becomes not liked with 4, and not liked with 5 becomes
                // liked with 6.
                mPresenter.noteLike(noteId, isLike);
                boolean isLike = !this.isLike;
                int num = this.isLike ? likeNum - 1 : likeNum + 1;
                likeNum = num;
                setLike(isLike, num);
                break;
        }
    }

    /**
     * Applies the same collect flip as an album pick: if not collected with 3, it becomes
     * collected with 4.
     */
    public void createAlbum() {
        boolean isFollow = !this.isFollowNote;
        int num = isFollowNote ? followNoteNum - 1 : followNoteNum + 1;
        followNoteNum = num;
        setFollow(isFollow, num);
    }

    /**
     * Gets a new popup list each time the picker opens, but the album adapter is created only once
     * and reused. A divider decoration is added to the given list on every call.
     */
    public void initPopAdapter(RecyclerView rvList) {
        if (mCollectAdapter == null) {
            mCollectAdapter = new AlbumCollectionListAdapter(null);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mCollectAdapter.setLoadMoreView(new CustomLoadMoreView());
        rvList.setAdapter(mCollectAdapter);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.bg_main).size(DensityUtil.dip2px(this, 1f)).build());
        mCollectAdapter.setEnableLoadMore(false);
        // Picking an album sends the current collect state and that album's id, flips the collect
        // state and count locally, and closes the picker.
        mCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            AlbumCollectionList albumCollectionList = (AlbumCollectionList) adapter.getData().get(position);
            mPresenter.noteFav(noteId, isFollowNote, albumCollectionList.getAlbumId());
            boolean isFollow = !this.isFollowNote;
            int num = isFollowNote ? followNoteNum - 1 : followNoteNum + 1;
            followNoteNum = num;
            setFollow(isFollow, num);
            popAlbumEdit.dismiss();
        });
    }

    /**
     * mCollectAdapter only exists after initPopAdapter has run, so album data can be shown only
     * once the picker has been set up.
     */
    public void setAlbumData(List<AlbumCollectionList> data) {
        mCollectAdapter.setNewData(data);
    }

    @OnClick({R.id.tv_commit_bottom})
    public void showCommit() {
        parentCommentId = 0;
        ekBar.getView().setVisibility(View.VISIBLE);
        ekBar.getEtChat().setHint("写评论");
        ekBar.show();
    }

    /**
     * Replies use the comment's id as the parent, and the hint names the user being answered.
     */
    public void showReply(String nickName, int commitId) {
        parentCommentId = commitId;
        ekBar.getView().setVisibility(View.VISIBLE);
        ekBar.getEtChat().setHint(String.format("回复%s:", nickName));
        ekBar.show();
    }

    /**
     * Reuses the save popup with its first two rows hidden. The third row deletes when the viewer
     * owns the note, whatever the comment's author, and otherwise opens a report; the fourth row
     * only closes the popup.
     */
    public void reportOrDel(Commit data) {
        BottomSavePop bottomSavePop = new BottomSavePop(getContext());
        bottomSavePop.setBlurBackgroundEnable(true);
        bottomSavePop.setPopupGravity(Gravity.BOTTOM);
        bottomSavePop.showPopupWindow();
        bottomSavePop.getContentView().findViewById(R.id.tv1).setVisibility(View.GONE);
        bottomSavePop.getContentView().findViewById(R.id.tv2).setVisibility(View.GONE);
        TextView tv = (TextView) bottomSavePop.getContentView().findViewById(R.id.tv3);
        tv.setText(isMe ? "删除" : "举报");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMe) {
                    mPresenter.delComment(noteId, data.getId());
                } else {
                    Bundle bundle = new Bundle();
                    // The comment id is sent under the same "noteId" key, and reportType 2 tells
                    // the report screen it is a comment.
                    bundle.putInt("noteId", data.getId());
                    bundle.putInt("reportType", 2);
                    toNext(NoteReportActivity.class, bundle);
                }
                bottomSavePop.dismiss();
            }
        });
        bottomSavePop.getContentView().findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSavePop.dismiss();
            }
        });
    }

    /**
     * Passes the whole Commit as a Serializable extra to the child-comment list.
     */
    public void toNextSonCommit(Commit data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("commit", data);
        toNext(SonCommitListActivity.class, bundle);
    }

    /**
     * The bar starts hidden and only appears through showCommit or showReply. Emoticon input, the
     * panel listener and the send action are wired here, and the user's avatar is loaded into the
     * voice button.
     */
    private void initEmoticonsKeyBoardBar() {
        ekBar.getView().setVisibility(View.GONE);
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {

            }
        });
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the typed text with the current parent id, then clears the field and
                // resets the bar; parentCommentId is kept until the next showCommit or showReply.
                mPresenter.addCommit(noteId, ekBar.getEtChat().getText().toString(), parentCommentId);
                ekBar.getEtChat().setText("");
                ekBar.reset();
            }
        });

        GlideApp.with(this).asBitmap().load(myAvatar).placeholder(R.drawable.ic_user_avatar_default_boy).centerInside().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // When the rounded bitmap cannot be made, the default avatar drawable is used
                // instead.
                if (resource == null || ImageUtils.toRound(resource) == null) {
                    ekBar.getBtnVoice().setBackground(getResources().getDrawable(R.drawable.ic_user_avatar_default_boy));
                } else {
                    ekBar.getBtnVoice().setBackground(ImageUtils.bitmap2Drawable(ImageUtils.toRound(resource)));
                }
            }
        });
    }

    public void likeCommit(int commitId, int num) {
        mPresenter.likeCommit(commitId, num);
    }

    /**
     * While a function panel is up, the bottom action bar is hidden so the two bars do not stack.
     */
    @Override
    public void OnFuncPop(int i) {
        layoutBottom.setVisibility(View.GONE);
    }

    /**
     * When the panel closes, the keyboard bar is hidden and the bottom action bar comes back.
     */
    @Override
    public void OnFuncClose() {
        ekBar.getView().setVisibility(View.GONE);
        layoutBottom.setVisibility(View.VISIBLE);
    }


    /**
     * Delete clicks remove one item through SimpleCommonUtils, and big-image clicks insert
     * nothing. Any other click takes text from an EmojiBean or EmoticonEntity and inserts it at
     * the start of the selection; null or empty content is ignored.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constant.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // When text is selected, insert puts the content at the selection start and
                    // leaves the selected text in place.
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo_details;
    }
}
