/*
 * Builds a home screen with an advert banner, a four-page tab pager and an overlay that shows a
 * simulated upload percentage for a new post. initView and initEventAndData set up the status bar,
 * tabs and progress listener and ask the presenter for adverts; the presenter answers through
 * setBanner, postFinish and postFail. A PostEvent from the event bus starts an upload in
 * imgToPost, whose Timer moves the bar to a random stop point and holds it there until postFinish
 * lets it run to the maximum. Banner taps go through toNextPage, which routes by advert type and
 * link text to a web page, item details, search or another main tab.
 */
package com.welvaria.app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.king.zxing.CaptureActivity;
import com.welvaria.app.R;
import com.welvaria.app.model.Advert;
import com.welvaria.app.model.More;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.SortFilter;
import com.welvaria.app.model.TabEntity;
import com.welvaria.app.model.Toy;
import com.welvaria.app.presenter.NotePresenter;
import com.welvaria.app.ui.CommonPagerAdapter;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.base.BaseBusFragment;
import com.welvaria.common.event.PostEvent;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.util.UrlParse;
import com.welvaria.common.widget.AppBarStateChangeListener;
import com.welvaria.common.widget.RoundImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteFragment extends BaseBusFragment<NotePresenter> {

    @BindView(R.id.tab_Layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.ctb)
    CollapsingToolbarLayout ctb;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    @BindView(R.id.layout_appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.llt_top)
    LinearLayout lltTop;
    @BindView(R.id.number_progress_bar)
    NumberProgressBar numberProgressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.flt_upload)
    FrameLayout fltUpload;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    /**
     * Pages for the pager, in the same order as titles; index 1 is the page shown first and the
     * only one reachable without login.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels, one per fragment in mFragments; the same array feeds both the tab entities and
     * the pager adapter, so its length must match mFragments.
     */
    private String[] titles = {"关注", "发现", "附近", "闲置"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    /**
     * Progress value at which the simulated upload pauses until the server answers; imgToPost
     * resets it to a random value from 40 to 89.
     */
    private int ran = 40;

    /**
     * Drives the progress bar; only one is live at a time because imgToPost cancels any earlier
     * timer before scheduling a new one.
     */
    private Timer timer;

    /**
     * Set by the progress listener when the bar reaches ran; it stops further ticks unless
     * isFinish is also set.
     */
    private boolean isPause = false;
    /**
     * Set by postFinish; it overrides isPause so the bar keeps ticking up to its maximum.
     */
    private boolean isFinish = false;
    /**
     * Tick interval in milliseconds, passed to Timer.schedule when imgToPost starts a timer.
     */
    private int period = 1000;
    Unbinder unbinder;

    public static NoteFragment newInstance() {
        Bundle args = new Bundle();

        NoteFragment fragment = new NoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Adds a top margin equal to the status bar height to the tab bar and the top bar so they
        // clear the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(tabLayout);
        BarUtils.setStatusBarLightMode(getActivity(), false);
        BarUtils.addMarginTopEqualStatusBarHeight(lltTop);
        // Switches status bar light mode with the app bar: off while it is fully expanded, on once
        // it is collapsed; intermediate states leave the mode as it was.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    BarUtils.setStatusBarLightMode(getActivity(), false);
                } else if (state == State.COLLAPSED) {
                    BarUtils.setStatusBarLightMode(getActivity(), true);
                }
            }
        });


    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initTabLayout();
        mPresenter.getAdvert();

        // Updates the overlay text on each new percentage and pauses ticking when the bar reaches
        // ran. At the maximum it shows a success toast, hides the overlay and stops the timer. The
        // equality tests hold because the timer only ever adds 1 per tick.
        numberProgressBar.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void onProgressChange(int current, int max) {
                tvProgress.setText("正在上传中（" + current + "%）...");
                if (current == ran) {
                    isPause = true;
                }
                if (current == max) {
                    ToastUtil.showShort("发布成功！");
                    fltUpload.setVisibility(View.GONE);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imgToPost(PostEvent postEvent) {
        // Resets the shared progress state for a fresh upload: a 70 ms tick, no pause or finish
        // flag, and the bar at zero.
        period = 70;
        isPause = false;
        isFinish = false;
        numberProgressBar.setProgress(0);
        // Math.random() lies in [0, 1), so ran falls between 40 and 89 after the int cast; for
        // example, 0.5 gives 40 + 25 = 65.
        ran = (int) (40 + Math.random() * 50);
        // The presenter reports back later through postFinish or postFail, while the bar animates
        // on its own in the meantime.
        mPresenter.createNote(postEvent.body, postEvent.josn);
        GlideApp.with(mContext)
                .load(postEvent.url)
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(ivImg);
        fltUpload.setVisibility(View.VISIBLE);
        // Cancels a timer left over from an earlier post so that two timers never tick the same
        // bar.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The TimerTask runs on the timer's background thread, so each tick posts the increment to
        // the UI thread. The first tick comes after 1000 ms, then one per period. A tick adds 1
        // while the bar is not paused, and always once the upload is finished. With ran 65 and
        // period 70, the bar stops at 65 after about 1000 + 64 × 70 = 5480 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isPause || isFinish) {
                            numberProgressBar.incrementProgressBy(1);
                        }
                    }
                });
            }
        }, 1000, period);
    }


    /**
     * Called when the post succeeds. Setting isFinish lifts the pause, so the bar ticks on to the
     * maximum, where the progress listener hides the overlay and cancels the timer. The message
     * argument is not used.
     */
    public void postFinish(String msg) {
        period = 10;
        isFinish = true;
    }

    /**
     * Called when the post fails: shows the message, stops ticking and hides the overlay without
     * the bar reaching the maximum.
     */
    public void postFail(String msg) {
        ToastUtil.showShort(msg);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        fltUpload.setVisibility(View.GONE);
    }


    /**
     * Registers the page-click handler and the holder factory for the banner. The click handler
     * indexes the same images list by page position, so both describe the same adverts.
     */
    public void setBanner(ResultList<Advert> images) {
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                Advert advert = images.getData().get(i);
                // Packs the advert's type, image and link into the string map that toNextPage
                // reads.
                Map<String, String> map = new WeakHashMap<>();
                map.put("type", advert.getType());
                map.put("imgUrl", advert.getImgUrl());
                map.put("linkUrl", advert.getLinkUrl());
                toNextPage(map);
            }
        });
        mMZBanner.setPages(images.getData(), new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    /**
     * Routes an advert tap. Type 0 opens the link in WebActivity when the link is not empty. Type
     * 1 checks the link text in order: detail plus a slash opens item details, search opens main
     * tab 1 with filters, member switches to main tab 2, and anything else opens in WebActivity.
     * Other types do nothing.
     */
    public void toNextPage(Map<String, String> map) {
        // The type string is parsed as a double, so 1 and 1.0 both match; a non-numeric value
        // makes Double.valueOf throw NumberFormatException.
        double type = Double.valueOf(StrUtil.utf8Str(map.get("type")));
        if (type == 0.0) {
            if (StrUtil.isNotEmpty(map.get("linkUrl"))) {
                // web
                Bundle bundle = new Bundle();
                bundle.putString("url", map.get("linkUrl"));
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (type == 1.0) {
            //种类	0：web页面跳转（打开原生web页面）
//1：app链接跳转(不包含web页面)
            String linkUrl = map.get("linkUrl");
            if (StrUtil.isNotEmpty(linkUrl)) {
                // This check runs before search and member, so a link containing detail and a
                // slash goes to details even if it also contains those words.
                if (linkUrl.contains("detail") && linkUrl.contains("/")) {
                    // 路由详情skuId
                    if (linkUrl.length() > linkUrl.lastIndexOf("/") + 1) {
                        String sukId = linkUrl.substring(linkUrl.lastIndexOf("/") + 1, linkUrl.length());
                        if (StrUtil.isNotEmpty(sukId)) {
                            // Only the sku id is set on the Toy, so storeId is whatever a new Toy
                            // holds by default.
                            Toy toy = new Toy();
                            toy.setSkuId(sukId);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("storeId", toy.getStoreId());
                            bundle.putSerializable("skuId", toy.getSkuId());
                            toNext(ToyDetailsActivity.class, bundle);
                        }
                    }
                } else if (linkUrl.contains("search")) {
                    // linkUrl包含search 路由搜索
                    if (StrUtil.isNotEmpty(linkUrl)) {
                        // Each query parameter fills one filter field of More. The bundle carries
                        // type 103 and the More object to MainActivity.switchItem for main tab 1.
                        // This branch and the member branch assume the host activity is a
                        // MainActivity, because the cast fails otherwise.
                        Map<String, String> params = UrlParse.parseURLRequest(linkUrl);
                        More more = new More();
                        more.setAge(new SortFilter(params.get("ageId")));
                        more.setBrand(new SortFilter(params.get("brandId")));
                        more.setCategory(new SortFilter(params.get("sortId")));
                        more.setSize(new SortFilter(params.get("sizeId")));
                        more.setKeyword((params.get("keyword")));
                        more.setOnlyHasStock((params.get("onlyHasStock")));
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 103);
                        bundle.putSerializable("more", more);
                        ((MainActivity) getActivity()).switchItem(1,bundle);
                    }
                }else if (linkUrl.contains("member")){
                    // linkUrl包含member 路由会员
                    ((MainActivity) getActivity()).switchItem(2, null);
                }else {
                    // web
                    Bundle bundle = new Bundle();
                    bundle.putString("url", map.get("linkUrl"));
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        }
    }

    /**
     * Creates the four pages in the order of titles, two of them FindFragment with arguments 2 and
     * 4, and opens on index 1. The tab and pager listeners keep each other in step and gate every
     * page except index 1 behind isLogin; when that check fails, both are forced back to index 1.
     */
    private void initTabLayout() {
        mFragments.add(FollowFragment.newInstance());
        mFragments.add(FindFragment.newInstance(2));
        mFragments.add(NearbyFragment.newInstance());
        mFragments.add(FindFragment.newInstance(4));
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        viewPager.setAdapter(new CommonPagerAdapter(getChildFragmentManager(), mFragments, titles));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setCurrentTab(1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position==1){
                    viewPager.setCurrentItem(position);
                }else if (isLogin()) {
                    viewPager.setCurrentItem(position);
                } else {
                    viewPager.setCurrentItem(1);
                    tabLayout.setCurrentTab(1);
                }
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
                // Does nothing when the tab bar already shows this position, which stops the two
                // listeners from re-triggering each other.
                if (tabLayout.getCurrentTab() != position) {
                    if (position==1){
                        tabLayout.setCurrentTab(position);
                    }else if (isLogin()) {
                        tabLayout.setCurrentTab(position);
                    } else {
                        // Swiping to a locked page while logged out snaps both the tab bar and the
                        // pager back to index 1; isLogin has already opened the login screen.
                        tabLayout.setCurrentTab(1);
                        viewPager.setCurrentItem(1);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // With four pages, a limit of 3 keeps every page alive once it has been created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(1);
    }


    /**
     * Reads the Login flag from Prefs. When the flag is false, the method also opens LoginActivity
     * with request code 100, so each call made while logged out starts the login screen.
     */
    public boolean isLogin() {
        boolean isLogin = Prefs.with(getContext()).readBoolean("Login");
        if (!isLogin) {
            reLogin();
        }
        return isLogin;
    }


    public void reLogin() {
        toNextForResult(LoginActivity.class, 100, null);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class inflated; the Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the upload timer so it no longer posts ticks to views that are being unbound.
        if (timer != null) {
            timer.cancel();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.toolbar_search})
    public void search() {
        // Uses request code 101; the fade pair replaces the default activity transition.
        toNextForResult(SearchNoteActivity.class, 101, null);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.iv_scan)
    public void scan() {
        // Opens the QR scanner screen with request code 801.
        toNextForResult(CaptureActivity.class, 801, null);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_note;
    }

    /**
     * Holder for one banner page. createView inflates the item layout and keeps its image view,
     * and onBind loads the advert image into that view, so createView must run before onBind on
     * each holder.
     */
    public static class BannerViewHolder implements MZViewHolder<Advert> {
        private RoundImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (RoundImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Advert data) {
            // 数据绑定
            GlideApp.with(context)
                    .load(data.getImgUrl())
                    .placeholder(R.drawable.ic_no_image)
                    .error(R.drawable.ic_no_image)
                    .fitCenter()
                    .into(mImageView);
        }
    }
}
