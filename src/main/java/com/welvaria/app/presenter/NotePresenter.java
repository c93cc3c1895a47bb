/*
 * Serves NoteFragment: it loads home-page adverts into a banner and uploads a new note made of a
 * file and text. getAdvert updates the view only when at least one advert comes back, so an empty
 * or missing list leaves the banner as it was. createNote reports its result through postFinish or
 * postFail with a message.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Advert;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.ui.home.NoteFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.io.File;

import javax.inject.Inject;

public class NotePresenter extends BasePresenter<NoteFragment> {
    @Inject
    public NotePresenter(HttpHelper mHttpHelper) {
        super(mHttpHelper);
    }

    public void getAdvert(){
        addSubscribe(mHttpHelper.getHomeAdvert()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Advert>>(mView,false) {
                    @Override
                    public void onNext(ResultList<Advert> listResultList) {

                        // A null result, null data or an empty list all skip setBanner.
                        if (listResultList!=null&&listResultList.getData()!=null&&listResultList.getData().size()>0){
                            mView.setBanner(listResultList);
                        }
                    }
                }));
    }

    public  void createNote(File file, String text ){
        addSubscribe(mHttpHelper.createNote(file,text)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()){
                            mView.postFinish(result.getMessage());
                        }else {
                            mView.postFail(result.getMessage());
                        }
                    }

                    // The base error handling runs first, then the throwable's message goes to
                    // postFail, so request errors reach the view the same way as rejected results.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.postFail(throwable.getMessage());
                    }
                }));
    }
}
