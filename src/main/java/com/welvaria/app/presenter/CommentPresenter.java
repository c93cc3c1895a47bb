/*
 * Submits a comment and uploads images for the comment screen, reporting each outcome back to that
 * screen. The two calls are independent requests.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.CommentBody;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.CommentActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.io.File;

import javax.inject.Inject;

public class CommentPresenter extends BasePresenter<CommentActivity> {

    @Inject
    public CommentPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 评论
     */
    public void doComment(CommentBody commentBody) {

        addSubscribe(mHttpHelper.doComment(commentBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {
                        // msg is null when the result itself is null, and that null is what
                        // commentFailure then receives.
                        String msg = result!=null? result.getMessage() : null;
                        // Success means code "1". Every other case, including a null result, goes
                        // to commentFailure.
                        if (result!= null && "1".equals(result.getCode())){
                            mView.commentSuccess(msg);
                        }else {
                            mView.commentFailure(msg);
                        }

                    }
                })
        );
    }

    /**
     * 上传图片
     */
    public void upload(File file, int type, int curPicPosition) {

        addSubscribe(mHttpHelper.upload(file)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {

                        // type and curPicPosition pass through unchanged, so the screen can tell
                        // which image slot the returned URL belongs to. A failed upload produces
                        // no callback at all.
                        if(result != null && "1".equals(result.getCode())){
                            String imgUrl = result.getData();
                            mView.uploadSuccess(imgUrl, type, curPicPosition);
                        }
                    }
                })
        );

    }

}
