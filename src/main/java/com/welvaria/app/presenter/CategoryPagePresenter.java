/*
 * Adds one unit of a product to the cart from a category page and tells the CategoryPageFragment
 * how it went.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.category.CategoryPageFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class CategoryPagePresenter extends BasePresenter<CategoryPageFragment> {

    @Inject
    public CategoryPagePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void addCart(String skuId) {
        Map<String, Object> params = new WeakHashMap<>();
        params.put("skuId", skuId);
        params.put("num", 1);
        // skuId must parse as an int, or Integer.parseInt throws before the request is made. Code
        // "1" reports success. Code "407" clears the stored login flag and asks the view to log in
        // again. Any other reply goes to addCartFailure with the reply's message.
        addSubscribe(mHttpHelper.addCart(Integer.parseInt(skuId),1,1).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BaseSubscriber<Result<CartList>>(mView) {
            @Override
            public void onNext(Result<CartList> result) {
                if (result != null && "1".equals(result.getCode())) {
                    mView.addCartSuccess();
                } else if (result != null && "407".equals(result.getCode())) {
                    Prefs.with(AppContext.get()).writeBoolean("Login", false);
                    mView.reLogin();
                } else {
                    mView.addCartFailure(result.getMessage());
                }
            }
        }));
    }
}
