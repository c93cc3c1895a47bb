/*
 * Lists the products of an order passed in the launching intent under "orderDetail" and lets the
 * user pick one to review. initEventAndData reads the serialized OrderDetail, builds the
 * RecyclerView around a CommentChooseAdapter over the order's product list, and then wires the
 * item click. A product whose isComment value is 1 only shows a toast. Any other product is sent
 * on, with the order code, to CommentActivity.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.app.R;
import com.welvaria.app.model.OrderDetail;
import com.welvaria.app.model.OrderProduct;
import com.welvaria.app.ui.me.adapter.CommentChooseAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.ToastUtil;

public class CommentChooseActivity extends BaseBackActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    private CommentChooseAdapter mAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    /**
     * Read once from the intent extras; both the adapter's rows and the order code passed onward
     * come from this object.
     */
    private OrderDetail orderDetail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comment_choose;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("选择商品评价");
        initToolbarNav(mToolbar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            orderDetail = (OrderDetail) bundle.getSerializable("orderDetail");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets RecyclerView skip re-measuring itself when items change. Nested
        // scrolling and touch focus are switched off so the list does not take focus or drive a
        // parent's scrolling.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.background)
                .size(2)
                .build());
        mAdapter = new CommentChooseAdapter(orderDetail.getOrderProductVos());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderProduct orderProduct = (OrderProduct) adapter.getItem(position);
                // A value of 1 marks a product as already reviewed, so the tap stops here with a
                // toast and no review screen opens.
                if(orderProduct.getIsComment() == 1){
                    ToastUtil.showShort("您已完成此商品评价");
                    return;
                }
                // The product is passed whole as a Serializable, and the order code is taken from
                // the enclosing order, because the product row alone does not carry it here.
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderProduct", orderProduct);
                bundle.putString("orderCode", orderDetail.getOrder().getOrderCode());
                toNextThenKill(CommentActivity.class, bundle);
            }
        });
    }
}
