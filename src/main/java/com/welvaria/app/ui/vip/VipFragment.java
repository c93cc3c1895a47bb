/*
 * Lists purchasable member cards and drives a card purchase. initEventAndData attaches
 * VipCardChildAdapter to cardNewList and asks the presenter for cards, which updateDataNew copies
 * into that same list. Tapping a card stores its id in nowCardId and asks the presenter about
 * balance use. useBalance then either orders directly or shows a dialog whose two buttons order
 * with 0 or 1. createOrderSuccess ends with a toast or a move to PayActivity, and the loading
 * states show and hide a progress dialog.
 */
package com.welvaria.app.ui.vip;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.app.model.CardNew;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.presenter.VipPresenter;
import com.welvaria.app.ui.me.PayActivity;
import com.welvaria.app.ui.vip.adapter.VipCardAdapter;
import com.welvaria.app.ui.vip.adapter.VipCardChildAdapter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.DialogUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.IconButton;

import java.util.ArrayList;
import java.util.List;

public class VipFragment extends BaseFragment<VipPresenter> {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    IconButton mCustomerServiceBtn, mExchangeVipBtn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.header_view)
    View mHeaderView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    VipCardAdapter mVipCardAdapter;
    private Dialog mDialog;
    private View mDialogView;
    /**
     * Arguments are set but empty; nothing in this class reads them.
     */
    public static VipFragment newInstance() {
        Bundle args = new Bundle();
        VipFragment fragment = new VipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle.setText("会员");
        // setElevation exists only from API 21, hence the version check; zero removes the
        // toolbar's shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setElevation(0);
        }
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //实例化适配器对象
        vipCardChildAdapter = new VipCardChildAdapter(getActivity(), cardNewList);
        mRecyclerView.setAdapter(vipCardChildAdapter);
        // A transparent 8dp divider acts as spacing between cards.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent)
                .size(DensityUtil.dip2px(getContext(), 8))
                .build());
        vipCardChildAdapter.pdClickListener(new VipCardChildAdapter.PDClickListener() {
            @Override
            public void onPClick(String id) {
                // The id is remembered because the balance dialog's buttons read nowCardId at
                // click time.
                nowCardId = id;
                mPresenter.isUseBalance(nowCardId);
            }
        });
        mPresenter.getVipCardNew();
    }

    @Override
    public void stateError() {
        super.stateError();
    }

    @Override
    public void stateLoading() {
        // Adds a progress dialog on top of the base loading state; stateComplete dismisses it.
        super.stateLoading();
        //dialog
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    private String nowCardId;
    private List<CardNew.MemberCardVoListBean> data = new ArrayList<>();
    /**
     * Only the first CardNew's card list is used; an empty cardNews makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public void updateData(List<CardNew> cardNews) {
        data.clear();
        data.addAll(cardNews.get(0).getMemberCardVoList());
        mVipCardAdapter.notifyDataSetChanged();
    }

    VipCardChildAdapter vipCardChildAdapter;
    private List<CardNew> cardNewList = new ArrayList<>();
    /**
     * Copies the elements into the list the adapter already holds, then redraws.
     */
    public void updateDataNew(List<CardNew> cardNews) {
        cardNewList.clear();
        cardNewList.addAll(cardNews);
        vipCardChildAdapter.notifyDataSetChanged();
    }

    /**
     * With balance use, the user chooses in the dialog; otherwise an order is created at once with
     * 0.
     */
    public void useBalance(String cardId, String balance, boolean isUseBalance) {
        if (isUseBalance) {
            Log.i("isUseBalance====",cardId);
            Log.i("isUseBalance====",cardId);
            Log.i("isUseBalance====",cardId);
            Log.i("isUseBalance====",cardId);
            Log.i("isUseBalance====",cardId);
            showBalanceDialog(cardId, balance);
        } else {
            mPresenter.createVipOrder(cardId, 0);
        }
    }

    /**
     * 创建订单成功
     */
    public void createOrderSuccess(OrderResp respData) {
        // Only an isPay of exactly "1" counts as already paid; anything else, including null, goes
        // to payment.
        if (StrUtil.isNotEmpty(respData.getIsPay()) && "1".equals(respData.getIsPay())) {
            ToastUtil.showShort("购买成功");
        } else {
            //跳转到支付页面
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", respData);
            // The order object and type 2 are the extras PayActivity receives.
            bundle.putInt("type", 2);
            toNext(PayActivity.class, bundle);
        }
    }

    /**
     * 创建订单失败
     */
    public void createOrderFailure(String msg) {
        // An empty or null msg is replaced with a generic "try again later" text.
        ToastUtil.showShort(StrUtil.isEmpty(msg) ? "购买失败,请稍后再试" : msg);
    }

    /**
     * 使用余额弹窗
     */
    public void showBalanceDialog(String cardId, String balance) {
        // The dialog and its listeners are built once and reused; later calls only refresh the
        // title and show it again.
        if (mDialog == null) {
            mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_balance, null);
            mDialog = DialogUtil.sweetDialog(getContext(), mDialogView, true);
            mDialogView.findViewById(R.id.cancel_btn)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissBalanceDialog();
                            // Declining orders nowCardId with 0, meaning no balance use.
                            mPresenter.createVipOrder(nowCardId, 0);
                        }
                    });
            mDialogView.findViewById(R.id.sure_btn)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissBalanceDialog();
                            Log.i("isUseBalance====",nowCardId);
                            Log.i("isUseBalance====",nowCardId);
                            Log.i("isUseBalance====",nowCardId);
                            Log.i("isUseBalance====",nowCardId);
                            Log.i("isUseBalance====",nowCardId);
                            // Confirming orders nowCardId with 1, meaning the balance is used.
                            mPresenter.createVipOrder(nowCardId, 1);
                        }
                    });
        }
        // The balance text is rewritten on every call, so a reused dialog always shows the latest
        // amount.
        if (mDialogView != null) {
            ((TextView) mDialogView.findViewById(R.id.title_tv)).setText("您的余额￥" + balance + "，是否使用余额购买？");
        }
        // Showing only when hidden avoids a second show() on an open dialog.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 隐藏余额弹窗
     */
    public void dismissBalanceDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vip;
    }
}
