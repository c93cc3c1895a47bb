package com.welvaria.base;

import com.welvaria.common.http.HttpHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the attached view and the HttpHelper. Requests added through addSubscribe
 * are disposed when the view detaches.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected V mView;
    protected HttpHelper mHttpHelper;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(HttpHelper httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        mCompositeDisposable.clear();
    }
}
