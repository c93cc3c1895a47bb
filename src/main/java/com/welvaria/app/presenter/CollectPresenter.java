/*
 * Serves the favourites screens through the CollectView callbacks. It loads a user's favourites
 * ten at a time, removes a favourite, and adds an item to the cart. In every method, a result
 * counts as successful only when its code is "1". getUserCollect and removeFavor stay silent on
 * failure, while addCart reports failure to the view.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.Toy;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.base.IBaseView;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class CollectPresenter extends BasePresenter<CollectPresenter.CollectView> {

    /**
     * What the two favourites screens, CollectFragment and CollectActivity, are told.
     */
    public interface CollectView extends IBaseView {
        /**
         * The requested page number is passed back so the view knows whether to replace its list
         * (page 1) or append to it.
         */
        void updateData(List<Toy> list, int pageNum, boolean isLastPage);

        void removeSuccess(Toy toy);

        void addCartSuccess(String msg);

        void addCartFailure(String msg);
    }

    @Inject
    public CollectPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getUserCollect(final int pageNum, int userId) {
        Map<String, Object> data = new WeakHashMap<>();
        // The page size is fixed at 10, so pageNum 3 covers favourites 21 to 30.
        data.put("pageSize", 10);
        data.put("pageNum", pageNum);
        data.put("userId", userId);
        addSubscribe(mHttpHelper.getUserFavor(data)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<Toy>>>(mView) {
                    @Override
                    public void onNext(Result<Page<Toy>> data) {
                        // A null result or any code other than "1" leaves the view unchanged.
                        if (data == null || !"1".equals(data.getCode())) {
                            return;
                        }
                        Page<Toy> page = data.getData();
                        if (page != null && page.getList() != null) {
                            mView.updateData(page.getList(), pageNum, page.isLastPage());
                        } else {
                            // A missing page or list is reported as an empty last page, so the
                            // view stops asking for more.
                            mView.updateData(new ArrayList<>(), pageNum, true);
                        }
                    }
                }));

    }

    public void removeFavor(Toy toy) {
        addSubscribe(mHttpHelper.doFavor(toy.getSkuId(), 0, toy.getStoreId())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> data) {
                        if (data == null || !"1".equals(data.getCode())) {
                            return;
                        }
                        // The same Toy instance is passed back so the view can remove that exact
                        // entry from its list.
                        mView.removeSuccess(toy);
                    }
                }));
    }

    public void addCart(String skuId) {
        Map<String, Object> data = new WeakHashMap<>();
        data.put("skuId", skuId);
        data.put("num", 1);
        // skuId is parsed as an int before the request, so a non-numeric id throws
        // NumberFormatException and no request is sent; the quantity is 1.
        addSubscribe(mHttpHelper.addCart(Integer.parseInt(skuId), 1, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartList>>(mView) {
                    @Override
                    public void onNext(Result<CartList> result) {
                        // Any code other than "1" is reported through addCartFailure with the
                        // server message.
                        if (result == null || !"1".equals(result.getCode())) {
                            mView.addCartFailure(result.getMessage());
                            return;
                        }
                        mView.addCartSuccess(result.getMessage());
                    }
                }));
    }
}
