/*
 * Loads one page of comments for a product SKU and passes the rows plus a last-page flag to the
 * comment list screen. The caller supplies the page number and decides whether a loading indicator
 * is shown.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Comment;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.category.CommentListActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class CommentListPresenter extends BasePresenter<CommentListActivity> {

    @Inject
    public CommentListPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 查询评论
     */
    public void queryComment(String skuId, int pageStart, boolean showLoading) {
         // The keys are string literals, which stay strongly reachable, so these WeakHashMap
         // entries are not dropped before the request reads them.
         Map<String, Object> map = new WeakHashMap<>();
        map.put("skuId", skuId);
        map.put("pageNum", pageStart);
        // The page size is fixed at 10, so pageStart counts pages, not items.
        map.put("pageSize", 10);

        addSubscribe(mHttpHelper.queryComment(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Comment>>>(mView, showLoading) {
                    @Override
                    public void onNext(Result<Page<Comment>> result) {

                       // Only code "1" counts as success; any other code, or a null result, is
                       // ignored.
                       if (result!= null && "1".equals(result.getCode())){
                            Page<Comment> data = result.getData();
                            // An empty or missing list never reaches the view, so a page with no
                            // comments leaves the screen as it was.
                            if(data != null && data.getList() != null && data.getList().size() > 0){
                                mView.updateData(data.getList(), data.isLastPage());
                            }
                        }
                    }
                })
        );

    }

}
