/*
 * Shows a user profile screen: header counts, a member badge, a growth tier badge, optional baby
 * details and a tabbed pager of note and album pages. The isOther argument switches between the
 * signed-in user's own profile and someone else's. initEventAndData reads the arguments and, for
 * the own profile, sets up the drawer and pull-to-refresh, then asks the presenter for user info
 * and the URL. initUserInfo fills the header from a User and builds the tabs only on its first
 * call; later calls post a MeDataRefreshEvent instead. Presenter callbacks such as followSuc,
 * getCmsUrl, stateComplete and stateError update the shared fields that the click handlers then
 * read.
 */
package com.welvaria.app.ui.me;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.model.Conversation;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.navigation.NavigationView;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvaria.app.R;
import com.welvaria.app.model.TabEntity;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.MePresenter;
import com.welvaria.app.ui.CommonPagerAdapter;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.message.ChatActivity;
import com.welvaria.app.ui.vip.ExchangeVipActivity;
import com.welvaria.app.ui.vip.VipCenterActivity;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.event.MeDataRefreshEvent;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 我的界面
 */

public class MeFragment extends BaseFragment<MePresenter> implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sexy)
    ImageView ivSexy;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_tab_share)
    ImageView ivTabShare;
    @BindView(R.id.tab_Layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ch)
    ClassicsHeader ch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.navigation)
    NavigationView navigation;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_join_vip)
    TextView tvJoinVip;
    @BindView(R.id.layout_baby)
    LinearLayout layoutBaby;
    @BindView(R.id.tv_baby_nickname)
    TextView tvBabyNickname;
    @BindView(R.id.tv_baby_birthday)
    TextView tvBabyBirthday;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_vip_lv)
    TextView tvVipLv;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.btn_setting)
    ImageButton btnSetting;
    @BindView(R.id.tv_et_info)
    Button tvEtInfo;
    @BindView(R.id.tv_vip_lv_shu)
    TextView tvVipLvShu;
    @BindView(R.id.layout_vip)
    LinearLayout layoutVip;
    @BindView(R.id.tv_sign)
    TextView flCurrent;


    /**
     * Child pages for the pager. A non-empty list also marks the tabs as already built, so
     * initUserInfo never appends a second set.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab titles built in initTabLayout, kept in the same order as mFragments.
     */
    private String[] titles;
    /**
     * True when showing another user's profile. It is read from the arguments in initEventAndData
     * and drives nearly every branch below.
     */
    private Boolean isOther = false;
    /**
     * Id of the profile shown: taken from the arguments for another user, otherwise from the
     * "userId" preference.
     */
    private int userId;
    /**
     * Last User passed to initUserInfo. Click handlers put it in the bundles they send.
     */
    private User user;
    private ActionBarDrawerToggle mDrawerToggle;//抽屉
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * CMS page address opened by toCms. It holds whatever getCmsUrl last built.
     */
    private String url = "";//资讯url
    /**
     * Follow state of the viewed user. initUserInfo sets it, followSuc flips it, and the follow
     * click sends it to the presenter.
     */
    private Boolean isFollow;

    /**
     * The bundle is left empty, so isOther reads false and the fragment shows the signed-in user's
     * own profile. Another user's profile needs arguments that carry isOther and userId, which
     * this factory does not set.
     */
    public static MeFragment newInstance() {
        Bundle bundle = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_me_new;
    }

    /**
     * Moves the toolbar down by the status bar height and switches the status bar to light mode,
     * so the bar does not overlap the content.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //动态设置toolbar高度
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        //手动设置状态栏颜色
        BarUtils.setStatusBarLightMode(getActivity(), true);
    }

    /**
     * 可以处理数据和各种bind事件
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // getBoolean returns false when the key is missing, which is the case for the bundle from
        // newInstance.
        isOther = getArguments().getBoolean("isOther");

        // Another user's profile hides the toolbar and the refresh header and turns refresh off.
        // The drawer and the navigation listener are only wired in the else branch.
        if (isOther) {
            userId = getArguments().getInt("userId");
            toolbar.setVisibility(View.GONE);
            ch.setVisibility(View.GONE);
            //不支持下拉刷新
            refreshLayout.setEnableRefresh(false);
        } else {
            initDrawer(toolbar);
            // The own profile's id comes from the "userId" value saved in Prefs.
            userId = Prefs.with(getActivity()).readInt("userId");
            navigation.setNavigationItemSelectedListener(this);

            //刷新
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A pull re-requests the same user's info. stateComplete or stateError then
                    // closes the spinner.
                    mPresenter.getUserInfo(userId);
                }
            });

        }

        // Both requests run for either kind of profile. The presenter's answers come back through
        // initUserInfo and getCmsUrl.
        mPresenter.getUserInfo(userId);
        mPresenter.getUrl();
    }


    //初始化抽屉
    public void initDrawer(Toolbar toolbar) {
        if (toolbar != null) {
            // The toggle links the drawer to the toolbar's navigation icon. The overridden open
            // and close callbacks only call super.
            mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.open, R.string.close) {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                }
            };
            //同步抽屉指示器状态
            mDrawerToggle.syncState();
            //注册监听器
            drawerLayout.addDrawerListener(mDrawerToggle);
        }
    }

    /**
     * Login mobile of the last User shown. initUserInfo sets it and the getter below exposes it.
     */
    String userLoginPhone;

    public String getUserLoginPhone() {
        return userLoginPhone;
    }

    /**
     * Fills every header view from the given User; for example, the liked total shows likeNum plus
     * collectNum, so 3 and 4 display as 7. It requires a bound view and, for another user's
     * profile, a host activity of type ProfileActivity, because of the cast further down. It ends
     * by building the tabs or by broadcasting a refresh.
     */
    public void initUserInfo(User user) {
        userLoginPhone = user.getLoginMobile();
        this.user = user;

        //用户头像
        GlideApp.with(mContext)
                .load(user.getIconUrl())
                .placeholder(R.drawable.ic_user_avatar_default_boy)
                .centerInside()
                .into(ivAvatar);
        //用户关注数
        tvFollowNum.setText(user.getFollowNum() + "");
        //用户粉丝数
        tvFansNum.setText(user.getFollowMeNum() + "");
        //用户点赞收藏总数
        tvLikeNum.setText((user.getLikeNum() + user.getCollectNum()) + "");
        //玩家地点
        tvLoc.setText(user.getPermanentAddress());
        //用户名
        tvName.setText(user.getUserName());
        //判断是否为会员 是-红v 否-v
        if (user.getMemberLevel() > 0) {
            //是会员 则显示个人信息入口 和 会员中心
            tvJoinVip.setVisibility(View.VISIBLE);
            // Members get the red v on the left and an arrow on the right. setCompoundDrawables
            // draws only with bounds set, so each drawable is first sized to its minimum width and
            // height.
            Drawable red_v = getResources().getDrawable(R.drawable.ic_red_v);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_liter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            red_v.setBounds(0, 0, red_v.getMinimumWidth(), red_v.getMinimumHeight());
            tvJoinVip.setCompoundDrawables(red_v, null, drawable, null);
            // Levels 1 to 4 each set their own label. Any other positive level leaves the text the
            // view already had.
            switch (user.getMemberLevel()) {
                case 1:
                    tvJoinVip.setText("白银");
                    break;
                case 2:
                    tvJoinVip.setText("黄金");
                    break;
                case 3:
                    tvJoinVip.setText("铂金");
                    break;
                case 4:
                    tvJoinVip.setText("钻石");
                    break;
            }
        } else {
            // Non-members get the plain v icon with the same arrow. The text and the visibility of
            // tvJoinVip are not changed here.
            Drawable blue_v = getResources().getDrawable(R.drawable.v);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_liter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            blue_v.setBounds(0, 0, blue_v.getMinimumWidth(), blue_v.getMinimumHeight());
            tvJoinVip.setCompoundDrawables(blue_v, null, drawable, null);
        }

        //玩购成长值
        if (user.getGrowthExperience() <= 500) {
            // Tier by growth value: 500 or less is lv1. Above that, the checks run from the top
            // down (over 11400, 9200, 7200, 5400, 3800, 2400, 1200, 500) and the first match wins.
            // For example, 3000 fails the first five and stops at over 2400, giving lv4, while 501
            // lands on lv2.
            Drawable ic_lv1 = getResources().getDrawable(R.drawable.ic_lv1);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_liter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ic_lv1.setBounds(0, 0, ic_lv1.getMinimumWidth(), ic_lv1.getMinimumHeight());
            tvVipLv.setCompoundDrawables(ic_lv1, null, drawable, null);
            tvVipLv.setText("海王星");
        } else if (user.getGrowthExperience() > 11400) {
            Drawable ic_lv1 = getResources().getDrawable(R.drawable.ic_lv9);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_liter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ic_lv1.setBounds(0, 0, ic_lv1.getMinimumWidth(), ic_lv1.getMinimumHeight());
            tvVipLv.setCompoundDrawables(ic_lv1, null, drawable, null);
            tvVipLv.setText("玩具星球");
        } else if (user.getGrowthExperience() > 9200) {
            Drawable ic_lv1 = getResources().getDrawable(R.drawable.ic_lv8);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_liter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ic_lv1.setBounds(0, 0, ic_lv1.getMinimumWidth(), ic_lv1.getMinimumHeight());
            tvVipLv.setCompoundDrawables(ic_lv1, null, drawable, null);
            tvVipLv.setText("太阳");
        } else if (user.getGrowthExperience() > 7200) {
            Drawable ic_lv1 = getResources().getDrawable(R.drawable.ic_lv7);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_liter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ic_lv1.setBounds(0, 0, ic_lv1.getMinimumWidth(), ic_lv1.getMinimumHeight());
            tvVipLv.setCompoundDrawables(ic_lv1, null, drawable, null);
            tvVipLv.setText("水星");
        } else if (user.getGrowthExperience() > 5400) {
            Drawable ic_lv1 = getResources().getDrawable(R.drawable.ic_lv6);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_liter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ic_lv1.setBounds(0, 0, ic_lv1.getMinimumWidth(), ic_lv1.getMinimumHeight());
            tvVipLv.setCompoundDrawables(ic_lv1, null, drawable, null);
            tvVipLv.setText("金星");
        } else if (user.getGrowthExperience() > 3800) {
            Drawable ic_lv1 = getResources().getDrawable(R.drawable.ic_lv5);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_liter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ic_lv1.setBounds(0, 0, ic_lv1.getMinimumWidth(), ic_lv1.getMinimumHeight());
            tvVipLv.setCompoundDrawables(ic_lv1, null, drawable, null);
            tvVipLv.setText("火星");
        } else if (user.getGrowthExperience() > 2400) {
            Drawable ic_lv1 = getResources().getDrawable(R.drawable.ic_lv4);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_liter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ic_lv1.setBounds(0, 0, ic_lv1.getMinimumWidth(), ic_lv1.getMinimumHeight());
            tvVipLv.setCompoundDrawables(ic_lv1, null, drawable, null);
            tvVipLv.setText("木星");
        } else if (user.getGrowthExperience() > 1200) {
            Drawable ic_lv1 = getResources().getDrawable(R.drawable.ic_lv3);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_liter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ic_lv1.setBounds(0, 0, ic_lv1.getMinimumWidth(), ic_lv1.getMinimumHeight());
            tvVipLv.setCompoundDrawables(ic_lv1, null, drawable, null);
            tvVipLv.setText("土星");
        } else if (user.getGrowthExperience() > 500) {
            // Only values from 501 to 1200 reach this branch, so the condition always holds here.
            Drawable ic_lv1 = getResources().getDrawable(R.drawable.ic_lv2);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_liter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ic_lv1.setBounds(0, 0, ic_lv1.getMinimumWidth(), ic_lv1.getMinimumHeight());
            tvVipLv.setCompoundDrawables(ic_lv1, null, drawable, null);
            tvVipLv.setText("天王星");
        }
        //宝贝信息
        if(user.getUserMyBabyVo()!=null){
            //设置宝贝信息
            layoutBaby.setVisibility(View.VISIBLE);
            // The baby row is shown only when the User has baby data. The nickname and birthday
            // are placed into fixed label formats.
            tvBabyNickname.setText(String.format("宝贝昵称：%s", user.getUserMyBabyVo().getBabyNickName()));
            tvBabyBirthday.setText(String.format("宝贝生日：%s", user.getUserMyBabyVo().getBabyDirthDay()));
            // A sex value of 0 picks the boy icon; every other value picks the girl icon.
            ivSexy.setImageResource(user.getUserMyBabyVo().getBabySex() == 0 ? R.drawable.boy : R.drawable.girl);
        }else{
            // Hides the baby row when there is no baby data, so a refresh clears details left from
            // an earlier User.
            layoutBaby.setVisibility(View.GONE);
        }


        // Another user's profile turns the edit button into a red follow button, shows the message
        // button, and hides the sign-in, vip and member entries. The share icon becomes a more
        // icon.
        if (isOther) {
            ((ProfileActivity) getActivity()).setToolbarTitle(user.getUserName());
            tvDes.setText(StringUtils.isEmpty(user.getPersonalizedSignature()) ? "这个人很懒，没有留下什么" : user.getPersonalizedSignature());
            tvEtInfo.setTextColor(ColorUtils.getColor(R.color.white));
            tvEtInfo.setBackground(getResources().getDrawable(R.drawable.shape_red_oval_bg));
            // The follow state is captured here so that the button click can send it to the
            // presenter.
            isFollow = user.isFollowed();
            tvEtInfo.setText(isFollow ? "已关注" : "关注");
            btnSetting.setVisibility(View.VISIBLE);
            flCurrent.setVisibility(View.GONE);
            tvJoinVip.setVisibility(View.GONE);
            layoutVip.setVisibility(View.GONE);
            ivTabShare.setImageResource(R.drawable.ic_tab_more);
        } else {
            // The own profile uses a different placeholder when the signature is empty, and
            // restores the edit styling and the entries that the other-user branch hides.
            tvDes.setText(
                    StringUtils.isEmpty(user.getPersonalizedSignature()) ?
                            "添加个人描述，让大家更好地认识你" :
                            user.getPersonalizedSignature());
            tvEtInfo.setTextColor(ColorUtils.getColor(R.color.font_main));
            tvEtInfo.setBackground(getResources().getDrawable(R.drawable.bg_shape_solid_none_stroke_6));
            tvEtInfo.setText("个人资料");
            layoutVip.setVisibility(View.VISIBLE);
            flCurrent.setVisibility(View.VISIBLE);
            btnSetting.setVisibility(View.GONE);
        }
        // On the first call mFragments is empty, so the tabs are built. On later calls the
        // existing pages are told to reload through the default EventBus instead.
        if (mFragments.size() > 0) {
            //判断是否第一次 加载数据
            EventBus.getDefault().post(new MeDataRefreshEvent());
        } else {
            initTabLayout();
        }
    }

    /**
     * Builds the pages, the tab entries and the pager, then keeps the tabs and pages in sync in
     * both directions. It is only called while mFragments is empty.
     */
    private void initTabLayout() {
        if (isOther) {
            // The other user's notes page receives the viewed userId, added to its arguments under
            // ARG_PARAM3 after creation.
            AllNoteFragment notes = AllNoteFragment.newInstance(0, AllNoteFragment.REQ_TYPE_OTHER);
            notes.getArguments().putInt(AllNoteFragment.ARG_PARAM3, userId);
            mFragments.add(notes);
            mFragments.add(AlbumFragment.newInstance());
            titles = new String[]{"笔记", "收藏"};
        } else {
            // The own profile has three pages (notes, album and likes). Another user's profile has
            // two.
            mFragments.add(AllNoteFragment.newInstance(0, AllNoteFragment.REQ_TYPE_NOTE));
            mFragments.add(AlbumFragment.newInstance());
            mFragments.add(AllNoteFragment.newInstance(0, AllNoteFragment.REQ_TYPE_LIKE));
            titles = new String[]{"笔记", "收藏", "点赞"};
        }
        // One tab entry per title, so the tab count always matches the pager's page count.
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        viewPager.setAdapter(new CommonPagerAdapter(getChildFragmentManager(), mFragments, titles));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager. A swipe moves the tab through onPageSelected below.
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
                // The tab is updated only when it differs from the page, so a tab tap that moved
                // the pager does not set the tab a second time.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 3 covers every page in both layouts, so no page is destroyed while swiping
        // between tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }

    //关注或取消关注成功
    public void followSuc(boolean isFollow){
        // The argument is read as the state before the toggle, so the stored flag becomes its
        // opposite. For example, followSuc(false) stores true and shows the followed label.
        this.isFollow=!isFollow;
        tvEtInfo.setText(this.isFollow ? "已关注" : "关注");
    }


    public void switchUserView() {
        // Opens the login screen only while isLazyInited, a flag from the base class, is still
        // false.
        if (!isLazyInited) {
            reLogin();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs only after lazy init and only when the "Login" preference is true. It then reads
        // the cached User saved under the simple class name of User.
        if (isLazyInited) {
            if (Prefs.with(getContext()).readBoolean("Login")) {
                User user = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());
            }
        }
    }

    private boolean isLogin() {
        // The "Login" preference decides login state. When it is false, LoginActivity is started
        // for a result before the false value is returned.
        boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
        if (!isLogin) {
            //未登录
            reLogin();
        }
        return isLogin;
    }

    public void reLogin() {
        // Request code 100 identifies the login result to the host.
        toNextForResult(LoginActivity.class, 100, null);
    }

    @Override
    public void stateError() {
        super.stateError();
        //关闭下拉刷新控件
        if ((refreshLayout != null) && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        //关闭下拉刷新控件
        if ((refreshLayout != null) && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 处理点击事件
     */

    @OnClick({R.id.tv_join_vip, R.id.btn_setting, R.id.tv_et_info, R.id.tv_sign})
    public void onViewClicked(View view) {
        // Every target in this handler receives the current User under "user", even where it is
        // not needed.
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        switch (view.getId()) {
            case R.id.tv_join_vip:
                //会员计划
                toNext(VipCenterActivity.class, bundle);
                break;
            case R.id.tv_et_info:
                //编辑资料
                if (isOther) {
                    // On another user's profile this button follows or unfollows, sending the
                    // current state. The presenter reports back through followSuc.
                    mPresenter.followUser(userId, isFollow);
                } else {
                    toNext(EtBabyInfoActivity.class, bundle);
                }
                break;
            case R.id.btn_setting:
                // Opens a single chat keyed by the viewed user's login mobile, passing the
                // conversation's target id, app key and title. A null conversation shows a toast
                // instead.
                Conversation conversation = Conversation.createSingleConversation(user.getLoginMobile());
                if(conversation!=null){
                    bundle.putString("id", conversation.getTargetId());
                    bundle.putString("appKey", conversation.getTargetAppKey());
                    bundle.putString("title", conversation.getTitle());
                    toNextThenKill(ChatActivity.class,bundle);
                }else{
                    ToastUtil.showShort("找不到当前用户");
                }

                break;
            case R.id.tv_sign:
                //签到界面
                toNext(SignActivity.class, null);
                break;

        }
    }


    @OnClick({R.id.layout_follow,R.id.layout_fans})
    public void toFansOrFollow(View view) {
        switch (view.getId()){
            // Both entries open the same list screen with the displayed userId: type 2 for the
            // follow list and 1 for fans.
            case R.id.layout_follow:
                    //查看我的关注
                    Bundle bd = new Bundle();
                    bd.putString("title", "我的关注");
                    bd.putInt("userId", userId);
                    bd.putInt("type", 2);
                    toNext(CommUserListActivity.class, bd);
                break;
            case R.id.layout_fans:
                //查看我的粉丝
                    bd = new Bundle();
                    bd.putString("title", "我的粉丝");
                    bd.putInt("userId", userId);
                    bd.putInt("type", 1);
                    toNext(CommUserListActivity.class, bd);
                break;

        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Returning true marks the tapped item as selected in the drawer. The blacklist and
        // customer service entries break instead and reach the false return.
        switch (menuItem.getItemId()) {

            case R.id.nav_black:
                //黑名单
                toNext(BlackListActivity.class, null);
                break;
            case R.id.nav_integral:
                //积分
                toNext(PointManagerActivity.class, null);
                return true;
            case R.id.nav_convert_vip:
                //兑换vip
                toNext(ExchangeVipActivity.class, null);
                return true;
            case R.id.nav_setting:
                //设置
                toNext(SettingsActivity.class, null);
                return true;
            case R.id.nav_find_friend:
                //查找玩友
                toNext(FindFriendActivity.class, null);
                return true;
            case R.id.nav_order:
                //订单管理
                Intent intent = new Intent(getActivity(), OrderManagerActivity.class);
                intent.putExtra("pos", 0);
                ActivityUtils.startActivity(intent);
                return true;
            case R.id.nav_loc_manager:
                //地址管理
                toNext(AddressActivity.class, null);
                return true;
            case R.id.nav_draft:
                //草稿箱
                toNext(DraftActivity.class, null);
                return true;
            case R.id.nav_follow:
                //约玩记录
                toNext(AppointmentActivity.class, null);
                return true;
            case R.id.nav_service:
                //联系客服
                toNext(ServiceMessageActivity2.class, null);
                break;
            case R.id.nav_defect:
                //以旧换新
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://m.app.example/defectList?isClient");
                bundle.putBoolean("isHidden", true);
                toNext(WebActivity.class, bundle);
                return true;
            case R.id.nav_sale_order:
                //购买过的二手
                toNext(SaleOrderListActivity.class, null);
                return true;
            case R.id.nav_buy_his:
                //售卖过的二手
                toNext(SaleVipListActivity.class, null);
                return true;

            default:
                // Unknown items only close the drawer.
                drawerLayout.closeDrawers();
                break;
        }
        return false;
    }


    @OnClick(R.id.iv_tab_share)
    public void share() {
        // Sharing is only opened when logged in. Otherwise isLogin has already started the login
        // screen.
        if(isLogin()){
            toNext(ShareActivity.class,null);
        }
    }

    public void getCmsUrl(int userLv) {
        // Builds the CMS address by appending the given level to a fixed path. toCms opens the
        // result.
        url="http://m.app.example/cmsPage/"+userLv;
    }

    //跳转资讯
    @OnClick({R.id.tv_vip_lv_shu})
    public void toCms() {
        // Opens whatever address url currently holds in the web screen.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        toNext(WebActivity.class, bundle);
    }


}
