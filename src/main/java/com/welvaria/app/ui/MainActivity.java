/*
 * Hosts the main screen: a bottom bar whose positions map to root fragments in mFragments, where
 * the store tab at position 1 is a single-store home for members and a store list otherwise.
 * initEventAndData registers for JMessageClient events, then initData reads the cached User,
 * builds the fragments, installs a tab listener that gates the cart and me tabs on the Login
 * preference, and handles push extras in the intent. EventBus events on the main thread switch
 * tabs, start fragments, update the cart badge and, on login changes, rebuild every fragment and
 * resync fragment and isVip.
 */
package com.welvaria.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.orhanobut.logger.Logger;
import com.welvaria.app.R;
import com.welvaria.app.TSApplication;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.MainPresenter;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.app.ui.home.NoteFragment;
import com.welvaria.app.ui.me.MeFragment;
import com.welvaria.app.ui.me.OrderDetailActivity;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.app.ui.message.ChatActivity;
import com.welvaria.app.ui.message.MessageFragment;
import com.welvaria.app.ui.moment.MomentActivity;
import com.welvaria.app.ui.store.StoreHomeFragment;
import com.welvaria.app.ui.store.StoreListFragment;
import com.welvaria.base.BaseBusActivity;
import com.welvaria.common.event.CartEvent;
import com.welvaria.common.event.LoginEvent;
import com.welvaria.common.event.StartBrotherEvent;
import com.welvaria.common.event.TabSelectedEvent;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.ToastUtil;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseBusActivity<MainPresenter> {

    @BindView(R.id.bottom_bar)
    BottomNavigationViewEx mBottomNavigationViewEx;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Time of the last back press that only showed the exit toast; a second press within 2000 ms
     * of it exits the app.
     */
    private long mLastExitTime;
    /**
     * Indexed by bottom-bar position; slot 2 belongs to the enlarged centre icon and is never
     * filled here, so only slots 0, 1, 3 and 4 are loaded as root fragments.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];

    /**
     * Saved and restored across recreation, falling back to -1 when no value was stored.
     */
    private int curPos = -1;
    private int nextPos = -1;

    /**
     * Read from the launch intent; the value 2 puts NoteFragment in slot 0 and any other value
     * puts HomeFragment there.
     */
    private int homeType;//是否跳转显示笔记模块

    /**
     * Created lazily by addBadgeAt and then reused, so there is at most one badge, bound to the
     * item it was last asked for.
     */
    private Badge mBadge;

    // 是否是会员登录
    private boolean isVip = false;
    /**
     * The fragment for position 1; onLoginEvent sets it back to mFragments[1] and derives isVip
     * from its type.
     */
    SupportFragment fragment;

    public SupportFragment[] getmFragments() {
        return mFragments;
    }

    public BottomNavigationViewEx getmBottomNavigationViewEx() {
        return mBottomNavigationViewEx;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 白色背景上黑色状态栏图标
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        //注册消息接收
        JMessageClient.registerEventReceiver(this);
        initData();
    }

    /**
     * Opening a notification opens the chat with the message sender, passing the sender's id, app
     * key and display name.
     */
    public void onEvent(NotificationClickEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("id", event.getMessage().getFromID());
        bundle.putString("appKey", event.getMessage().getFromAppKey());
        bundle.putString("title", event.getMessage().getFromName());
        toNext(ChatActivity.class, bundle);
    }

    //登录状态更改
    public void onEvent(LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        event.getMyInfo();
        switch (reason) {
            case user_logout:
                //被登出：跳转登录并清除本地登录信息
                startToLogin();
                Prefs.with(getContext()).clear(); // 清除登录标识
                FileUtil.delCache(getContext(), User.class.getSimpleName());
                // Reuses the logged-out rebuild path, so after the local data is cleared the tabs
                // drop any member store fragment and return to position 0.
                LoginEvent event1 = new LoginEvent(null, false);
                onLoginEvent(event1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销消息接收
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * Turns off item animation and both shifting modes so items stay in place when the selection
     * changes.
     */
    private void disableAllAnimation(BottomNavigationViewEx bottomNavigationViewEx) {
        bottomNavigationViewEx.enableAnimation(false);
        bottomNavigationViewEx.enableShiftingMode(false);
        bottomNavigationViewEx.enableItemShiftingMode(false);
    }

    /**
     * Styles only item 2: a 48 by 48 icon tinted with the gray selector and moved down 4 dp,
     * converted to pixels for the current density.
     */
    private void initCenterIconOnly() {
        disableAllAnimation(mBottomNavigationViewEx);
        mBottomNavigationViewEx.setIconSizeAt(2, 48, 48);
        mBottomNavigationViewEx.setIconTintList(2, getResources().getColorStateList(R.color.selector_item_gray_color));
        mBottomNavigationViewEx.setIconMarginTop(2, BottomNavigationViewEx.dp2px(this, 4));
    }

    private void initData() {
        //通过Bundle接收传进来的int类型的值
        homeType = getIntent().getExtras().getInt("homeType");

        initCenterIconOnly();

        // The cached User decides the store tab: a nonzero member level gives a StoreHomeFragment
        // carrying that user's storeId, while no cached user or level 0 gives StoreListFragment.
        User user = (User) FileUtil.readObject(this, User.class.getSimpleName());
        if (user != null && user.getMemberLevel() != 0) {
            isVip = true;

            fragment = StoreHomeFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("storeId", user.getStoreId());
            fragment.setArguments(bundle);

        } else {
            fragment = StoreListFragment.newInstance();
            isVip = false;
        }

        if (homeType == 2) {
            mFragments[0] = NoteFragment.newInstance();
        } else {
            mFragments[0] = HomeFragment.newInstance();
        }
        mFragments[1] = fragment;
        mFragments[3] = MessageFragment.newInstance();
        mFragments[4] = MeFragment.newInstance();

        // Index 0 makes mFragments[0] the fragment shown first; the other three are loaded but
        // hidden until showHideFragment selects them.
        loadMultipleRootFragment(R.id.fl_container, 0,
                mFragments[0],
                mFragments[1],
                mFragments[3],
                mFragments[4]
        );

        mBottomNavigationViewEx.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning false keeps the previous tab selected, which is how both the login
                // gate and a tap on the current tab leave the bar unchanged.
                int currentItem = mBottomNavigationViewEx.getCurrentItem();
                int menuItemPosition = mBottomNavigationViewEx.getMenuItemPosition(item);
                boolean readBoolean = Prefs.with(getContext()).readBoolean("Login");
                // Without the Login flag, a tap on the cart or me tab opens login instead and the
                // selection stays where it was.
                if (!readBoolean && item.getItemId() == R.id.tab_cart) {
                    startToLogin();
                    return false;
                }
                if (!readBoolean && item.getItemId() == R.id.tab_me) {
                    startToLogin();
                    return false;
                }
                if (currentItem != menuItemPosition) {
                    // 判断是否为会员
                    if (isVip && menuItemPosition == 1) {
                        User user = (User) FileUtil.readObject(MainActivity.this, User.class.getSimpleName());
                        Bundle bundle = new Bundle();
                        bundle.putInt("storeId", user.getStoreId());
                        fragment.setArguments(bundle);
                        showHideFragment(fragment);
                    } else {
                        showHideFragment(mFragments[menuItemPosition]);
                    }
                    return true;
                }
                return false;
            }
        });
        // Both handlers read getIntent(), so on first launch they act on the intent that started
        // the activity.
        unicornIntent();
        jpushIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first: jpushIntent and unicornIntent read getIntent(), so without it
        // they would act on the earlier intent.
        setIntent(intent);
        jpushIntent();
        unicornIntent();
    }

    /**
     * 云商服任务处理
     */
    private void unicornIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            TSApplication.openService(this);
            // Replacing the intent with an empty one means a later call here that reads the
            // activity's intent finds no such extra and does not open the service again.
            setIntent(new Intent());
        }
    }

    /**
     * 极光任务处理
     */
    private void jpushIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            String msgType = extras.getString("msgType");

            // msgType "1" opens OrderDetailActivity and "2" opens WebActivity, each given all the
            // extras; "3", any other value and a missing value open nothing.
            if ("1".equals(msgType)) { // 订单消息：订单详情页
                toNext(OrderDetailActivity.class, extras);

            } else if ("2".equals(msgType)) { // 网页消息：网页页面
                toNext(WebActivity.class, extras);

            } else if ("3".equals(msgType)) { // 文字消息：暂不处理

            }
            // Removing msgType means a repeat call on the same intent matches none of the
            // branches, so the same screen is not opened twice.
            intent.removeExtra("msgType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes nothing while both are still -1; restoring then falls back to -1 through the
        // getInt defaults.
        if (curPos != -1 || nextPos != -1) {
            outState.putInt("curPos", curPos);
            outState.putInt("nextPos", nextPos);
        }
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            this.curPos = savedInstanceState.getInt("curPos", -1);
            this.nextPos = savedInstanceState.getInt("nextPos", -1);
        }
    }

    public void startToLogin() {
        toNextThenKill(LoginActivity.class, null);
    }

    public void startToFragment(SupportFragment fragment) {
        if (fragment == null) return;
        start(fragment);
    }

    /**
     * 修改fragment的可见状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectedEvent(TabSelectedEvent event) {

        // Positions outside 0 to 4 are ignored before switchItem indexes the fragment array.
        if (event.position <= 4 && event.position >= 0) {
            switchItem(event.position, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartEvent(StartBrotherEvent event) {
        // A null target is ignored, the same rule startToFragment keeps.
        if (event.targetFragment != null) {
            start(event.targetFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        Logger.d("onLoginEvent... 退出登录");
        // Every login change first returns the bar to position 0, before and regardless of which
        // fragment set is built.
        mBottomNavigationViewEx.setCurrentItem(0);
        switchItem(0, null);
        // Logged out always gets StoreListFragment in slot 1; logged in gets StoreHomeFragment
        // with the user's storeId only when the cached User has a nonzero member level, and
        // otherwise the same set as logged out.
        if (!event.login) {

            if (homeType == 2) {
                mFragments[0] = NoteFragment.newInstance();
            } else {
                // Like the other tabs, slot 0 gets a new instance.
                mFragments[0] = HomeFragment.newInstance();
            }
            mFragments[1] = StoreListFragment.newInstance();
            mFragments[3] = MessageFragment.newInstance();
            mFragments[4] = MeFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_container, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[3],
                    mFragments[4]
            );
        } else {
            User user = (User) FileUtil.readObject(this, User.class.getSimpleName());
            if (user != null && user.getMemberLevel() != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("storeId", user.getStoreId());

                if (homeType == 2) {
                    mFragments[0] = NoteFragment.newInstance();
                } else {
                    mFragments[0] = HomeFragment.newInstance();
                }
                mFragments[1] = StoreHomeFragment.newInstance();
                mFragments[1].setArguments(bundle);
                mFragments[3] = MessageFragment.newInstance();
                mFragments[4] = MeFragment.newInstance();

                loadMultipleRootFragment(R.id.fl_container, 0,
                        mFragments[0],
                        mFragments[1],
                        mFragments[3],
                        mFragments[4]
                );
            } else {

                if (homeType == 2) {
                    mFragments[0] = NoteFragment.newInstance();
                } else {
                    mFragments[0] = HomeFragment.newInstance();
                }
                mFragments[1] = StoreListFragment.newInstance();
                mFragments[3] = MessageFragment.newInstance();
                mFragments[4] = MeFragment.newInstance();

                loadMultipleRootFragment(R.id.fl_container, 0,
                        mFragments[0],
                        mFragments[1],
                        mFragments[3],
                        mFragments[4]
                );

            }

        }
        // isVip follows the fragment type rather than the User, so it is true exactly when the
        // member branch ran.
        fragment = mFragments[1];
        isVip = fragment instanceof StoreHomeFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartEvent(CartEvent event) {
        Logger.d("onCartEvent... 刷新购物车数");
        // A positive count shows or updates the badge on item 3; zero or a negative count hides
        // it.
        if (event.number > 0) {
            addBadgeAt(3, event.number, event.add);
        } else {
            clearBadge();
        }
    }

    /**
     * Sets the badge on item 3 to num outright rather than adding to its current count.
     */
    public void updateCartNum(int num) {
        addBadgeAt(3, num, false);
    }

    /**
     * data, when given, replaces the arguments of the fragment at that position; the tab itself
     * changes only by setting the bar's current item.
     */
    public void switchItem(int position, Bundle data) {
        if (position <= 4 && position >= 0 && mBottomNavigationViewEx != null) {
            if (data != null) {
                mFragments[position].setArguments(data);
            }
            mBottomNavigationViewEx.setCurrentItem(position);
        }
    }

    public int getCurrentPosition() {
        if (mBottomNavigationViewEx != null) {
            return mBottomNavigationViewEx.getCurrentItem();
        }
        // Falls back to position 0 while the bar is not bound.
        return 0;
    }

    /**
     * With add true the new number is added to the badge's current count, for example a badge
     * showing 2 and number 3 becomes 5; with add false, number replaces it. The badge is drawn in
     * the badge colour, offset 9 and 3 in dp.
     */
    public Badge addBadgeAt(int position, int number, boolean add) {
        if (mBadge == null) {
            mBadge = new QBadgeView(getContext());
        }
        if (add) {
            number = number + mBadge.getBadgeNumber();
        }
        return mBadge.setBadgeNumber(number)
                .setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.badge))
                .setGravityOffset(9, 3, true)
                .bindTarget(mBottomNavigationViewEx.getBottomNavigationItemView(position));
    }

    public void clearBadge() {
        if (mBadge != null) {
            mBadge.hide(false);
        }
    }

    @Override
    protected boolean topIsImage() {
        return true;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onBackPressedSupport() {
        // More than one back-stack entry means a fragment was started on top of the roots, so back
        // pops it instead of counting toward exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            // Example: a press at t shows the toast; another at t+1500 ms exits, while one at
            // t+2500 ms only shows the toast again and restarts the 2000 ms window.
            if ((System.currentTimeMillis() - mLastExitTime) < 2000L) {
                TSApplication.exitApp();
            } else {
                mLastExitTime = System.currentTimeMillis();
                ToastUtil.showShort(R.string.exit_toast);
            }
        }
    }

    //FAB：已登录打开动态页，未登录跳转登录
    @OnClick(R.id.fab)
    public void onViewClicked() {
        // Uses the same Login preference as the tab gate in initData.
        boolean readBoolean = Prefs.with(getContext()).readBoolean("Login");
        if (readBoolean) {
            startActivity(new Intent(this, MomentActivity.class));
        } else {
            startToLogin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result that carries data is read; its SCAN_RESULT extra holds the
        // scanned text.
        if (resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("SCAN_RESULT");

            // 用户二维码为纯数字，根据二维码打开用户资料
            if (ObjectUtils.isNotEmpty(result) && RegexUtils.isMatch("^-?[1-9]\\d*$", result)) {
                Bundle bundle = new Bundle();
                // Text such as 99999999999 passes the pattern but overflows int, so
                // Integer.valueOf throws and the result is dropped without opening the profile.
                try {
                    bundle.putInt("userId", Integer.valueOf(result));
                } catch (NumberFormatException e) {
                    return;
                }
                toNext(ProfileActivity.class, bundle);
            }
        }
    }

}
