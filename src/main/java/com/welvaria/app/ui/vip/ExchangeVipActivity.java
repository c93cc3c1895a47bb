/*
 * Screen for redeeming a member exchange code. The button shows a toast when the code field is
 * empty and otherwise passes the text to the presenter's exchangeVip. The loading state shows a
 * dialog that the error and complete states dismiss. exchangeSuccess and exchangeFailure report
 * the outcome as a toast.
 */
package com.welvaria.app.ui.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.app.presenter.ExchangeVipPresenter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

public class ExchangeVipActivity extends BaseBackActivity<ExchangeVipPresenter> {
    @BindView(R.id.toolbar)
    Toolbar          mToolbar;
    @BindView(R.id.toolbar_title)
    TextView         mTitle;
    @BindView(R.id.code_et)
    EditText         mCodeEt;
    @BindView(R.id.exchange_btn)
    Button           mExchangeBtn;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_exchange_vip;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the activity component. The click handler calls mPresenter, so
        // a skipped injection leaves it unset when the button is pressed.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("兑换会员");
        initToolbarNav(mToolbar);
        mExchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mCodeEt.getText().toString();
                if (StrUtil.isEmpty(code)) {
                    ToastUtil.showShort("请输入兑换码");
                    return;
                }
                mPresenter.exchangeVip(code);
            }
        });
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    /**
     * An empty message falls back to a default success text, and the failure callback below does
     * the same with a default failure text.
     */
    public void exchangeSuccess(String message) {
        ToastUtil.showShort(StrUtil.isEmpty(message) ? "兑换成功" : message);
    }

    public void exchangeFailure(String message) {
        ToastUtil.showShort(StrUtil.isEmpty(message) ? "兑换失败" : message);
    }
}
