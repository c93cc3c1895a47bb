/*
 * Base fragment on Fragmentation's SupportFragment that inflates the layout and binds views,
 * injects and attaches a presenter, and runs initEventAndData lazily. onCreateView inflates and
 * binds; onViewCreated runs initInject, attaches the presenter and then initialises.
 * initEventAndData is put off while the fragment is hidden and runs later from onHiddenChanged.
 * onDestroyView unbinds the views and detaches the presenter. showDialog and dismissDialog share a
 * call counter so nested loads keep a single loading HUD up until the last one ends.
 */
package com.welvaria.base;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welvaria.app.TSApplication;
import com.welvaria.common.thirdlib.kprogresshud.KProgressHUD;
import com.welvaria.di.component.DaggerFragmentComponent;
import com.welvaria.di.component.FragmentComponent;
import com.welvaria.di.module.FragmentModule;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseOldFragment<T extends IBasePresenter> extends SupportFragment implements IBaseView {

             //是否已执行 initEventAndData
    private boolean          isInited = false;
    protected View           mView;
    @Inject
    protected T              mPresenter;
    protected Context        mContext;
    private Unbinder         unbinder;
    private KProgressHUD     mKProgressHUD;
    /**
     * Number of showDialog calls not yet matched by dismissDialog; onDestroyView puts it back to
     * 0.
     */
    private int              refCount;
    private RxPermissions    mRxPermissions;

    /**
     * A new component is built on each call from the application component and a module for this
     * fragment; subclasses use it from initInject.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(TSApplication.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    protected RxPermissions getRxPermissions(){
        // Created lazily from the host activity and then reused for the fragment's lifetime.
        if(mRxPermissions == null) {
            mRxPermissions = new RxPermissions(_mActivity);
        }
        return mRxPermissions;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        int layoutId = getLayoutResId();
        // A layout id of 0 or less skips inflation, leaving mView null and no unbinder, so
        // onHiddenChanged will not run the lazy init either.
        if(layoutId > 0){
            mView = inflater.inflate(layoutId, container, false);
            unbinder = ButterKnife.bind(this, mView);
        }
        return mView;
    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 横向动画
        return new DefaultHorizontalAnimator();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Injection comes before attachView, so mPresenter is attached only if the subclass's
        // initInject has filled it.
        initInject();
        if(mPresenter != null)
            mPresenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
        if(isUseRxPermissions()){
            getRxPermissions();
        }
        // On a fresh start, a hidden fragment waits for onHiddenChanged(false); when restoring
        // from saved state, init runs at once even if hidden.
        if(savedInstanceState == null){
            if(!isHidden()){
                isInited = true;
                initEventAndData(view, savedInstanceState);
            }
        }else{
            isInited = true;
            initEventAndData(view, savedInstanceState);
        }

    }

    public boolean isUseRxPermissions() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers a fragment created hidden: initialisation happens the first time it becomes
        // visible, with a null saved state.
        if(!isInited && !hidden){
            isInited = true;
            if(mView != null) initEventAndData(mView, null);
        }
    }

    protected void initInject(){
    }

    protected abstract void initEventAndData(View view, Bundle savedInstanceState);

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refCount = 0;
        if(unbinder != null) unbinder.unbind();
        if(mPresenter != null) mPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    /**
     * Returns the host activity rather than the context passed to onAttach.
     */
    @Override
    public Context getContext() {
        return _mActivity;
    }

    @Override
    public void showErrorMsg(String msg) {
        Logger.e(msg);
    }

    protected abstract int getLayoutResId();

    /**
     * The HUD is built once and reused. Each call raises the count, so two showDialog calls need
     * two dismissDialog calls before it hides.
     */
    protected synchronized void showDialog() {
        if (mKProgressHUD == null) {
            mKProgressHUD = KProgressHUD.create(_mActivity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setSize(120, 120)
                    .setLabel("加载中")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        }
        refCount++;
        if(!mKProgressHUD.isShowing()) {
            mKProgressHUD.show();
        }
    }

    protected synchronized void dismissDialog() {
        if(mKProgressHUD == null) return;
        // The count drops whether or not the HUD is showing. Extra calls at zero change nothing.
        if(refCount > 0) {
            refCount--;
        }
        // The HUD hides only when the count has reached zero.
        if(mKProgressHUD.isShowing() && refCount == 0) {
            mKProgressHUD.dismiss();
        }
    }

    /**
     * The state hooks do nothing here; subclasses override the ones they need.
     */
    @Override
    public void stateError() {

    }

    @Override
    public void stateComplete() {

    }

    @Override
    public void stateEmpty() {

    }

    @Override
    public void stateLoading() {

    }

    /**
     * Returns this instance typed as the raw base class.
     */
    public BaseOldFragment getFragment() {
        return this;
    }
}
