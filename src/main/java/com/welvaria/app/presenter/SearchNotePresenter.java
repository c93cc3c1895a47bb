/*
 * Backs the note-search screen with three separate requests: suggestion words for typed text, hot
 * keywords, and hot notes. The three requests share no state. Each one hands its data to its own
 * view method, but only when the result reports success. Only the hot-note request passes true as
 * the subscriber's second argument; the other two pass false.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.HotKeyWord;
import com.welvaria.app.model.HotNote;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.home.SearchNoteActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class SearchNotePresenter extends BasePresenter<SearchNoteActivity> {

    @Inject
    public SearchNotePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * Called with the current input text. On success it sends the returned list of strings
     * straight to the view, unchanged.
     */
    public void getLenovoWord(String key) {
        addSubscribe(mHttpHelper.getNoteLenvoWords(key)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<String>>>(mView, false) {
                    @Override
                    public void onNext(Result<List<String>> listResult) {
                        if(listResult.isSuccess()){
                            mView.setLenovoWordData(listResult.getData());
                        }
                    }
                }));
    }

    /**
     * Loads the hot keyword list for the search screen. On success the list goes unchanged to the
     * view's updateHotData.
     */
    public void getHotWord() {
        addSubscribe(mHttpHelper.getHotKeyWords()
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<HotKeyWord>>>(mView, false) {
                    @Override
                    public void onNext(Result<List<HotKeyWord>> listResult) {
                        if(listResult.isSuccess()){
                            if(listResult == null) return;
                            mView.updateHotData(listResult.getData());
                        }
                    }
                }));
    }

    /**
     * Loads the hot notes. It is the only request in this presenter that passes true to
     * BaseSubscriber.
     */
    public void getHotNote() {
        addSubscribe(mHttpHelper.getHotNote()
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<HotNote>>>(mView, true) {
                    @Override
                    public void onNext(Result<List<HotNote>> listResult) {
                        if(listResult.isSuccess()){
                            mView.updateHotNoteData(listResult.getData());
                        }
                    }
                }));
    }
}
