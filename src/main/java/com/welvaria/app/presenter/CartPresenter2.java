/*
 * Serves the older cart screens through CartView. It loads the cart list, sends tick changes,
 * quantity increases and decreases, and the lease check to HttpHelper, each wrapped with RxUtil's
 * transformers and registered through addSubscribe. A reply counts as success only with code "1".
 * The quantity calls report back with the cart, requested quantity and list position the caller
 * passed, and they refresh the list when the reply carries one. checkedCart has no success
 * callback and instead undoes the caller's CheckBox on failure.
 */
package com.welvaria.app.presenter;

import android.widget.CheckBox;

import com.welvaria.app.model.Cart;
import com.welvaria.app.model.CartData;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.Result;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.base.IBaseView;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * Presenter for the old rental cart (CartActivity and CartFragment, whose callbacks it makes) that
 * loads the cart, changes item quantities and runs the lease check.
 */
public class CartPresenter2 extends BasePresenter<CartPresenter2.CartView> {

    /**
     * What the two cart screens, CartActivity and CartFragment, are told.
     */
    public interface CartView extends IBaseView {
        void updateData(CartList cartList);

        /**
         * num is the requested new quantity and position the list index, both echoed unchanged
         * from the addCart or minusCart call.
         */
        void addCartSuccess(Cart cart, int num, int position);

        void addCartFailure(Cart cart, int num, int position, String msg);

        void minusCartSuccess(Cart cart, int num, int position);

        void minusCartFailure(Cart cart, int num, int position, String msg);

        /**
         * Also used when a single-item tick fails, where msg is null if the reply itself was null.
         */
        void checkedCartFailure(String msg);

        void checkLeaseSuccess();

        void checkLeaseFailure(String msg);
    }

    @Inject
    public CartPresenter2(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getCart(boolean isFirst) {
        addSubscribe(mHttpHelper.getUserCartList().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartList>>(mView, isFirst) {
                    @Override
                    public void onNext(Result<CartList> result) {
                        // With code "1" the cart is shown, and with no data an empty CartList, so
                        // the cart appears empty; other replies leave the view unchanged.
                        if (result != null && "1".equals(result.getCode())) {
                            //无数据时显示空购物车
                            CartList data = result.getData();
                            mView.updateData(data == null ? new CartList() : data);
                        }
                    }
                }));
    }

    /**
     * Ticks or unticks one item. The CheckBox already shows the new state; a failed reply turns it
     * back.
     */
    public void checkedCart(String skuId, final boolean check, final CheckBox checkBox) {
        Map<String, Object> params = new WeakHashMap<>();
        params.put("skuIds", skuId);
        params.put("check", check);
        addSubscribe(mHttpHelper.checkedCart(params).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartData>>(mView, false) {
                    @Override
                    public void onNext(Result<CartData> result) {
                        // A null reply counts as a failure too, so the box is flipped back and the
                        // view gets a null message.
                        if (result == null || !"1".equals(result.getCode())) {
                            checkBox.setChecked(!check);
                            mView.checkedCartFailure(result == null ? null : result.getMessage());
                        }
                    }
                }));
    }

    /**
     * Raises the item to num by sending only the difference: with 2 in the cart and num 5, the
     * request adds 3. cart.getSkuId() must parse as an int, or Integer.parseInt throws before any
     * request is made.
     */
    public void addCart(final Cart cart, final int num, final int position) {

        Map<String, Object> params = new WeakHashMap<>();
        params.put("skuId", cart.getSkuId());
        params.put("num", num - cart.getNum());

        addSubscribe(mHttpHelper.addCart(Integer.parseInt(cart.getSkuId()),1,num - cart.getNum()).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BaseSubscriber<Result<CartList>>(mView, false) {
            @Override
            public void onNext(Result<CartList> result) {
                if (result != null && "1".equals(result.getCode())) {
                    mView.addCartSuccess(cart, num, position);

                    // A success without data still calls addCartSuccess but keeps the list the
                    // view already shows.
                    if (result.getData() != null) {
                        mView.updateData(result.getData());
                    }
                } else {
                    // This fixed text is used when the reply or its message is null.
                    String msg = "添加商品失败";
                    if (result != null && result.getMessage() != null) {
                        msg = result.getMessage();
                    }
                    mView.addCartFailure(cart, num, position, msg);
                }
            }
        }));
    }

    /**
     * Lowers the item to num by sending the difference as a positive count: with 5 in the cart and
     * num 3, the params carry num 2.
     */
    public void minusCart(final Cart cart, final int num, final int position) {
        Map<String, Object> params = new WeakHashMap();
        params.put("skuId", cart.getSkuId());
        params.put("num", cart.getNum() - num);
        addSubscribe(mHttpHelper.minusCart(params).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartList>>(mView, false) {
                    @Override
                    public void onNext(Result<CartList> result) {
                        if (result != null && "1".equals(result.getCode())) {
                            mView.minusCartSuccess(cart, num, position);

                            if (result.getData() != null) {
                                mView.updateData(result.getData());
                            }
                        } else {
                            String msg = "减少商品失败";
                            if (result != null && result.getMessage() != null) {
                                msg = result.getMessage();
                            }
                            mView.minusCartFailure(cart, num, position, msg);
                        }
                    }
                }));
    }

    public void checkLease() {
        Map<String, Object> params = new WeakHashMap();
        // The lease check always goes out with rentTime "7" and isUseBalance false.
        params.put("rentTime", "7");
        params.put("isUseBalance", false);
        addSubscribe(mHttpHelper.checkLease(params).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Order>>(mView) {
                    @Override
                    public void onNext(Result<Order> result) {
                        if (result != null && "1".equals(result.getCode())) {
                            mView.checkLeaseSuccess();
                        } else {
                            // A null reply reaches checkLeaseFailure with a null message.
                            if (result != null) {
                                mView.checkLeaseFailure(result.getMessage());
                            } else {
                                mView.checkLeaseFailure(null);
                            }
                        }
                    }
                }));

    }
}
