/*
 * Every screen gets a presenter tied to its lifetime, one loading HUD shared by overlapping
 * requests, a permission helper built on first use, and navigation helpers that wrap an optional
 * Bundle into an Intent. The status bar follows three overridable hooks. A subclass supplies the
 * layout and initEventAndData, and usually overrides initInject to fill mPresenter. showDialog and
 * dismissDialog pair up through refCount, so several requests in flight keep a single HUD up until
 * the last one ends.
 */
package com.welvaria.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welvaria.app.R;
import com.welvaria.app.TSApplication;
import com.welvaria.common.thirdlib.kprogresshud.KProgressHUD;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.di.component.ActivityComponent;
import com.welvaria.di.component.DaggerActivityComponent;
import com.welvaria.di.module.ActivityModule;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base screen: sets the status bar, inflates getLayoutResId(), binds the views, injects and
 * attaches the presenter, then calls initEventAndData.
 */
public abstract class BaseActivity<T extends IBasePresenter> extends SupportActivity implements IBaseView {

    protected T           mPresenter;
    protected Context     mContext;
    private Unbinder      mUnbinder;
    private KProgressHUD  mKProgressHUD;
    /**
     * Counts showDialog calls not yet matched by dismissDialog since the HUD was last shown.
     * The HUD closes only when this reaches zero.
     */
    private int           refCount;
    private RxPermissions mRxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Set before the content, so a screen can still change it in setContentView or init.
        if (enableStatusBar()) {
            if (topIsImage()) {
                BarUtils.transparentStatusBar(this);
            } else {
                int color = ContextCompat.getColor(this, setStatusBarColor());
                getWindow().setStatusBarColor(color);
                BarUtils.setStatusBarLightMode(this, ColorUtils.isLightColor(color));
            }
        }
        setContentView(getLayoutResId());
        mUnbinder = ButterKnife.bind(this);
        // If initInject leaves mPresenter null, attach and detach are both skipped and the screen
        // runs without a presenter.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        if (mPresenter != null) {
            // For a BasePresenter, detachView nulls the view and disposes the requests added with
            // addSubscribe, so none of them calls back into the destroyed screen.
            mPresenter.detachView();
        }
    }

    /**
     * Each call builds a new component, with the application component as parent and an
     * ActivityModule bound to this screen.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(TSApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected abstract int getLayoutResId();

    protected void initInject() {
    }

    protected abstract void initEventAndData(Bundle savedInstanceState);

    /**
     * False leaves the status bar to the screen.
     */
    protected boolean enableStatusBar() {
        return true;
    }

    /**
     * True when the top of the screen is an image that shows through a transparent status bar.
     */
    protected boolean topIsImage() {
        return false;
    }

    /**
     * Colour resource of the status bar when the top is not an image.
     */
    protected int setStatusBarColor() {
        return R.color.colorPrimary;
    }

    protected RxPermissions getRxPermissions() {
        // Created on first use, then reused for the rest of the screen's life.
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        return mRxPermissions;
    }

    public void toNext(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toNextForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void toNextThenKill(Class<?> cls, Bundle bundle) {
        toNext(cls, bundle);
        // finish runs after startActivity, so this screen leaves the back stack and back from the
        // next screen skips it.
        finish();
    }

    /**
     * The HUD is built once and reused. Example: two requests call showDialog, so the count goes 1
     * then 2. The first dismissDialog leaves 1 and keeps the HUD up, and the second reaches 0 and
     * closes it.
     */
    protected synchronized void showDialog() {
        if (mKProgressHUD == null) {
            mKProgressHUD = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setSize(120, 120)
                    .setLabel("加载中")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        }
        refCount++;
        if (!mKProgressHUD.isShowing()) {
            // A HUD that is not showing (never shown, dismissed, or cancelled, since
            // setCancellable is true) restarts the count at 1. Calls left unmatched from an
            // earlier round therefore cannot hold the new one open.
            refCount = 1;
            mKProgressHUD.show();
        }
    }

    protected synchronized void dismissDialog() {
        // A dismissDialog that comes before any showDialog does nothing.
        if (mKProgressHUD == null) return;
        // Once the HUD is no longer showing, for example after a cancel, refCount is left alone;
        // the next showDialog resets it anyway.
        if (mKProgressHUD.isShowing() && refCount > 0) {
            refCount--;
        }
        if (mKProgressHUD.isShowing() && refCount == 0) {
            mKProgressHUD.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors reach the user as a short toast.
        ToastUtil.showShort(msg);
    }

    /**
     * The four state callbacks do nothing here; a screen overrides the ones it needs.
     */
    @Override
    public void stateLoading() {
    }

    @Override
    public void stateComplete() {
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateEmpty() {
    }
}
