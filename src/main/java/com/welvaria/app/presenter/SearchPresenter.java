/*
 * Backs the main search screen with three requests: suggestion words, hot words and a toy search.
 * Each response goes straight to a view method. The hot-word response is handled differently from
 * the other two: it checks the code itself and reduces each entry to its keyword string before the
 * view gets the list. The toy search always shows the server's message, and passes data to the
 * view only on success.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.LenovoWord;
import com.welvaria.app.model.QbSearchToy;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.ui.home.SearchActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchActivity> {
    @Inject
    public SearchPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * Sends the typed key to the server. On success the LenovoWord result goes to the view
     * unchanged.
     */
    public void getLenovoWord(String key) {
        addSubscribe(mHttpHelper.getLenovoWord(key)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<LenovoWord>>(mView, false) {
                    @Override
                    public void onNext(Result<LenovoWord> listResult) {
                        if(listResult.isSuccess()){
                            mView.setLenovoWordData(listResult.getData());
                        }
                    }
                }));
    }

    public void getHotWord() {
        addSubscribe(mHttpHelper.getHotWord()
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Map<String, String>>>(mView, false) {
                    @Override
                    public void onNext(ResultList<Map<String, String>> listResult) {
                        // Checks for the code "1" on the ResultList directly, instead of calling
                        // isSuccess, and requires the data to be present before it reads anything.
                        if(listResult != null && "1".equals(listResult.getCode()) && listResult.getData() != null){
                            List<Map<String, String>> mapList = listResult.getData();
                            List<String> list = new ArrayList<>();
                            // Keeps only the non-empty "keyword" value from each map. For example,
                            // [{keyword:"robot"}, {keyword:""}, {}] becomes ["robot"].
                            for (Map<String, String> map : mapList){
                                String word = map.get("keyword");
                                if(StrUtil.isNotEmpty(word)){
                                    list.add(word);
                                }
                            }
                            mView.updateHotData(list);
                        }
                    }
                }));
    }

    /**
     * Searches toys by key. The server's message is shown as a toast in both branches, but only a
     * successful result passes its data to the view.
     */
    public void getToyData(String key) {
        addSubscribe(mHttpHelper.searchToy(key).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<QbSearchToy>>>(mView, true) {
                    @Override
                    public void onNext(Result<List<QbSearchToy>> listResult) {
                        if(listResult.isSuccess()){
                            ToastUtil.showShort(listResult.getMessage());
                            mView.setQbSearchData(listResult.getData());
                        }else{
                            ToastUtil.showShort(listResult.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
