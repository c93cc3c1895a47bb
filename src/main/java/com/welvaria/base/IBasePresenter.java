/*
 * Presenter contract for a view of type V: attachView links the view and detachView releases it.
 */
package com.welvaria.base;

public interface IBasePresenter<V extends IBaseView> {

    void attachView(V view);

    void detachView();
}
