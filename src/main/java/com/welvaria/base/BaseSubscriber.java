/*
 * RxJava subscriber base that ties a request's lifecycle to an IBaseView. onStart checks the
 * network and may show loading, and onComplete marks the view complete. onError marks the view
 * errored and picks one message to show. Subclasses supply onNext, and the constructors supply the
 * optional fixed error message and loading flag.
 */
package com.welvaria.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvaria.common.http.exception.ApiException;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.Network;
import com.welvaria.common.util.StrUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.Map;

import retrofit2.HttpException;

public abstract class BaseSubscriber<T> extends ResourceSubscriber<T> {

    private IBaseView mView;
    /**
     * Defaults to true, so only the constructors that take showLoading can turn the loading state
     * off.
     */
    private boolean isShowLoading = true;
    /**
     * When non-empty, this fixed message replaces any message taken from the error.
     */
    private String mErrorMsg;

    protected BaseSubscriber(IBaseView view) {
        mView = view;
    }

    protected BaseSubscriber(IBaseView view, String errorMsg) {
        mView = view;
        mErrorMsg = errorMsg;
    }

    protected BaseSubscriber(IBaseView view, boolean showLoading) {
        mView = view;
        isShowLoading = showLoading;
    }

    protected BaseSubscriber(IBaseView view, String errorMsg, boolean showLoading) {
        mView = view;
        mErrorMsg = errorMsg;
        isShowLoading = showLoading;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no network, the subscriber reports an ApiException through onError and disposes
        // itself, returning before the loading state is set.
        if(!Network.isAvailable(AppContext.get())) {
            onError(new ApiException("网络错误, 请检查网络", -5));
            if(!isDisposed()) {
                dispose();
            }
            return ;
        }

        if (mView != null && isShowLoading) {
            mView.stateLoading();
        }
    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.stateComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Without a view there is nowhere to show the error, so nothing happens, not even
        // stateError.
        if(mView == null){
            return ;
        }

        mView.stateError();
        if(mErrorMsg != null && StrUtil.isNotEmpty(mErrorMsg)) {
            mView.showErrorMsg(mErrorMsg);
            return ;
        }

        if(e instanceof ApiException){
            mView.showErrorMsg(e.toString());
        }else if (e instanceof HttpException) {
            int errCode = ((HttpException) e).code();
            String errResult = null;
            try {
                // If reading the error body fails, errResult stays null and the generic network
                // message below is shown.
                errResult = ((HttpException) e).response().errorBody().string();
            } catch (IOException e1) {
            }

            if(StrUtil.isNotEmpty(errResult)) {
                // The body is matched by substring. A body containing "error" is parsed as a
                // string map and its "error" entry is shown, e.g. {"error":"bad token"} shows "bad
                // token". Failing that, a body containing "message" shows that entry. A body that
                // fails to parse shows the generic message, and any other body is shown as is.
                if(errResult.contains("error")) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, String>>(){}.getType();
                    try {
                        Map<String, String> map = gson.fromJson(errResult, type);
                        String errMsg = map.get("error");
                        mView.showErrorMsg(errMsg);
                    } catch (Exception e1) {
                        mView.showErrorMsg("网络错误,请稍后再试.");
                    }

                }else if(errResult.contains("message")) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, String>>(){}.getType();
                    try {
                        Map<String, String> map = gson.fromJson(errResult, type);
                        String errMsg = map.get("message");
                        mView.showErrorMsg(errMsg);
                    } catch (Exception e1) {
                        mView.showErrorMsg("网络错误,请稍后再试.");
                    }

                }else {
                    mView.showErrorMsg(errResult);
                }
            }else {
                mView.showErrorMsg("网络错误,请稍后再试.");
            }
        }else if(e instanceof SocketTimeoutException) {
            mView.showErrorMsg("连接超时,请稍后再试.");
        } else{
            // Any other error shows its own message, or a fixed unknown-error text when that
            // message is empty.
            String errMsg = e.getMessage();
            if(StrUtil.isEmpty(errMsg)) {
                errMsg = "未知错误";
            }
            mView.showErrorMsg(errMsg);
        }
    }

}
