/*
 * Backs a product-picker list. initAdapter wires a vertical list, pull-to-refresh and load-more to
 * getSaleProductList. getSaleProductList fetches one page of MomentProduct items by name filter
 * and hands them to the fragment with the refresh and last-page flags. Tapping a product sends its
 * name and sku id to toResult, while the header row from addHeadView calls toResultNull instead.
 * The listeners and getSaleProductList share curPageNum.
 */
package com.welvaria.app.presenter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentProduct;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.moment.ProductFragment;
import com.welvaria.app.ui.moment.adapter.ProductListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;
import com.welvaria.common.widget.record.utils.UIUtils;

import javax.inject.Inject;

public class ProductPresenter extends BasePresenter<ProductFragment> {

    /**
     * Starts at 0. getSaleProductList sets it to the page it asks for, so a load-more after page 1
     * requests page 2.
     */
    private int curPageNum;
    /**
     * Created by the first initAdapter call. addHeadView and the request callback both use it, so
     * initAdapter must run first.
     */
    private ProductListAdapter mAdapter;
    /**
     * Holds the most recent header built by addHeadView.
     */
    private View mHeaderView = null;

    @Inject
    public ProductPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView rv_result, SmartRefreshLayout rl_refresh) {
        if (mAdapter == null)
            mAdapter = new ProductListAdapter(null);

        // The fragment's activity supplies the context for the layout manager, the divider and the
        // density conversion.
        rv_result.setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) rv_result.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_result.setAdapter(mAdapter);
        // Puts a 1 dp divider in the bg_main color between the rows.
        rv_result.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView.getActivity())
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView.getActivity(), 1)).build());

        rl_refresh.setOnRefreshListener(refreshLayout -> {
            curPageNum = 1;
            // Refresh restarts at page 1 with an empty name filter.
            getSaleProductList(true, curPageNum, "");
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // The page only advances when the adapter reports load-more as enabled. Load-more also
            // sends an empty name filter.
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum++;
                getSaleProductList(false, curPageNum, "");
            }
        }, rv_result);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked product's name and sku id go to the fragment's toResult.
                MomentProduct momentProduct = (MomentProduct) adapter.getData().get(position);
                mView.toResult(momentProduct.getProductName(), momentProduct.getSkuId());
            }
        });

    }

    public void addHeadView() {

        mHeaderView = LayoutInflater.from(mView.getActivity()).inflate(R.layout.item_create_topic,
                null);
        // The header reuses the create-topic layout. Its title is hidden and the create-topic row
        // is shown as a no-product option.
        LinearLayout linearLayout = mHeaderView.findViewById(R.id.layout_create_topic);
        TextView tv_result = mHeaderView.findViewById(R.id.tv_create_topic);
        TextView tv_head_tip = mHeaderView.findViewById(R.id.tv_title);

        tv_head_tip.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);

        Drawable drawable = UIUtils.getResources().getDrawable(R.drawable.ic_none);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are first set
        // to its minimum size; without them the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_result.setCompoundDrawables(drawable, null, null, null);
        tv_result.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
        tv_result.setText("不选择商品");
        // Uses 10 dp of padding on every side, the same as the gap between the icon and the text.
        tv_result.setPadding(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10),
                ConvertUtils.dp2px(10));
        tv_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing the header calls toResultNull rather than passing any product.
                mView.toResultNull();
            }
        });

        mAdapter.addHeaderView(mHeaderView);


    }

    /**
     * 获取在售商品列表
     *
     * @param skuNameLike 商品名称
     */
    public void getSaleProductList(final boolean isRefresh, int page, String skuNameLike) {
        // The page is recorded before the request is sent, so it changes even if the request
        // fails.
        curPageNum = page;
        addSubscribe(mHttpHelper.getMomentProduct(skuNameLike, page)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MomentProduct>>>(mView, isRefresh) {
                    @Override
                    public void onNext(Result<Page<MomentProduct>> result) {
                        if (result.isSuccess()) {
                            // Passes the page's isLastPage flag along with the list. A result that
                            // is not successful reaches no view method.
                            mView.updateData(result.getData().getList(), isRefresh, mAdapter, result.getData().isLastPage());
                        }
                    }
                }));
    }
}
