/*
 * Shows the cart as a swipeable list backed by a CartPresenter2, with totals and a pay action. The
 * presenter loads a CartList, and updateData copies its Cart items into the data list that
 * CartAdapter renders. It then sets the three amount labels and posts the chosen-item count as a
 * CartEvent. Check-box taps, stepper changes and start-ward swipes all go to the presenter, and
 * only its success callbacks change a Cart's count and redraw its row. Pay checks the stored total
 * first, then asks for a lease check, whose success opens OrderRentVerifyActivity.
 */
package com.welvaria.app.ui.cart;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvaria.app.R;
import com.welvaria.app.model.Cart;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.SectionCart;
import com.welvaria.app.presenter.CartPresenter2;
import com.welvaria.app.ui.cart.adapter.CartAdapter;
import com.welvaria.app.ui.me.OrderRentVerifyActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.event.CartEvent;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartActivity extends BaseBackActivity<CartPresenter2> implements CartPresenter2.CartView {

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.toolbar_title) TextView mTitle;
  @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
  @BindView(R.id.price_tv) TextView mPriceTv;
  @BindView(R.id.cash_tv) TextView mCashTv;
  @BindView(R.id.rent_tv) TextView mRentTv;
  @BindView(R.id.refresh_layout) SmartRefreshLayout mSmartRefreshLayout;

  @BindView(R.id.pay_layout) View payView;
  @BindView(R.id.pay_btn) Button mPay;

  private CartAdapter mAdapter;
  private ItemTouchHelper mItemTouchHelper;
  private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

  /**
   * The adapter is built on this same list. Updates clear and refill it in place and never
   * reassign it, so adapter positions index it directly.
   */
  private List<Cart> data = new ArrayList<>();
  private List<SectionCart> mData = new ArrayList<>();

  /**
   * Holds the last CartList received and stays null until the first non-null update; the pay
   * button reads its total.
   */
  private CartList mCartList;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_cart;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  public void stateError() {
    super.stateError();
    // A pull-to-refresh started from onRefresh must also be finished on error, or its spinner
    // keeps running after a failed load.
    if (mSmartRefreshLayout != null && mSmartRefreshLayout.isRefreshing()) {
      mSmartRefreshLayout.finishRefresh();
    }
  }

  @Override
  public void stateEmpty() {
    super.stateEmpty();
  }

  @Override
  public void stateLoading() {
    super.stateLoading();
    showDialog();
  }

  @Override
  public void stateComplete() {
    if (mSmartRefreshLayout != null && mSmartRefreshLayout.isRefreshing()) {
      mSmartRefreshLayout.finishRefresh();
    }
    dismissDialog();
  }

  public List<SectionCart> getSampleData() {
    List<SectionCart> list = new ArrayList<>();
    return list;
  }

  /**
   * Sets up the list, touch handling, listeners and refresh before the first getCart(true). The
   * result callbacks use the adapter and the bound views, so these must be ready first.
   */
  @Override protected void initEventAndData(Bundle savedInstanceState) {
    initToolbarNav(mToolbar);
    mTitle.setText("购物车");

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // init data
    getSampleData();

    // init adapter
    mAdapter = new CartAdapter(data);

    // 拖动排序和侧划
    mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
    mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
    mItemTouchHelper.attachToRecyclerView(mRecyclerView);

    // Only START swipes are allowed, and each completed one reaches onItemSwiped below.
    mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START);
    mAdapter.enableSwipeItem();
    mAdapter.setOnItemSwipeListener(onItemSwipeListener);

    // set empty view
    mAdapter.setEmptyView(R.layout.view_no_cart, (ViewGroup) mRecyclerView.getParent());

    // set adapter over
    mRecyclerView.setAdapter(mAdapter);

    // Adds a transparent 8dp divider as spacing between cards; dip2px converts that size to pixels
    // for the device density.
    mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
      .colorResId(android.R.color.transparent)
      .size(DensityUtil.dip2px(getContext(), 8))
      .build());

    // A CheckBox toggles before its click listener runs, so isChecked() is already the new state.
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      // position indexes data directly, which holds because the adapter shares that list.
      if (view.getId() == R.id.select_cb) {
        CheckBox checkBox = (CheckBox) view;
        mPresenter.checkedCart(data.get(position).getSkuId(), checkBox.isChecked(), checkBox);
      }
    });

    // A step past the stored count adds the difference, one below it takes it away; the count
    // itself changes only in the success callbacks.
    mAdapter.addOnStepperValueChangeListener((adapter, view, value, position) -> {
      // For example, a stored count of 2 and a stepper value of 3 calls addCart(cart, 3,
      // position), while a value equal to the count calls nothing.
      Cart cart = data.get(position);
      if (value > cart.getNum()) {
        mPresenter.addCart(cart, value, position);
      } else if (value < cart.getNum()) {
        mPresenter.minusCart(cart, value, position);
      }
    });

    mPay.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Checkout is refused with a toast when no cart has loaded, the total is empty, or
        // NumberUtil.add of the total comes to zero.
        if (mCartList == null || StrUtil.isEmpty(mCartList.getTotalPrice())
          || NumberUtil.add(mCartList.getTotalPrice()).doubleValue() == 0) {
          ToastUtil.showShort("请挑选玩具");
          return;
        }

        mPresenter.checkLease();
      }
    });

    // Load-more is off, so only pull-to-refresh reloads, through getCart(false) rather than the
    // initial getCart(true). stateComplete and stateError end its spinner.
    mSmartRefreshLayout.setEnableLoadMore(false);
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getCart(false);
      }
    });

    mPresenter.getCart(true);
  }

  /**
   * A null argument leaves the screen unchanged. A non-empty list refills data, shows the pay bar,
   * and updates the totals and the posted count. An empty or null item list clears data and hides
   * the pay bar, but posts no CartEvent and leaves the amount labels as they were.
   */
  public void updateData(CartList cartList) {
    if (cartList == null) {
      return;
    }

    mCartList = cartList;
    List<Cart> carts = mCartList.getCartList();

    if (carts != null && carts.size() > 0) {
      payView.setVisibility(View.VISIBLE);
      data.clear();
      data.addAll(carts);
      mAdapter.notifyDataSetChanged();
      updateMoney(cartList);
      updateCartNum(cartList);
    } else {
      data.clear();
      mAdapter.notifyDataSetChanged();
      payView.setVisibility(View.GONE);
    }
  }

  /**
   * A null list posts a count of 0, while a negative chosen count posts nothing at all.
   */
  public void updateCartNum(CartList cartList) {
    if (cartList == null) {
      EventBus.getDefault().post(new CartEvent(0));
      return;
    }
    int num = cartList.getChooseTotalNum();
    if (num >= 0) {
      EventBus.getDefault().post(new CartEvent(num));
    }
  }

  public void updateMoney(CartList cartList) {
    if (cartList == null) {
      return;
    }

    // The null check on mPriceTv stands for all three labels, because they are bound and cleared
    // together.
    if (mPriceTv != null) {
      mPriceTv.setText("合计：￥ " + NumberUtil.round(cartList.getTotalPrice(),2));
      mCashTv.setText("押金：￥ " + NumberUtil.round(cartList.getDeposit(),2));
      mRentTv.setText("租金：￥ " + NumberUtil.round(cartList.getRentPrice(),2));
    }
  }

  /**
   * This is the only place a line's count changes after an increase, so notifyItemChanged redraws
   * the row with the confirmed value.
   */
  public void addCartSuccess(Cart cart, int num, int pos) {
    cart.setNum(num);
    mAdapter.notifyItemChanged(pos);
  }

  public void addCartFailure(Cart cart, int num, int pos, String msg) {
    ToastUtil.showShort(msg);
  }

  public void minusCartSuccess(Cart cart, int num, int pos) {
    cart.setNum(num);
    mAdapter.notifyItemChanged(pos);
  }

  public void minusCartFailure(Cart cart, int num, int pos, String msg) {
    ToastUtil.showShort(msg);
  }

  /**
   * An empty message falls back to fixed text, so a failed selection still shows a toast.
   */
  public void checkedCartFailure(String msg) {
    if (StrUtil.isNotEmpty(msg)) {
      ToastUtil.showShort(msg);
    } else {
      ToastUtil.showShort("选择商品失败");
    }
  }

  public void checkLeaseSuccess() {
    toNext(OrderRentVerifyActivity.class, null);
  }

  public void checkLeaseFailure(String msg) {
    if (StrUtil.isEmpty(msg)) {
      msg = "数据异常，请稍后再试";
    }
    ToastUtil.showShort(msg);
  }

  public void calculateMoney(List<Cart> carts) {
    BigDecimal isCheckedMoney = new BigDecimal(0);
    BigDecimal deposit = new BigDecimal(0);
    BigDecimal rent = new BigDecimal(0);

    // 计算金额
    for (Cart cart : carts) {
      // Only checked lines with a positive count add to the sums, each price times its count. For
      // example, rent prices 5 and 3 with counts 2 and 1 sum to 13.
      if (cart.isChecked() && cart.getNum() > 0) {
        deposit = deposit.add(cart.getToy().getDeposit().multiply(new BigDecimal(cart.getNum())));
        rent = rent.add(cart.getToy().getRentPrice().multiply(new BigDecimal(cart.getNum())));
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // A matching request code with RESULT_OK reloads the cart with the same flag as the first
    // load. Other results, and a null presenter, are ignored.
    if (requestCode == 100 && resultCode == RESULT_OK && mPresenter != null) {
      mPresenter.getCart(true);
    }
  }

  /**
   * Of these callbacks only onItemSwiped acts; the others just log or do nothing.
   */
  private OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
    @Override
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
      BaseViewHolder holder = ((BaseViewHolder) viewHolder);
      Logger.d("onItemSwipeStart... pos:" + pos);
    }

    @Override
    public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
      BaseViewHolder holder = ((BaseViewHolder) viewHolder);
      Logger.d("clearView... pos:" + pos);
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
      Logger.d("onItemSwiped... pos:" + pos);
      // The bounds check drops a position outside data. A valid swipe asks for the count to go to
      // 0 through minusCart, reusing the stepper's decrease path and its success and failure
      // callbacks.
      if (data != null && data.size() > pos && pos > -1) {
        Cart cart = data.get(pos);
        int num = cart.getNum();

        mPresenter.minusCart(cart, 0, pos);
      }
    }

    @Override
    public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

    }
  };
}
