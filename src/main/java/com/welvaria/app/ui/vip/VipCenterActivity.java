/*
 * Shows the member center screen for a User passed in the launching intent's extras under "user".
 * initEventAndData reads that user, has the injected presenter set up the list and start its
 * requests, then initUI fills the card in one of two ways: as a member with tier name, expiry and
 * experience bar, or as a non-member with a join button. getCmsUrl and setConfigList store the
 * state that toCms and the detail popup read later. Until they run, cmsUrl and member are null.
 * Clicks arrive through VipCenterActivity_ViewBinding, and joining posts a TabSelectedEvent and
 * closes the screen.
 */
package com.welvaria.app.ui.vip;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvaria.app.R;
import com.welvaria.app.model.IconConfig;
import com.welvaria.app.model.Member;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.VipCenterPresenter;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.store.VipPopWindow;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.event.TabSelectedEvent;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VipCenterActivity extends BaseBackActivity<VipCenterPresenter> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.btn_vip_detail)
    Button btnVipDetail;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.tv_yw)
    TextView tvYw;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_tab_share)
    ImageView ivTabShare;
    @BindView(R.id.layout_card)
    FrameLayout layoutCard;
    @BindView(R.id.layout_follow)
    LinearLayout layoutFollow;
    @BindView(R.id.btn_injoin)
    Button btnInjoin;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.pb_exp)
    ProgressBar pbExp;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_vip_store)
    TextView tvVipStore;
    @BindView(R.id.layout_cms)
    RelativeLayout layoutCms;
    @BindView(R.id.llt_progress)
    LinearLayout lltProgress;
    private User user;
    private Member member;
    /**
     * Decides what the detail button does. It stays false when no user arrived, and in that case
     * initUI never hides the button.
     */
    private boolean isVip = false;
    private String cmsUrl;
    /**
     * Starts as an empty list rather than null, so a popup opened before setConfigList receives an
     * empty list.
     */
    private List<IconConfig> list = new ArrayList<>();

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void initInject() {
        // Must run before mPresenter is touched; the component fills mPresenter through
        // VipCenterActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the @BindView fields and @OnClick methods through VipCenterActivity_ViewBinding.
        // Views are looked up in the window's decor view, so the content layout must already be
        // set by this point.
        ButterKnife.bind(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras, user stays null and initUI only shows a toast.
        if (bundle != null) {
            user = (User) bundle.getSerializable("user");
        }

        // Order matters here: the adapter is set up first, then the requests start, and then the
        // UI is built from user. initUI also starts getMemberList.
        mPresenter.initAdapter(rvList);
        mPresenter.getMrp();
        initUI();
        initToolbarNav(toolbar);
        // INVISIBLE keeps the icon's space in the layout, whereas GONE would collapse it.
        ivTabShare.setVisibility(View.INVISIBLE);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initUI() {
        if (user != null) {
            // Requested with the user's store id for members and non-members alike.
            mPresenter.getMemberList(user.getStoreId());
            // Any level above zero counts as a member. A level above 4 still sets isVip but
            // matches no case, so the tier name and the bar keep their layout values.
            if (user.getMemberLevel() > 0) {
                isVip = true;
                tvName.setText("会员");

                switch (user.getMemberLevel()) {
                    //会员等级 4-钻石 3-铂金 2-黄金 1-白银
                    case 1:
                        tvCardName.setText("白银");
                        try {
                            // The bar shows the experience past the tier floor over the tier
                            // width. For example, exp 1000 passes 1000 and 2000 to NumberUtil.div;
                            // if that returns 0.5, times 100 and rounded up by Math.ceil gives 50.
                            // Only this case catches exceptions, which leaves the bar unchanged.
                            pbExp.setProgress((int) Math.ceil(NumberUtil.div(user.getMemberExp(), 2000) * 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        tvCardName.setText("黄金");
                        // Gold starts at 2000 with a width of 3000. For example, exp 3500 passes
                        // 1500 and 3000, so a quotient of 0.5 sets the bar to 50.
                        pbExp.setProgress((int) Math.ceil(NumberUtil.div(user.getMemberExp() - 2000, 3000) * 100));
                        break;
                    case 3:
                        tvCardName.setText("铂金");
                        // Platinum starts at 5000 with a width of 5000. For example, exp 7500
                        // passes 2500 and 5000, so the bar reaches 50.
                        pbExp.setProgress((int) Math.ceil(NumberUtil.div(user.getMemberExp() - 5000, 5000) * 100));
                        break;
                    case 4:
                        tvCardName.setText("钻石");
                        // The top tier has no next threshold, so the bar is always full.
                        pbExp.setProgress(100);
                        break;
                }

                tvStore.setText(user.getStoreName());
                tvDate.setText(String.format("到期：%s", user.getMemberEndTime()));
                btnVipDetail.setText("续费会员");

                // The value is shown with two decimals, so 3500 appears as 3500.00.
                tvExp.setText(String.format("经验值：%.2f", user.getMemberExp()));

                // Members see the progress row and no join button; the non-member branch below
                // does the reverse.
                btnInjoin.setVisibility(View.GONE);
                lltProgress.setVisibility(View.VISIBLE);
            } else {
                isVip = false;
                tvName.setText("会员中心");
                tvCardName.setText("会员卡");
                tvStore.setText("亲爱的" + user.getUserName());
                tvDate.setVisibility(View.GONE);
                btnVipDetail.setVisibility(View.GONE);
                btnInjoin.setVisibility(View.VISIBLE);
                lltProgress.setVisibility(View.GONE);
                btnInjoin.setEnabled(true);
            }
            // String concatenation turns each value into text, so setText never receives an int,
            // which it would read as a resource id.
            tvJf.setText(user.getIntegral() + "");
            tvYj.setText(user.getDeposit() + "");
            tvYe.setText(user.getBalance().doubleValue() + "");
            tvYw.setText(user.getVisitNum() + "");
            // intValue drops any fractional part of the free-freight count.
            tvMy.setText(user.getFreightFreeNum().intValue() + "");

        } else {
            ToastUtil.showShort("没有找到会员信息");
        }
    }

    @OnClick({R.id.btn_vip_detail, R.id.iv_tab_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_vip_detail:
                // The non-member branch is reachable when no user was found, because the button
                // then stays visible.
                if (isVip) {
                    //会员详情
                    new VipPopWindow(this, member, list).showPopupWindow();
                } else {
                    //跳转会员入会
                    EventBus.getDefault().post(new TabSelectedEvent(1));
                    // The event is posted before finish, so EventBus subscribers get it while this
                    // screen closes.
                    finish();
                }
                break;
            // The share icon's click arrives here and does nothing.
            default:
                break;
        }
    }

    public void getCmsUrl(int id) {
        // Only remembers the page address built from id for toCms; nothing is loaded here.
        cmsUrl = "http://m.shop.example/cmsPage/" + id;
    }

    public void setConfigList(Member member, List<IconConfig> configs) {
        this.member = member;
        // Keeps the caller's list object itself; later changes to that list show up in popups
        // opened afterwards.
        this.list = configs;
    }

    /**
     * This no-arg overload is bound to the join button and behaves like the non-member branch of
     * the detail button.
     */
    @OnClick(R.id.btn_injoin)
    public void onViewClicked() {
        //跳转会员入会
        EventBus.getDefault().post(new TabSelectedEvent(1));
        finish();
    }

    @OnClick(R.id.layout_cms)
    public void toCms() {
        Bundle bundle = new Bundle();
        // If getCmsUrl has not run, WebActivity receives a null "url".
        bundle.putString("url", cmsUrl);
        bundle.putString("title", "会员积分规则");
        toNext(WebActivity.class, bundle);
    }
}
