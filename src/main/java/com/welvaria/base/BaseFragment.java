/*
 * The presenter is tied to the fragment's view, not to the fragment. It is injected and attached
 * each time a view is created and detached each time one is destroyed. The fragment also keeps its
 * own HUD count, a permission helper bound to the host activity, and navigation helpers that start
 * activities from the fragment. Subclasses provide the layout, initView and initEventAndData, and
 * fill mPresenter in initInject.
 */
package com.welvaria.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welvaria.app.TSApplication;
import com.welvaria.common.thirdlib.kprogresshud.KProgressHUD;
import com.welvaria.di.component.DaggerFragmentComponent;
import com.welvaria.di.component.FragmentComponent;
import com.welvaria.di.module.FragmentModule;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base fragment: inflates getLayoutResId() and binds it; when the view is created the presenter
 * is injected and attached and initView runs; initEventAndData runs once, lazily, when the
 * fragment is first shown, after which isLazyInited is true.
 */
public abstract class BaseFragment<T extends IBasePresenter> extends SupportFragment implements IBaseView {

    protected T              mPresenter;
    protected View           mView;
    protected Context        mContext;
    protected boolean        isLazyInited;
    private Unbinder         unbinder;
    private KProgressHUD     mKProgressHUD;
    /**
     * Number of showDialog calls still pending; it goes back to zero whenever the view is
     * destroyed.
     */
    private int              refCount;
    private RxPermissions    mRxPermissions;

    /**
     * Each call builds a new component, with the application component as parent and a
     * FragmentModule for this fragment.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(TSApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    public void onAttach(Context context) {
        // mContext keeps the Context passed in, while getContext below returns _mActivity instead.
        mContext = context;
        super.onAttach(context);
    }

    protected RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            // Bound to the host activity rather than the fragment, and created only on first use.
            mRxPermissions = new RxPermissions(_mActivity);
        }
        return mRxPermissions;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter is injected and attached before initView, so that code can use it.
        initInject();
        // initInject runs on every view creation, so a view that is destroyed and rebuilt gets
        // mPresenter injected and attached again.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initEventAndData(savedInstanceState);
        // The flag is set only after initEventAndData returns, so code called from inside it still
        // sees false.
        isLazyInited = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The soft keyboard is hidden whenever the fragment pauses, for example when another
        // screen opens over it.
        hideSoftInput();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The count restarts at zero with the view, while mKProgressHUD itself is kept and reused
        // by the next view.
        refCount = 0;
        unbinder.unbind();
        if (mPresenter != null) {
            // For a BasePresenter, detaching disposes pending requests, so none of them returns
            // into views that are already unbound.
            mPresenter.detachView();
        }
    }

    protected abstract int getLayoutResId();

    protected void initInject() {
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initEventAndData(Bundle savedInstanceState);

    public void toNext(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(_mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toNextForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(_mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    public void toNextThenKill(Class<?> cls, Bundle bundle) {
        toNext(cls, bundle);
        // This closes the whole host activity, not just this fragment.
        _mActivity.finish();
    }

    /**
     * Unlike the activity base, the count is not reset when the HUD is found hidden. Example: two
     * calls give a count of 2 and one HUD, which closes on the second dismissDialog.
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
        if (!mKProgressHUD.isShowing()) {
            mKProgressHUD.show();
        }
    }

    protected synchronized void dismissDialog() {
        if (mKProgressHUD == null) return;
        // The count drops even if the HUD was cancelled. Extra calls at zero change nothing.
        if (refCount > 0) {
            refCount--;
        }
        if (mKProgressHUD.isShowing() && refCount == 0) {
            mKProgressHUD.dismiss();
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, whereas mContext holds the Context given to onAttach.
        return _mActivity;
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors are only written to the log; nothing is shown to the user.
        Logger.e(msg);
    }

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
     * Returns this fragment, typed as the raw base class.
     */
    public BaseFragment getFragment() {
        return this;
    }
}
