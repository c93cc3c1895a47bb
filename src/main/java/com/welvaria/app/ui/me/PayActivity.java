/*
 * Payment screen for one order. It reads the order and a type value from the intent, then shows
 * the amount due and the order code. The pay button asks PayPresenter for Alipay or WeChat payment
 * data, depending on which radio button is checked. aliPay, wechatPay and showFailure are the
 * public entry points that pass that data to the payment SDKs or report an error. A successful
 * payment through either SDK goes to toNext, which opens PaySucActivity carrying the same type.
 */
package com.welvaria.app.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.presenter.PayPresenter;
import com.welvaria.app.ui.store.PaySucActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.pay.OnSuccessAndErrorListener;
import com.welvaria.common.thirdlib.pay.alipay.AliPayTools;
import com.welvaria.common.thirdlib.pay.wechatpay.WechatPay;
import com.welvaria.common.thirdlib.pay.wechatpay.WechatPayModel;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

public class PayActivity extends BaseBackActivity<PayPresenter> {

    @BindView(R.id.alipay_rbtn)
    RadioButton mAliPayBtn;
    @BindView(R.id.wechat_rbtn)
    RadioButton mWechatPayBtn;
    @BindView(R.id.pay_btn)
    Button mPayBtn;
    @BindView(R.id.price_tv)
    TextView mPriceTV;
    @BindView(R.id.order_code_tv)
    TextView mOrderCodeTv;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private OrderResp mOrderResp;
    /**
     * Passed on unchanged to PaySucActivity on success. It is 0 when the extras lack it.
     */
    private int type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay;
    }

    /**
     * Packs the order as a Serializable under "order" and the type under "type", the same keys
     * that initEventAndData reads.
     */
    public static PayActivity newInstance(OrderResp orderResp, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", orderResp);
        bundle.putInt("type", type);
        PayActivity activity = new PayActivity();
        activity.setIntent(new Intent().putExtras(bundle));
        return activity;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("支付");
        initToolbarNav(mToolbar);
        // The "order" extra is required, because mOrderResp is dereferenced below with no null
        // check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderResp = (OrderResp) bundle.getSerializable("order");
            type = bundle.getInt("type");
        }

        // The receivable amount takes priority over the pay amount. If both are null, the price
        // view keeps whatever text the layout gave it.
        if (mOrderResp.getReceivableAmount() != null) {
            mPriceTV.setText("￥ " + NumberUtil.roundStrMoney(mOrderResp.getReceivableAmount()));
        } else if (mOrderResp.getPayAmount() != null) {
            mPriceTV.setText("￥ " + NumberUtil.roundStrMoney(mOrderResp.getPayAmount()));
        }

        mOrderCodeTv.setText("订单号：" + mOrderResp.getOrderCode());

        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If neither radio button is checked, a tap does nothing. Both requests send only
                // the order code.
                if (mAliPayBtn.isChecked()) {

                    mPresenter.getAliPayInfo(mOrderResp.getOrderCode());

                } else if (mWechatPayBtn.isChecked()) {

                    mPresenter.getWechatPayInfo(mOrderResp.getOrderCode());

                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    public void aliPay(String payInfo) {
        // Results come back through this listener. On success it shows a toast and moves on using
        // the stored type.
        AliPayTools.aliPay(this, payInfo, new OnSuccessAndErrorListener() {
            @Override
            public void onSuccess(String msg) {
                ToastUtil.showShort("支付成功");
                toNext(type);
            }

            @Override
            public void onError(String msg) {
                // Only an error message equal to "6001" produces the cancel toast. Any other
                // error, including an empty message, shows nothing here.
                if (StrUtil.isNotEmpty(msg) && msg.equals("6001")) {
                    ToastUtil.showShort("取消支付");
                }
            }
        });
    }

    /**
     * 微信支付
     */
    public void wechatPay(WechatPayModel wechatPay) {

        // init runs with the model's app id before getInstance on every payment, so each payment
        // uses the id from the current model.
        WechatPay.init(getContext(), wechatPay.getAppid());
        WechatPay.getInstance().doPay(wechatPay, new WechatPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                ToastUtil.showShort("支付成功");
                toNext(type);
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each map to their own toast. Any other code shows nothing.
                if (error_code == 1) {
                    ToastUtil.showShort("未安装微信或微信版本过低");
                } else if (error_code == 2) {
                    ToastUtil.showShort("支付参数错误");
                } else if (error_code == 3) {
                    ToastUtil.showShort("支付失败");
                }
            }

            @Override
            public void onCancel() {
                ToastUtil.showShort("取消支付");
            }
        });
    }

    /**
     * Uses the generic failure text when StrUtil.isEmpty(msg) is true, and otherwise shows msg as
     * given.
     */
    public void showFailure(String msg) {
        ToastUtil.showShort(StrUtil.isEmpty(msg) ? "支付失败" : msg);
    }

    /**
     * Puts type in a Bundle for PaySucActivity, opens it through toNextThenKill, then finishes
     * this screen.
     */
    public void toNext(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        toNextThenKill(PaySucActivity.class, bundle);
        finish();
    }

    @Override
    protected void initInject() {
        // Goes through the activity component, whose injector for this class fills mPresenter with
        // a PayPresenter.
        getActivityComponent().inject(this);
    }
}
