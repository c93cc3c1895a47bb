package com.welvaria.common.util;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers that every presenter composes onto its HttpHelper request.
 */
public class RxUtil {

    /**
     * Runs the request on the io scheduler and delivers its result on the main thread.
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Hands the response envelope on unchanged, whatever its code: the subscribers read
     * code/message/data themselves (success "1", re-login "407", ...). Transport failures keep
     * their own exception type, which BaseSubscriber.onError tells apart.
     */
    public static <T> FlowableTransformer<T, T> handleResult() {
        return upstream -> upstream;
    }
}
