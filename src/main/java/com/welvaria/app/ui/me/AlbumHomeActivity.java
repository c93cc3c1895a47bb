/*
 * Shows one collected album: its name, description, note count and the current user's avatar and
 * name, above a list of the album's notes. initEventAndData reads the album from the launching
 * intent, has the presenter attach an adapter to rv_list and load page 1, then fills the header.
 * updateData applies each loaded page to the adapter. The isManager flag switches between browsing
 * and an edit mode with move and delete actions. After a move or delete succeeds, page 1 is
 * reloaded with the same albumId.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.welvaria.app.R;
import com.welvaria.app.model.AblumList;
import com.welvaria.app.model.AdLink;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.AlbumHomePresenter;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.me.adapter.AlbumNoteAdapter;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.app.ui.store.StoreHomeActivity;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CircleImageView;

import java.util.ArrayList;

public class AlbumHomeActivity extends BaseBackActivity<AlbumHomePresenter> {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_note_num)
    TextView tvNoteNum;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    @BindView(R.id.tv_move_num)
    TextView tvMoveNum;

    PopAlbumEdit popAlbumEdit;

    /**
     * True while browsing and false in edit mode; right() flips it and keeps the label, edit
     * button, bottom bar and presenter edit mode in step with it.
     */
    private boolean isManager = true;
    /**
     * Stays 0 when the intent has no extras, and page 1 is then requested for id 0.
     */
    private int albumId = 0;
    /**
     * Stays null without extras, so initInfo leaves the header unset.
     */
    private AblumList data = null;

    @Override
    protected void initEventAndData(Bundle bundle) {
        tvRight.setTextColor(ColorUtils.getColor(R.color.bg_red10));
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);
        initToolbarNav(toolbar);
        toolbarTitle.setText("编辑专辑");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The key "albumId" holds the whole serialized album, not an int; the id is then taken
            // from that object.
            data = (AblumList) extras.getSerializable("albumId");
            albumId = data.getAlbumId();
        }
        // The adapter is attached before page 1 is requested.
        mPresenter.initAdapter(rvList);
        mPresenter.getAlbumHome(albumId, 1);
        initInfo();
    }

    private void initInfo() {
        if (data == null) return;
        tvName.setText(data.getAlbumName());
        tvDesc.setText(data.getAlbumDesc());
        // The count is the size of the passed album's collectNoteList, not of the loaded page; for
        // 3 entries the text reads "3篇笔记".
        tvNoteNum.setText(data.getCollectNoteList().size() + "篇笔记");
        // The user is read from a file cache keyed by the class's simple name; if nothing is
        // cached, the avatar and username are left unset.
        User user = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());
        if (user != null) {
            GlideApp.with(mContext).load(user.getIconUrl()).placeholder(R.drawable.ic_user_avatar_default_boy).centerInside().into(ivAvatar);
            tvUsername.setText(user.getUserName());
        }
    }

    /**
     * On a refresh the page replaces the list, and load-more stays enabled unless it is the last
     * page. Otherwise the page is appended and paging is closed or reopened; for example, a second
     * page with isLastPage true is added and then loadMoreEnd stops further loads.
     */
    public void updateData(ArrayList<MomentItem> data, boolean isRefresh, AlbumNoteAdapter adapter, boolean isLastPage) {
        if (isRefresh) {
            adapter.setNewData(data);
            adapter.setEnableLoadMore(!isLastPage);
        } else {
            adapter.addData(data);
            if (isLastPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * noteType picks the screen: 1 opens the photo page, 2 the video page, and 3 a link. Any other
     * type does nothing. For a link whose linkType is 1, linkUrl is parsed as JSON into an AdLink,
     * whose type chooses a note, a toy detail page or a store home. Any other linkType opens
     * linkUrl in WebActivity.
     */
    public void toDetails(MomentItem item) {
        Bundle bundle = new Bundle();
        bundle.putInt("noteId", item.getId());
        if (item.getNoteType() == 1) {
            toNext(PhotoDetailsActivity.class, bundle);
        } else if (item.getNoteType() == 2) {
            toNext(VideoPageActivity.class, bundle);
        } else if (item.getNoteType() == 3) {
            if (item.getLinkType() == 1) {
                AdLink adLink = GsonUtil.toObject(item.getLinkUrl(), AdLink.class);
                switch (adLink.getType()) {
                    case 1:
                        // Replaces the noteId put above with the linked note's id; an isVideo
                        // value other than 1 or 2 leaves the screen unchanged.
                        bundle.putInt("noteId", adLink.getNoteId());
                        if (adLink.getIsVideo() == 1) {
                            toNext(PhotoDetailsActivity.class, bundle);
                        } else if (adLink.getIsVideo() == 2) {
                            toNext(VideoPageActivity.class, bundle);
                        }
                        break;
                    case 2:
                        ToastUtil.showShort("商详");
                        bundle.putSerializable("storeId", adLink.getStoreId());
                        // skuId is turned into a String by appending an empty string. storeId is
                        // put as a Serializable here, but as an int in case 3.
                        bundle.putSerializable("skuId", adLink.getSkuId() + "");
                        // toyType is added only when isSale is 1; otherwise ToyDetailsActivity
                        // gets no toyType key.
                        if (adLink.getIsSale() == 1)
                            bundle.putInt("toyType", ToyDetailsActivity.TOY_SALE);
                        toNext(ToyDetailsActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putInt("storeId", adLink.getStoreId());
                        toNext(StoreHomeActivity.class, bundle);
                        break;
                }
            } else {
                bundle.putString("url", item.getLinkUrl());
                toNext(WebActivity.class, bundle);
            }
        }
    }

    /**
     * Each of the three state callbacks lets the base class handle the state and then calls
     * dismissDialog.
     */
    @Override
    public void stateLoading() {
        super.stateLoading();
        dismissDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();

    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_album_home;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods of this class to views in the window.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_edit)
    public void toEditAblum() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCreate", false);
        bundle.putSerializable("data", data);
        toNextThenKill(EditAlbumActivity.class, bundle);
    }

    @OnClick(R.id.tv_right)
    public void right() {
        // Entering edit mode makes tvEdit and the bottom bar visible. Leaving makes tvEdit
        // INVISIBLE, so it keeps its space, and the bottom bar GONE.
        if (isManager) {
            tvRight.setText("完成");
            isManager = false;
            tvEdit.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
            mPresenter.setEditModel(true);
        } else {
            tvRight.setText("管理");
            isManager = true;
            tvEdit.setVisibility(View.INVISIBLE);
            layoutBottom.setVisibility(View.GONE);
            mPresenter.setEditModel(false);
        }
    }

    @OnClick({R.id.tv_move, R.id.tv_del})
    public void editOnClic(View v) {
        switch (v.getId()) {
            case R.id.tv_move:
                // A new popup is built on each move click and kept in popAlbumEdit, which
                // moveNoteSuc later dismisses.
                popAlbumEdit = new PopAlbumEdit(getContext());
                popAlbumEdit.setPopupGravity(Gravity.BOTTOM);
                popAlbumEdit.showPopupWindow();
                mPresenter.getCollectionAlbumList();
                // The popup's own rv_list is looked up after showPopupWindow and handed to the
                // presenter for the target-album list.
                RecyclerView popRecyclerView = (RecyclerView) popAlbumEdit.findViewById(R.id.rv_list);
                mPresenter.initPopAdapter(popRecyclerView);
                popAlbumEdit.findViewById(R.id.tv_create_new).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the editor in create mode without album data.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isCreate", true);
                        toNextThenKill(EditAlbumActivity.class, bundle);
                    }
                });
                break;
            case R.id.tv_del:
                mPresenter.delNote();
                break;
        }
    }

    /**
     * Uses the popup stored by the last move click; only the move branch of editOnClic assigns it.
     */
    public void moveNoteSuc() {
        popAlbumEdit.dismiss();
        mPresenter.getAlbumHome(albumId, 1);
    }

    public void delNoteSuc() {
        mPresenter.getAlbumHome(albumId, 1);
    }

    public void setMoveNum(int num) {
        // %d takes num, so 2 gives "已选择2个笔记".
        tvMoveNum.setText(String.format("已选择%d个笔记", num));
    }
}
