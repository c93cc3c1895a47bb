/*
 * Plays a vertical feed of short-video notes one full-screen page at a time and lets the viewer
 * act on the page on screen: like, favourite into an album, follow, share, report, buy the
 * attached product, and read or write comments. The note id from the launch extras goes to the
 * presenter, and the pager is built when setUrls receives the opened note and its neighbours;
 * setMoreUrls appends later batches. When scrolling settles, the snapped page starts playing and
 * setCurrentNote copies its id, title, text, visibility and ownership into activity fields that
 * the share, report and comment actions read. A bottom comment panel pages top-level comments
 * through setCommitList and keeps one parent comment id for the next reply.
 */
package com.welvaria.app.ui.moment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvaria.app.R;
import com.welvaria.app.model.AlbumCollectionList;
import com.welvaria.app.model.Commit;
import com.welvaria.app.model.MomentDetails;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.VideoDetailsPresenter;
import com.welvaria.app.ui.me.PopAlbumEdit;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.app.ui.me.adapter.AlbumCollectionListAdapter;
import com.welvaria.app.ui.message.BottomSavePop;
import com.welvaria.app.ui.moment.adapter.CommitListAdapter;
import com.welvaria.base.BaseActivity;
import com.welvaria.base.BaseRecAdapter;
import com.welvaria.base.BaseRecViewHolder;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.social.Platform;
import com.welvaria.common.thirdlib.social.SocialApi;
import com.welvaria.common.thirdlib.social.listener.ShareListener;
import com.welvaria.common.thirdlib.social.share_media.IShareMedia;
import com.welvaria.common.thirdlib.social.share_media.ShareWebMedia;
import com.welvaria.common.thirdlib.video.MyVideo;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CircleImageView;
import com.welvaria.common.widget.CustomLoadMoreView;
import com.welvaria.common.widget.textview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DialogFragmentDataCallback, so the comment draft, its text and its sending go through
 * this activity, which owns the note id and the parent comment id the presenter needs.
 */
public class VideoPageActivity extends BaseActivity<VideoDetailsPresenter> implements DialogFragmentDataCallback {

    @BindView(R.id.rv_page)
    RecyclerView rvPage2;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    private ListVideoAdapter videoAdapter;
    /**
     * Launch flag passed with the note id to getNoteDetails. Nothing else in this class reads it.
     */
    private boolean myNote = false;
    /**
     * Backing list that videoAdapter shares by reference. setUrls may swap it for the caller's
     * list before the adapter is built, and setMoreUrls appends to it in place, so after initRv
     * the adapter and this field refer to one list.
     */
    private List<MomentDetails> urls = new ArrayList<>();
    /**
     * Cleared for good once a batch shorter than ten arrives. While it is set, settling on the
     * last page asks for another batch.
     */
    private boolean isMore = true;
    /**
     * True when the cached user owns the note on screen. It stays false when no user is cached,
     * because setCurrentNote only recomputes it when user is not null.
     */
    boolean isMe = false;
    /**
     * Title and text of the note on screen, refreshed by setCurrentNote and read when share media
     * is built.
     */
    public String noteTitle, noteContent;
    /**
     * Starts as the id from the launch extras, then follows the page on screen. Likes, favourites,
     * album creation, comments, sharing, reporting and the next batch request all use this value
     * rather than the bound item's own id.
     */
    int noteId;
    /**
     * Logged-in user read from the local object cache at start. It is null when nothing was
     * cached.
     */
    User user;
    /**
     * The code treats 1 as shown and any other value as hidden, both in the share sheet and in
     * updateNoteVisible.
     */
    private int noteVisible;
    /**
     * Adapter position of the page last settled on. It starts at 0, the opened note.
     */
    private int currentPosition = 0;
    @BindView(R.id.tv_shape)
    TextView tvShape;
    @BindView(R.id.layout_close)
    LinearLayout layoutClose;
    //底部评论
    View rlDialog;
    /**
     * Slide-in and slide-out animations for the comment panel, loaded again on every
     * showCommitDialog.
     */
    private Animation showAction, hiddeAction;
    /**
     * Created on the first initPopAdapter and reused by every later album popup, so setAlbumData
     * needs that call to have run.
     */
    private AlbumCollectionListAdapter mCollectAdapter;
    /**
     * Most recent album popup. The album item click dismisses whichever popup this field holds.
     */
    private PopAlbumEdit popAlbumEdit;
    /**
     * Built once, on the first showCommitDialog. setCommitList needs it to exist, and commitSuc
     * checks for it.
     */
    private CommitListAdapter commitListAdapter;
    @BindView(R.id.recyclerViewCommit)
    RecyclerView recyclerViewCommit;
    @BindView(R.id.tv_commit_top_num)
    TextView tvCommitTopNum;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.layout_tab)
    FrameLayout layoutTab;


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Pushes the top bar below the status bar. Light mode gives dark status icons over it.
        BarUtils.addMarginTopEqualStatusBarHeight(layoutTab);
        BarUtils.setStatusBarLightMode(this, true);
        // Without extras nothing is requested, no page list is built, and noteId stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            noteId = bundle.getInt("noteId");
            myNote = bundle.getBoolean("myNote");
            // Asks for the opened note. The pager only gets pages once setUrls is called with the
            // result.
            mPresenter.getNoteDetails(noteId, myNote);
        }
        // Read once here. The cart button reads the cache again at click time.
        user = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());
        // The comment panel, shown and hidden by showCommitDialog.
        rlDialog = findViewById(R.id.commit);
        // The scroll listener reads snapHelper and layoutManager, which initRv creates.
        addListener();
    }


    @SuppressLint("WrongConstant")
    public void setUrls(List<MomentDetails> moments, MomentDetails params) {
        if (moments == null) {
            urls.add(0, params);
        } else {
            moments.add(0, params);
            urls = moments;
        }

        initRv();
    }

    private void initRv() {
        // Snaps the pager onto one page after each fling, which the idle handler in addListener
        // relies on to find the page on screen.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPage2);
        videoAdapter = new ListVideoAdapter(urls, this);
        // Vertical and not reversed, so swiping up brings the next note.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPage2.setLayoutManager(layoutManager);
        rvPage2.setAdapter(videoAdapter);
    }

    /**
     * Appends a further batch. Batches are expected in tens: a batch of 10 keeps isMore set, and a
     * batch of 7 clears it, so no further requests follow. Needs setUrls to have run, because
     * videoAdapter is created there.
     */
    public void setMoreUrls(List<MomentDetails> moments) {
        if (moments.size() < 10) isMore = false;
        urls.addAll(moments);
        // A full refresh rather than an insert notice, so every visible page binds again.
        videoAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private void addListener() {
        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a settled pager counts. Drags and flings still in progress are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The page the snap helper centres is the one on screen.
                    View snapView = snapHelper.findSnapView(layoutManager);
                    // Stops whatever was playing before the settled page is started.
                    Jzvd.releaseAllVideos();
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(snapView);
                    if (viewHolder != null && viewHolder instanceof VideoViewHolder) {
                        ((VideoViewHolder) viewHolder).mp_video.startVideo();
                        // The bound thumbnail becomes the share image. A drawable that is not a
                        // bitmap, or no drawable yet, leaves the share image null.
                        Drawable thumb = ((VideoViewHolder) viewHolder).mp_video.thumbImageView.getDrawable();
                        shareImg = thumb instanceof BitmapDrawable ? ((BitmapDrawable) thumb).getBitmap() : null;
                    }
                    // The settled position drives the current note and the end-of-list check.
                    currentPosition = viewHolder.getLayoutPosition();
                    setCurrentNote(urls.get(currentPosition));
                    // Loads the next batch when the last page is reached. Example: with 10 pages,
                    // settling on position 9 gives 9 + 1 == 10, so more are requested with noteId,
                    // which setCurrentNote has just set to that last note.
                    if (isMore && urls.size() == viewHolder.getLayoutPosition() + 1) {
                        mPresenter.getVideoList(noteId, null);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_back})
    public void back() {
        finish();
    }

    /**
     * Holds the views of one full-screen page, inflated by the adapter from
     * activity_video_details.
     */
    public class VideoViewHolder extends BaseRecViewHolder {
        public View rootView;
        /**
         * Player for the page. The idle handler starts it and reads its thumbnail.
         */
        public MyVideo mp_video;
        public TextView tvLike, tvFav, tvFollow, tvCommit, tvCommitNum;
        public TextView tvName, tvTitle;
        public ExpandableTextView tvContent;
        public TextView tvTopic;
        public CircleImageView ivAvatar;
        /**
         * Shown only when the note has attached products. A tap adds the first one to the cart.
         */
        public FloatingActionButton fab;

        public VideoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            mp_video = rootView.findViewById(R.id.mp_video);
            tvLike = rootView.findViewById(R.id.tv_like);
            tvFav = rootView.findViewById(R.id.tv_fav);
            tvFollow = rootView.findViewById(R.id.tv_follow);
            tvCommit = rootView.findViewById(R.id.tv_commit);
            tvCommitNum = rootView.findViewById(R.id.tv_commit_num);
            tvCommitNum = rootView.findViewById(R.id.tv_commit_num);
            tvName = rootView.findViewById(R.id.tv_name);
            tvTitle = rootView.findViewById(R.id.tv_title);
            tvContent = rootView.findViewById(R.id.etv);
            tvTopic = rootView.findViewById(R.id.tv_topic);
            ivAvatar = rootView.findViewById(R.id.iv_avatar);
            fab = rootView.findViewById(R.id.fab);
        }
    }


    @OnClick(R.id.layout_share)
    public void onViewClicked() {
        BottomSharePop pop = new BottomSharePop(getContext());
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.setBlurBackgroundEnable(true);
        pop.showPopupWindow();

        pop.getContentView().findViewById(R.id.llt_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(getShareWebMedia(), Platform.WEIXIN);
                pop.dismiss();
            }
        });

        pop.getContentView().findViewById(R.id.llt_moment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(getShareWebMedia(), Platform.WEIXIN_CIRCLE);
                pop.dismiss();
            }
        });

        pop.getContentView().findViewById(R.id.llt_qq_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(getShareWebMedia(), Platform.QQ);
                pop.dismiss();
            }
        });

        /***
         * qq空间
         */
        pop.getContentView().findViewById(R.id.llt_qq_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(getShareWebMedia(), Platform.QZONE);
                pop.dismiss();
            }
        });
        // Only the owner of the note on screen is offered the visibility toggle.
        if (isMe) {
            // INVISIBLE rather than GONE, so the show entry still holds its place in the sheet's
            // layout.
            pop.getContentView().findViewById(R.id.llt_note_show).setVisibility(View.INVISIBLE);
            LinearLayout llt_note_hidden = pop.getContentView().findViewById(R.id.llt_note_hidden);
            llt_note_hidden.setVisibility(View.VISIBLE);
            CircleImageView imageView = pop.getContentView().findViewById(R.id.iv_img);
            TextView tv_visible = pop.getContentView().findViewById(R.id.tv_visible);
            // The label offers the opposite of the current state: a shown note (1) offers hiding,
            // and any other value offers showing.
            if (noteVisible == 1) {
                imageView.setImageResource(R.drawable.ic_note_hidden);
                tv_visible.setText("隐藏笔记");
            } else {
                imageView.setImageResource(R.drawable.ic_note_show);
                tv_visible.setText("显示笔记");
            }
            llt_note_hidden.setVisibility(View.VISIBLE);
            llt_note_hidden.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only sends the request. The local state and the toast change in
                    // updateNoteVisible.
                    mPresenter.updateNoteVisible(noteId);
                    pop.dismiss();
                }
            });
        }
        pop.getContentView().findViewById(R.id.llt_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reportType 1 marks a note report. The comment long-press uses 2 for a comment.
                Bundle bundle = new Bundle();
                bundle.putInt("noteId", noteId);
                bundle.putInt("reportType", 1);
                toNext(NoteReportActivity.class, bundle);
                pop.dismiss();
            }
        });
    }

    /**
     * Flips the local visibility between 1 and 0 and tells the user the new state, which the share
     * sheet reads the next time it opens. Example: 1 becomes 0, with the hidden toast.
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
     * Builds share content from the current note's title, text and id. The id goes into the query
     * of the note page URL, followed by '='. The thumb is whatever shareImg holds at tap time.
     */
    public ShareWebMedia getShareWebMedia() {
        ShareWebMedia media = new ShareWebMedia();
        media.setTitle(noteTitle);
        media.setDescription(noteContent);
        media.setWebPageUrl("http://m.shop.example/noteInfo?" + noteId + "=");
        media.setThumb(shareImg);
        return media;
    }

    /**
     * Hands the media to SocialApi for the chosen platform. Failure shows a toast, completion only
     * logs to standard output, and cancelling does nothing.
     */
    public void share(IShareMedia media, Platform platform) {
        SocialApi.get(getContext()).doShare(this, platform, media, new ShareListener() {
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
     * Binds each MomentDetails to a full-screen page and wires every per-page control. Clicks
     * change the bound item in place, so a rebind after notifyDataSetChanged shows the changed
     * like, favourite and follow state.
     */
    class ListVideoAdapter extends BaseRecAdapter<MomentDetails, VideoViewHolder> {

        /**
         * Used for navigation from the avatar. Other calls go straight to the outer activity.
         */
        private VideoPageActivity activity;

        public ListVideoAdapter(List<MomentDetails> dataList, VideoPageActivity activity) {
            super(dataList);
            this.activity = activity;
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void onHolder(final VideoViewHolder holder, final MomentDetails data, final int position) {
            // These activity fields follow the page on screen. Sharing, reporting, the
            // visibility toggle, likes, favourites and comments all read them.
            if (position == currentPosition) setCurrentNote(data);
            // Each page is forced to the pager's full height, so PagerSnapHelper settles on
            // exactly one page per screen.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Prepares the player with this note's video URL and an empty title. Playback is not
            // started here, except on page 0.
            holder.mp_video.setUp(data.getUrl(), "", 0);
            // Page 0 is the note the screen was opened for, so it plays as soon as it binds. Other
            // pages are started by the idle scroll handler.
            if (position == 0) {
                holder.mp_video.startVideo();
            }
            MyVideo.SAVE_PROGRESS = false;
            // Loads the cover as a bitmap through a custom target, so the same bitmap can fill the
            // player thumbnail and the share image.
            GlideApp.with(context)
                    .asBitmap()
                    .load(data.getSimpleGraph())
                    .placeholder(R.drawable.ic_no_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            // Drops a late bitmap when the holder has been recycled for another
                            // position, so a cover never lands on the wrong page.
                            if (holder.getAdapterPosition() != position) return;
                            holder.mp_video.thumbImageView.setImageBitmap(resource);
                            // shareImg holds the thumbnail of the page on screen. Until one
                            // arrives, the share thumb is null.
                            if (position == currentPosition) shareImg = resource;
                        }
                    });

            // The avatar loads straight into the image view, which lets Glide cancel the old
            // request when the view is reused.
            GlideApp.with(context)
                    .load(data.getUserIconUrl())
                    .placeholder(R.drawable.ic_no_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.ivAvatar);
            // Opens the author's profile by user id.
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", data.getUserId());
                    activity.toNext(ProfileActivity.class, bundle);
                }
            });
            holder.tvTitle.setText(data.getNoteTitle());
            holder.tvName.setText(data.getUserNickName());
            // The collapsed text measures against the full screen width and shows two lines, with
            // white expand and collapse suffixes.
            holder.tvContent.initWidth(DensityUtil.getScreenWidth(VideoPageActivity.this));
            holder.tvContent.setMaxLines(2);
            holder.tvContent.setHasAnimation(true);
            holder.tvContent.setCloseInNewLine(true);
            holder.tvContent.setOpenSuffixColor(getResources().getColor(R.color.white));
            holder.tvContent.setCloseSuffixColor(getResources().getColor(R.color.white));
            holder.tvContent.setOriginalText(data.getNoteContent());
            // With no topic name the tag is hidden. The else branch must make it visible again,
            // because holders are recycled.
            if (StringUtils.isEmpty(data.getNoteTopicName())){
                holder.tvTopic.setVisibility(View.GONE);
            }else {
                holder.tvTopic.setVisibility(View.VISIBLE);
                holder.tvTopic.setText(data.getNoteTopicName());
            }

            // Sets the label only. The follow tap flips it.
            holder.tvFollow.setText(data.isFollow() ? "已关注" : "关注");

            // The icon comes from the stored like flag. A later click updates both the icon and
            // the item.
            if (data.isLike()) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_bottom_like_press);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvLike.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_bottom_like_normal_white);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvLike.setCompoundDrawables(drawable, null, null, null);
            }

            if (data.isCollection()) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_bottom_follow_press);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvFav.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_bottom_follow_normal_white);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvFav.setCompoundDrawables(drawable, null, null, null);
            }

            holder.tvLike.setText(data.getLikeNum() + "");
            holder.tvFav.setText(data.getCollectNum() + "");

            // Optimistic toggle: the icon, text and item change before the request. Example: a
            // liked item with 5 becomes unliked, showing 4 with likeNum 4. The request sends the
            // activity's noteId together with this page's position.
            holder.tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isLike()) {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_bottom_like_normal_white);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.tvLike.setCompoundDrawables(drawable, null, null, null);
                        holder.tvLike.setText((data.getLikeNum() - 1) + "");
                        data.setLike(false);
                        data.setLikeNum(data.getLikeNum() - 1);
                    } else {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_bottom_like_press);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.tvLike.setCompoundDrawables(drawable, null, null, null);
                        holder.tvLike.setText((data.getLikeNum() + 1) + "");
                        data.setLike(true);
                        data.setLikeNum(data.getLikeNum() + 1);
                    }
                    mPresenter.noteLike(noteId, position);
                }
            });
            // Un-favouriting sends noteFav with only the note id. Favouriting updates the count
            // locally, then opens an album chooser. The album list is requested and filled through
            // setAlbumData, and picking an album sends noteFav with that album's id from
            // initPopAdapter.
            holder.tvFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isCollection()) {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_bottom_follow_normal_white);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.tvFav.setCompoundDrawables(drawable, null, null, null);
                        holder.tvFav.setText((data.getCollectNum() - 1) + "");
                        data.setCollection(false);
                        data.setCollectNum(data.getCollectNum() - 1);
                        mPresenter.noteFav(noteId);
                    } else {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_bottom_follow_press);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.tvFav.setCompoundDrawables(drawable, null, null, null);
                        holder.tvFav.setText((data.getCollectNum() + 1) + "");
                        data.setCollection(true);
                        data.setCollectNum(data.getCollectNum() + 1);
                        // A new popup each time. The field keeps it so that the album click in
                        // initPopAdapter can dismiss it.
                        popAlbumEdit = new PopAlbumEdit(getContext());
                        popAlbumEdit.setPopupGravity(Gravity.BOTTOM);
                        popAlbumEdit.showPopupWindow();
                        mPresenter.getCollectionAlbumList();
                        // The popup's list gets the shared album adapter.
                        RecyclerView rvList = popAlbumEdit.findViewById(R.id.rv_list);
                        initPopAdapter(rvList);
                        // Create-new swaps the chooser for a naming popup. The new album is
                        // created with this note's id passed as text.
                        popAlbumEdit.findViewById(R.id.tv_create_new).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopCreateAlbum pop = new PopCreateAlbum(getContext());
                                pop.setPopupGravity(Gravity.BOTTOM);
                                pop.showPopupWindow();
                                popAlbumEdit.dismiss();
                                EditText tvName = pop.findViewById(R.id.et_name);
                                pop.findViewById(R.id.tv_create_new).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty name keeps the popup open and shows a toast.
                                        // Any other name creates the album and closes the popup.
                                        if (TextUtils.isEmpty(tvName.getText().toString())) {
                                            ToastUtil.showShort("专辑名不能为空");
                                        } else {
                                            mPresenter.createAblum(tvName.getText().toString(), noteId + "");
                                            pop.dismiss();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            });

            holder.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label flips first, based on the old flag, then the request goes out,
                    // then the flag itself flips. Example: a followed author shows 关注 again and
                    // the item becomes not followed.
                    holder.tvFollow.setText(data.isFollow() ? "关注" : "已关注");
                    mPresenter.followUser(data.getUserId(), position);
                    data.setFollow(!data.isFollow());
                }
            });
            holder.tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An id of 0 or below means there is no topic to open, so a toast is shown.
                    if (data.getNoteTopicId() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("topicId", data.getNoteTopicId());
                        toNext(TopicHomeActivity.class, bundle);
                    } else {
                        ToastUtil.showShort("未找到此话题");
                    }
                }
            });

            // Opens the text input dialog directly, without the comment list panel.
            holder.tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
                    commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
                }
            });

            // Opens the comment list panel for the current note.
            holder.tvCommitNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommitDialog();
                }
            });

            // A null or empty product list hides the button, so its click always finds a first
            // product.
            if (data.getUserNoteProductVos() != null && data.getUserNoteProductVos().size() > 0) {
                holder.fab.setVisibility(View.VISIBLE);
            } else {
                holder.fab.setVisibility(View.GONE);
            }
            holder.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MomentDetails.UserNoteProductVosBean bean = data.getUserNoteProductVos().get(0);
                    // The cache is read at click time, so a user cached after start is picked up
                    // here.
                    User user = (User) FileUtil.readObject(context, User.class.getSimpleName());
                    // Product type 1 uses the two-argument addCart. Any other type passes an extra
                    // 1 as well. Without a cached user no request is sent.
                    if (bean.getProductType() == 1) {
                        if (user != null) {
                            mPresenter.addCart(bean.getSkuId(), user.getStoreId());
                        } else {
                            ToastUtil.showShort("未找到店铺id");
                        }
                    } else {
                        if (user != null) {
                            mPresenter.addCart(bean.getSkuId(), user.getStoreId(), 1);
                        } else {
                            ToastUtil.showShort("未找到店铺id");
                        }
                    }
                }
            });
            // Comment count shown under the comment button.
            holder.tvCommitNum.setText("" + data.getCommentNum());
        }

        @Override
        public VideoViewHolder onCreateHolder() {
            // Every page inflates activity_video_details.
            return new VideoViewHolder(getViewByRes(R.layout.activity_video_details));
        }
    }

    /**
     * Bitmap given to share media. It is set from the settled page's thumbnail or from its freshly
     * loaded cover.
     */
    private Bitmap shareImg;

    /**
     * Copies the note on screen into the activity fields. isMe compares user ids and is only
     * recomputed when a user is cached. Called from onHolder for the current position and from the
     * idle scroll handler.
     */
    private void setCurrentNote(MomentDetails data) {
        if (user != null) isMe = data.getUserId() == user.getUserId();
        noteVisible = data.getNoteVisible();
        noteTitle = data.getNoteTitle();
        noteContent = data.getNoteContent();
        noteId = data.getId();
        // The shared header count above the comment panel shows the page on screen.
        tvCommitTopNum.setText(String.format("共%d条评论", data.getCommentNum()));
    }


    /**
     * Sets up one album popup list around the shared adapter. Load-more is off, and change
     * animations are disabled so that updated rows do not flash. The divider goes onto the list
     * passed in, since each popup brings its own list.
     */
    public void initPopAdapter(RecyclerView list) {
        if (mCollectAdapter == null) {
            mCollectAdapter = new AlbumCollectionListAdapter(null);
        }
        list.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
        mCollectAdapter.setLoadMoreView(new CustomLoadMoreView());
        list.setAdapter(mCollectAdapter);
        list.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this).
                colorResId(R.color.bg_main).
                size(DensityUtil.dip2px(this, 1)).build());
        mCollectAdapter.setEnableLoadMore(false);
        // Picking an album favourites the current note into it and closes the latest chooser.
        mCollectAdapter.setOnItemClickListener((adapter, view1, position) -> {
            AlbumCollectionList item = (AlbumCollectionList) adapter.getData().get(position);
            mPresenter.noteFav(noteId, item.getAlbumId());
            popAlbumEdit.dismiss();
        });
    }

    /**
     * Replaces the chooser's rows with the given albums.
     */
    public void setAlbumData(List<AlbumCollectionList> list) {
        mCollectAdapter.setNewData(list);
    }


    public void createAlbum() {
    }

    /**
     * Shows the comment panel for the current note and asks for page 1 of its top-level comments.
     * The first call builds the adapter and its listeners; later calls only refresh the existing
     * rows while page 1 reloads. The close, input and send listeners are set again on every call,
     * replacing the previous ones.
     */
    public void showCommitDialog() {
        mPresenter.getFatherCommit(noteId, 1);
        if (commitListAdapter == null) {
            commitListAdapter = new CommitListAdapter();

            recyclerViewCommit.setLayoutManager(new LinearLayoutManager(this));
            // The empty view is added to the list's parent, so it shows while no comments are
            // loaded.
            commitListAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerViewCommit.getParent());
            commitListAdapter.setLoadMoreView(new CustomLoadMoreView());
            recyclerViewCommit.setAdapter(commitListAdapter);
            recyclerViewCommit.addItemDecoration(new HorizontalDividerItemDecoration
                    .Builder(this).colorResId(R.color.bg_main).
                    size(DensityUtil.dip2px(this, 1)).build());

            // Load-more asks for the page after the last one setCommitList recorded. Example:
            // after page 2 it asks for 3.
            commitListAdapter.setOnLoadMoreListener(() -> mPresenter.getFatherCommit(noteId, commitPageIndex + 1), recyclerViewCommit);

            // Tapping a comment starts a reply to it.
            commitListAdapter.setOnItemClickListener((adapter, view, position) -> {
                Commit data = (Commit) adapter.getData().get(position);
                showReply(data.getUserName(), data.getId());
            });

            commitListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    final Commit item = (Commit) adapter.getData().get(position);
                    BottomSavePop pop = new BottomSavePop(VideoPageActivity.this.getContext());
                    pop.setBlurBackgroundEnable(false);
                    // 80 is Gravity.BOTTOM, and the 8 below is View.GONE. The first two entries
                    // are hidden, which leaves the action entry and the cancel entry.
                    pop.setPopupGravity(80);
                    pop.showPopupWindow();
                    pop.getContentView().findViewById(R.id.tv1).setVisibility(8);
                    pop.getContentView().findViewById(R.id.tv2).setVisibility(8);
                    TextView tv3 = (TextView) pop.getContentView().findViewById(R.id.tv3);
                    // isMe reflects ownership of the note on screen. That note's owner gets
                    // delete on every comment, and everyone else gets report.
                    tv3.setText(isMe ? "删除" : "举报");
                    tv3.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (isMe) {
                                mPresenter.delComment(noteId, item.getId(), commitListAdapter);
                            } else {
                                Bundle bundle = new Bundle();
                                // The comment id travels under the noteId key with reportType 2,
                                // so here that key carries a comment id.
                                bundle.putInt("noteId", item.getId());
                                bundle.putInt("reportType", 2);
                                toNext(NoteReportActivity.class, bundle);
                            }
                            pop.dismiss();
                        }
                    });
                    pop.getContentView().findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            pop.dismiss();
                        }
                    });
                    // Consumes the long press so that no tap follows it.
                    return true;
                }
            });

            // The clicked child is told apart by looking up each id from it. findViewById matches
            // the view itself as well as its children.
            commitListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                final Commit data = (Commit) adapter.getData().get(position);
                if (view.findViewById(R.id.layout_commit2) != null) {
                    toNextSonCommit(data);
                } else if (view.findViewById(R.id.tv_like) != null) {
                    // Sends 0 to unlike a liked comment and 1 to like one, then adjusts the count
                    // from the old flag before flipping it. Example: a liked comment with 3 sends
                    // 0, shows 2 and becomes unliked.
                    likeCommit(data.getId(), data.isLike() ? 0 : 1);
                    data.setPraiseNum(data.isLike() ? data.getPraiseNum() - 1 : data.getPraiseNum() + 1);
                    data.setLike(!data.isLike());
                    commitListAdapter.notifyItemChanged(position);
                }
            });

        } else {
            // Existing rows refresh while page 1 is requested again above.
            commitListAdapter.notifyDataSetChanged();
        }
        showAction = AnimationUtils.loadAnimation(this, R.anim.actionsheet_dialog_in);
        hiddeAction = AnimationUtils.loadAnimation(this, R.anim.actionsheet_dialog_out);
        // Slides the panel in. tvShape is shown with it, and a tap on tvShape also closes the
        // panel.
        rlDialog.startAnimation(showAction);
        rlDialog.setVisibility(View.VISIBLE);
        tvShape.setVisibility(View.VISIBLE);
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the slide-out, then hides the panel together with tvShape.
                rlDialog.startAnimation(hiddeAction);
                rlDialog.setVisibility(View.GONE);
                tvShape.setVisibility(View.GONE);
            }
        });
        tvShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlDialog.startAnimation(hiddeAction);
                rlDialog.setVisibility(View.GONE);
                tvShape.setVisibility(View.GONE);
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar at the bottom of the panel opens the input dialog instead of taking
                // typing in place.
                CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
                commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the text in tvComment as a reply to parentCommentId, which is 0 when no
                // reply is pending. It then clears the parent, so the next comment is top-level
                // unless showReply runs again.
                mPresenter.addCommit(noteId, tvComment.getText().toString(), parentCommentId);
                parentCommentId = 0;
            }
        });

    }

    /**
     * Draft text returned by getCommentText. It is empty until setCommentText stores one.
     */
    private String commentTextTemp = "";
    /**
     * Comment being replied to. showReply sets it, and it is reset to 0 after each send.
     */
    private int parentCommentId = 0;
    /**
     * Last page loaded by setCommitList.
     */
    private int commitPageIndex = 1;

    @Override
    public String getCommentText() {
        return commentTextTemp;
    }

    @Override
    public void setCommentText(String msg) {
        // Keeps the draft and mirrors it on the panel's input bar, which the send button reads.
        commentTextTemp = msg;
        tvComment.setText(msg);
    }

    @Override
    public void sendCommentText(String msg) {
        // Same send path as the panel's send button, but with the text from the dialog instead of
        // tvComment.
        mPresenter.addCommit(noteId, msg, parentCommentId);
        parentCommentId = 0;
    }

    public void commitSuc() {
        // After a comment is added, the first page is loaded again, once the list has been opened.
        if (commitListAdapter != null) {
            mPresenter.getFatherCommit(noteId, 1);
        }
    }

    /**
     * Needs commitListAdapter, so showCommitDialog must have opened the panel first.
     */
    public void setCommitList(List<Commit> list, int pageIndex, boolean isLastPage) {
        // Page 1 replaces the list and turns load-more on unless it is the last page. Later
        // pages are appended and then either end or complete loading, depending on isLastPage.
        commitPageIndex = pageIndex;
        if (pageIndex == 1) {
            // Example: page 1 with isLastPage false replaces the rows and turns load-more on. Page
            // 3 with isLastPage true appends and ends loading.
            commitListAdapter.setNewData(list);
            commitListAdapter.setEnableLoadMore(!isLastPage);
        } else {
            commitListAdapter.addData(list);
            if (isLastPage) {
                commitListAdapter.loadMoreEnd();
            } else {
                commitListAdapter.loadMoreComplete();
            }
        }

    }


    public void showReply(String userName, int commentId) {
        // The next send, from either path, replies to this comment.
        parentCommentId = commentId;
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        // The hint names the author being answered.
        commentDialogFragment.setHint(String.format("回复%s:", userName));
        commentDialogFragment.show(getFragmentManager(), "reply");
    }

    /**
     * 跳转到子评论列表
     */
    public void toNextSonCommit(Commit commit) {
        Bundle bundle = new Bundle();
        // The whole comment is passed as a Serializable under "commit".
        bundle.putSerializable("commit", commit);
        toNext(SonCommitListActivity.class, bundle);
    }

    public void likeCommit(int commitId, int isPraise) {
        // isPraise is 1 to like and 0 to unlike, as showCommitDialog sends it.
        mPresenter.likeCommit(commitId, isPraise);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        // Host layout holding the pager, the top bar and the comment panel.
        return R.layout.activity_page;
    }

    @Override
    protected boolean topIsImage() {
        return true;
    }
}
