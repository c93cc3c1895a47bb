/*
 * Shows one order's details as a stack of section adapters inside a single RecyclerView, above a
 * bottom bar whose two buttons change with the order status. initEventAndData reads the Order and
 * a type from the intent extras, builds the adapter list, then asks the presenter for the detail.
 * updateData fills every section and sets up the bottom bar from the returned status. Button
 * clicks either go back to the presenter (cancel, return) or open other screens, and returnToySuc
 * and returnToyFail then update the return button. The progress dialog is driven by the state
 * callbacks.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.OrderDetail;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.presenter.OrderDetailPresenter;
import com.welvaria.app.ui.me.adapter.VODAddressAdapter;
import com.welvaria.app.ui.me.adapter.VODOrderAdapter;
import com.welvaria.app.ui.me.adapter.VODPhotoAdapter;
import com.welvaria.app.ui.me.adapter.VODPriceAdapter;
import com.welvaria.app.ui.me.adapter.VODStepAdapter;
import com.welvaria.app.ui.me.adapter.VODTitleAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.base.IBaseView;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CancelDialog;
import com.welvaria.common.widget.IDialogClick;

import java.util.LinkedList;
import java.util.List;

public class OrderDetailActivity extends BaseBackActivity<OrderDetailPresenter> implements IBaseView {
    /**
     * Section adapters in display order; the whole list goes to the DelegateAdapter, so the order
     * here is the on-screen order.
     */
    private List<DelegateAdapter.Adapter>  mAdapters          = new LinkedList<>();
    @BindView(R.id.toolbar_title)
    TextView                    toolbarTitle;
    @BindView(R.id.recycle_view)
    RecyclerView                recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout          refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar                     toolbar;
    @BindView(R.id.tv_return)
    TextView                    tvReturn;
    @BindView(R.id.tv_comm)
    TextView                    tvComm;
    @BindView(R.id.frame_bottom)
    LinearLayout                frameBottom;
    /**
     * Filled by initVLayout; the same adapter instances receive data later in updateData.
     */
    private DelegateAdapter     delegateAdapter;
    private VODStepAdapter      stepAdapter;
    private VODAddressAdapter   addressAdapter;
    private VODOrderAdapter     orderAdapter;
    private VODTitleAdapter     titleAdapter;
    private VODPriceAdapter     priceAdapter;
    private VODPhotoAdapter     photoAdapter;
    /**
     * Order from the "order" extra; its code drives the detail request and the cancel, pay and
     * return actions.
     */
    private Order               mOrder;
    /**
     * Shared by the pay prompt and the return-method prompt, so it holds whichever dialog was last
     * assigned.
     */
    private CancelDialog        mCancelDialog;
    /**
     * Value of the "type" extra, or 0 when it is absent; 4 leaves the step section out of the
     * list.
     */
    private int                 type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbar();

        // The "order" extra must be present, because the detail request below calls getOrderCode
        // on it.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mOrder = (Order) bundle.getSerializable("order");
            type = bundle.getInt("type");
        }
        // type decides which adapters are shown, so it is read first
        initVLayout();
        mPresenter.getOrderDetail(mOrder.getOrderCode());
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("订单详情");

    }


    private void initVLayout() {
        // The presenter prepares the RecyclerView and returns the DelegateAdapter that the
        // sections are attached to.
        delegateAdapter = mPresenter.initRecyclerView(recycleView);
        stepAdapter = new VODStepAdapter(this);
        addressAdapter = new VODAddressAdapter(this);
        orderAdapter = new VODOrderAdapter(this);
        titleAdapter = new VODTitleAdapter(this);
        priceAdapter = new VODPriceAdapter(this);
        photoAdapter = new VODPhotoAdapter(this);
        // For type 4 the list holds five sections; for any other type it holds six, with the step
        // section first.
        if(type!=4) {
            mAdapters.add(stepAdapter);
        }
        mAdapters.add(addressAdapter);
        mAdapters.add(photoAdapter);
        mAdapters.add(titleAdapter);
        mAdapters.add(orderAdapter);
        mAdapters.add(priceAdapter);
        delegateAdapter.setAdapters(mAdapters);
    }

    /**
     * Called with the fetched detail: it pushes data to the section adapters, redraws once, then
     * picks a bottom-bar setup from the order status. Each branch only touches the views it names,
     * so text, visibility, enabled state and listeners set by an earlier call remain. A status
     * that matches no branch leaves the bar as it was.
     */
    public void updateData(OrderDetail orderDetail) {
        // The order's image field is turned into a list of strings by GsonUtil for the photo
        // section.
        List<String> orderImg = GsonUtil.toList(orderDetail.getOrder().getOrderImg());
        photoAdapter.setData(orderImg);
        // The step section is filled even when type 4 kept it out of the list.
        stepAdapter.setData(orderDetail.getOrder().getOrderStatus());
        addressAdapter.setData(orderDetail.getOrder().getOrderCode(), orderDetail.getOrderAddress(), orderDetail.getPickStoreVo());
        orderAdapter.setData(orderDetail.getOrderProductVos());
        priceAdapter.setData(orderDetail.getOrder());
        // A single notify after all setters redraws every section together.
        delegateAdapter.notifyDataSetChanged();
        //隐藏底部布局
        int status = orderDetail.getOrder().getOrderStatus();

        // These two statuses, and 102 and 103 further down, hide the whole bar.
        if (status == 1021 || status == 1022) {
            frameBottom.setVisibility(View.GONE);
        } else if (status == 105) {
            // Status 105 shows only tvReturn: it reads as commented, or, when not yet commented,
            // it opens the comment screen.
            frameBottom.setVisibility(View.VISIBLE);
            tvComm.setVisibility(View.INVISIBLE);
            if(orderDetail.isComment()){
                tvReturn.setText("已评价");
            }else {
                tvReturn.setText("待评价");
                tvReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderDetail == null||orderDetail.getOrderProductVos() == null) {
                            ToastUtil.showShort("没有找到商品！");
                        } else {
                            String cusId = "";
                            // The "obj" extra stays empty unless the store type is 1 and a
                            // deliverer is attached, in which case it carries the deliverer's id.
                            if (orderDetail.getOrder().getStoreType() == 1 && orderDetail.getDeliverEntity() != null) {
                                cusId = orderDetail.getDeliverEntity().getId();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("obj", cusId);
                            bundle.putString("orderId", orderDetail.getOrder().getOrderId());
                            toNextThenKill(CommentActivity.class, bundle);
                            frameBottom.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

        } else if (status == 101) {
            // Status 101: tvComm cancels the order through the presenter, while tvReturn asks for
            // confirmation first. Only on confirm does it open PayActivity with the order's code
            // and total amount.
            frameBottom.setVisibility(View.VISIBLE);
            tvComm.setText("取消订单");
            tvReturn.setText("去支付");
            tvComm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.cancelOrder(mOrder);
                }
            });
            tvReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on the first click and reused on later ones.
                    if (null == mCancelDialog) {
                        mCancelDialog = new CancelDialog(OrderDetailActivity.this, "", "确定取消支付吗吗?", new IDialogClick() {
                            @Override
                            public void confirmClickCallback() {
                                OrderResp orderResp = new OrderResp();
                                orderResp.setOrderCode(mOrder.getOrderCode());
                                orderResp.setOrderAmount(mOrder.getTotalAmount());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("order", orderResp);
                                bundle.putInt("type", 4);
                                toNext(PayActivity.class, bundle);
                            }

                            @Override
                            public void cancelClickCallBack() {

                            }
                        });
                    }
                    mCancelDialog.show();
                }
            });
        }else if(status == 1031||status == 104){
            // Both buttons show: tvComm handles commenting as in status 105, and tvReturn asks how
            // the order should be returned.
            frameBottom.setVisibility(View.VISIBLE);
            if(orderDetail.isComment()){
                tvComm.setText("已评价");
            }else {
                tvComm.setText("待评价");
                tvComm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderDetail == null||orderDetail.getOrderProductVos() == null) {
                            ToastUtil.showShort("没有找到商品！");
                        } else {
                            String cusId = "";
                            if (orderDetail.getOrder().getStoreType() == 1 && orderDetail.getDeliverEntity() != null) {
                                cusId = orderDetail.getDeliverEntity().getId();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("obj", cusId);
                            bundle.putString("orderId", orderDetail.getOrder().getOrderId());
                            toNextThenKill(CommentActivity.class, bundle);
                        }
                    }
                });
            }
            tvReturn.setVisibility(View.VISIBLE);
            tvReturn.setText("归还");
            tvReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens when the order has no code.
                    if (null == orderDetail || null == mOrder.getOrderCode()) {
                        return;
                    }
                    // A new dialog is built on every click and replaces the shared field. The
                    // confirm callback requests return mode 2 and the cancel callback mode 1, both
                    // for the same order code.
                    mCancelDialog = new CancelDialog(OrderDetailActivity.this, "", "请选择您的归还方式？","上门回收","到店归还",new IDialogClick() {
                        @Override
                        public void confirmClickCallback() {
                            mPresenter.returnOrder(mOrder.getOrderCode(),2);
                        }
                        @Override
                        public void cancelClickCallBack() {
                            mPresenter.returnOrder(mOrder.getOrderCode(),1);
                        }
                    });
                    mCancelDialog.show();
                }
            });
        } else if (status == 10411 || status == 1041 || status == 1042) {
            // These statuses show the return button disabled with the in-progress label, the same
            // state that returnToySuc sets.
            frameBottom.setVisibility(View.VISIBLE);
            tvReturn.setEnabled(false);
            tvReturn.setText("归还中");
        }else if (status == 102 || status == 103) {
            frameBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Marks the return as in progress; the disabled view no longer passes clicks to its listener.
     */
    public void returnToySuc(){
        ToastUtil.showShort("归还成功");
        tvReturn.setEnabled(false);
        tvReturn.setText("归还中");
    }

    /**
     * Re-enables the return button with its normal label; any listener set earlier in updateData
     * is still attached.
     */
    public void returnToyFail(){
        ToastUtil.showShort("归还失败");
        tvReturn.setEnabled(true);
        tvReturn.setText("归还");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * Loading shows the progress dialog, and error, error message and completion each dismiss it.
     */
    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        dismissDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_order_detail;
    }
}
