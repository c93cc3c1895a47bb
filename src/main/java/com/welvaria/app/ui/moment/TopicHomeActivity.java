/*
 * Shows one topic's home screen: a header with the topic name, description, counts, follow button
 * and background image, above a two-page pager holding TopicHotFragment and TopicNewFragment.
 * initEventAndData reads topicId from the launching intent, passes it to both fragments in
 * initTabLayout, and asks the injected presenter for the topic. setTopicData takes a
 * NoteTopicHome, fills the header and stores the title, text and image that sharing later reads.
 * Following goes out through the presenter, and followSuc reloads the topic and flips the button.
 * Sharing first checks the Login preference, then shows one reused bottom sheet whose five buttons
 * each send the same web media to a different platform.
 */
package com.welvaria.app.ui.moment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welvaria.app.R;
import com.welvaria.app.model.NoteTopicHome;
import com.welvaria.app.model.TabEntity;
import com.welvaria.app.presenter.TopicHomePresenter;
import com.welvaria.app.ui.CommonPagerAdapter;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.base.BaseActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.social.Platform;
import com.welvaria.common.thirdlib.social.SocialApi;
import com.welvaria.common.thirdlib.social.listener.ShareListener;
import com.welvaria.common.thirdlib.social.share_media.IShareMedia;
import com.welvaria.common.thirdlib.social.share_media.ShareWebMedia;
import com.welvaria.common.util.DialogUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.AutoHeightImageView;

import java.util.ArrayList;
import java.util.List;

public class TopicHomeActivity extends BaseActivity<TopicHomePresenter> {

    @BindView(R.id.layout_tab)
    FrameLayout layoutTab;
    @BindView(R.id.tab_Layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_top_bg)
    AutoHeightImageView ivTopBg;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.tv_topic_desc)
    TextView tvTopicDesc;
    @BindView(R.id.tv_view_num)
    TextView tvViewNum;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.layout_top)
    FrameLayout layoutTop;


    /**
     * Tab labels; the index order must match mFragments (hot first, new second) because both go to
     * the same CommonPagerAdapter.
     */
    private String[] titles = {"最热", "最新"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Both fragments exist from construction, so initTabLayout can hand them the topic id before
     * they are attached.
     */
    private TopicHotFragment hotFragment = TopicHotFragment.newInstance();
    private TopicNewFragment newFragment = TopicNewFragment.newInstance();

    /**
     * Stays 0 when the intent carries no extras or no "topicId" key.
     */
    private int topicId;
    /**
     * Last follow state shown on the button; followTopic sends it to the presenter.
     */
    private boolean isFollow;
    private String noteTitle;
    private String noteContent;
    /**
     * Null until the Glide load in setTopicData delivers a bitmap, so a share tapped earlier sends
     * a null thumbnail.
     */
    private Bitmap shareImg;
    /**
     * Built once by showShare and reused afterwards.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Light status bar icons, and the tab strip is pushed down by the status bar height so it
        // does not sit under it.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(layoutTab);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            topicId = extras.getInt("topicId", 0);
        }
        // Must run after topicId is read, since it copies the id into both fragments.
        initTabLayout();
        // Same request that followSuc repeats after a follow change.
        mPresenter.getNoteTopicHome(topicId, 1, 2, true);
    }

    @SuppressLint("DefaultLocale")
    public void setTopicData(NoteTopicHome noteTopicHome) {
        tvTopicName.setText(noteTopicHome.getTopicName());
        tvTopicDesc.setText(noteTopicHome.getTopicDesc());
        isFollow = noteTopicHome.isFollow();
        tvFollow.setText(isFollow ? "已关注" : "关注");
        tvFollow.setBackground(isFollow ? getResources().getDrawable(R.drawable.shape_white_oval_bg) : getResources().getDrawable(R.drawable.shape_gray_oval_bg));
        // For example, num 12 and viewTime 340 give "12人参与·340次浏览"; noteContent below repeats the
        // same text for sharing.
        tvViewNum.setText(String.format("%d人参与·%d次浏览", noteTopicHome.getNum(), noteTopicHome.getViewTime()));
        // Uses the main image of the second note (index 1), so at least two notes are needed; with
        // a null list or one note the URL is empty.
        String imgUrl = noteTopicHome == null ? "" : noteTopicHome.getHomeNoteVos() == null || noteTopicHome.getHomeNoteVos().size() < 2 ? "" : noteTopicHome.getHomeNoteVos().get(1).getMainImgUrl();
        // Loaded as a Bitmap so the same object can be shown in the header and kept as the share
        // thumbnail. The callback is asynchronous.
        GlideApp.with(mContext)
                .asBitmap()
                .load(imgUrl)
                .placeholder(R.drawable.ic_no_image)
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivTopBg.setImageBitmap(resource);
                        shareImg = resource;
                    }
                });
        // 分享的信息
        noteTitle = noteTopicHome.getTopicName();
        noteContent = String.format("%d人参与·%d次浏览", noteTopicHome.getNum(), noteTopicHome.getViewTime());
    }

    private void initTabLayout() {
        // getTopicId writes the id into each fragment's field and arguments, which their initView
        // reads later.
        hotFragment.getTopicId(topicId);
        newFragment.getTopicId(topicId);
        mFragments.add(hotFragment);
        mFragments.add(newFragment);

        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), mFragments, titles));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setCurrentTab(0);
        // 标签与页面双向同步
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips the update when the page change came from a tab click that already
                // selected this tab.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With two pages this keeps both alive, so switching tabs does not recreate either page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    /**
     * Reads the "Login" flag. When it is false, this starts LoginActivity for a result with
     * request code 100 and returns false, so callers only need to stop.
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

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
    }

    /**
     * Reloads the topic, then sets the flag to the inverse of isF. For example, isF true gives
     * isFollow false, so the button shows "关注" on a gray background until the reload's data
     * arrives.
     */
    public void followSuc(boolean isF) {
        mPresenter.getNoteTopicHome(topicId, 1, 2, true);
        isFollow = !isF;
        tvFollow.setText(isFollow ? "已关注" : "关注");
        tvFollow.setBackground(isFollow ? getResources().getDrawable(R.drawable.shape_white_oval_bg) : getResources().getDrawable(R.drawable.shape_gray_oval_bg));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_topic_home;
    }

    @OnClick(R.id.tv_follow)
    public void followTopic() {
        // Sends the current flag with the id, so the presenter gets the state before the change.
        mPresenter.followTopic(topicId, isFollow);
    }

    @OnClick(R.id.iv_back)
    public void back(View v) {
        this.finish();
    }

    @OnClick(R.id.iv_share)
    public void share() {
        // When not logged in, isLogin has already opened the login screen.
        if (isLogin()) {
            showShare();
        }
    }

    public void showShare() {
        // Each button shares to its platform and then hides the sheet.
        if (dialog == null) {//保证dialog单一实例
            View shareView = LayoutInflater.from(getContext()).inflate(R.layout.view_share_bottom_sheet, null);
            Button QQBt = shareView.findViewById(R.id.qq_btn);
            Button QzoneBt = shareView.findViewById(R.id.qzone_btn);
            Button WechatBt = shareView.findViewById(R.id.wechat_btn);
            Button WechatfriendBt = shareView.findViewById(R.id.wechatmoments_btn);
            Button SinaBt = shareView.findViewById(R.id.sinaweibo_btn);
            WechatBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getShareWebMedia runs at click time, so it picks up the latest title, text
                    // and thumbnail.
                    share(getShareWebMedia(), Platform.WEIXIN);
                    hiddenShare();
                }
            });
            WechatfriendBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(getShareWebMedia(), Platform.WEIXIN_CIRCLE);
                    hiddenShare();
                }
            });
            QQBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(getShareWebMedia(), Platform.QQ);
                    hiddenShare();
                }
            });
            QzoneBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(getShareWebMedia(), Platform.QZONE);
                    hiddenShare();
                }
            });
            SinaBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(getShareWebMedia(), Platform.SINA_WB);
                    hiddenShare();
                }
            });
            dialog = DialogUtil.bottomSheetDialog(getContext(), shareView);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Builds a fresh media object on each call from the current share fields, with topicId
     * embedded in the page URL.
     */
    public ShareWebMedia getShareWebMedia() {
        ShareWebMedia shareMedia = new ShareWebMedia();
        shareMedia.setTitle(noteTitle);
        shareMedia.setDescription(noteContent);
        shareMedia.setWebPageUrl("http://m.shop.example/topicDetails?" + topicId + "=");
        shareMedia.setThumb(shareImg);
        return shareMedia;
    }

    /**
     * Only an error gives the user feedback, as a toast; completion prints to standard output and
     * cancel does nothing.
     */
    public void share(IShareMedia shareMedia, Platform platform) {
        SocialApi.get(getContext()).doShare(this, platform, shareMedia, new ShareListener() {
            @Override
            public void onComplete(Platform platform) {
                System.out.println("onComplete....");
            }

            @Override
            public void onError(Platform platform, String errorMsg) {
                ToastUtil.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform) {

            }
        });
    }

    /**
     * Does nothing if the sheet was never built or is already hidden.
     */
    public void hiddenShare() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected boolean topIsImage() {
        return true;
    }
}
