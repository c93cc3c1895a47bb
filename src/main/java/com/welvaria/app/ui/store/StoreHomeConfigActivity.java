/*
 * Shows a store's configured home page: the store name as the title, an image banner, and a
 * two-column staggered grid of products. All content comes from the StoreHomeConfig passed in the
 * intent extras under "data". Without it, the title and banner are left unset and the grid gets an
 * empty list, which shows the empty view. Tapping a product opens ToyDetailsActivity. Tapping a
 * child view in a row either adds the item to the cart or toggles its favourite through the
 * injected presenter. updateFavorStatus sets an item's favourite flag and redraws its row.
 */
package com.welvaria.app.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.app.R;
import com.welvaria.app.model.StoreDetails;
import com.welvaria.app.model.StoreHomeConfig;
import com.welvaria.app.presenter.StoreHomeConfigPresenter;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.store.adapter.ToyListAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.ObjectUtil;
import com.welvaria.common.widget.CustomLoadMoreView;
import com.welvaria.common.widget.RoundImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义装修门店主页
 */
public class StoreHomeConfigActivity extends BaseBackActivity<StoreHomeConfigPresenter> {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ToyListAdapter mAdapter;
    private int curNum = 1;
    /**
     * Stays 0 unless the config supplies a store id. It is sent with every detail, cart and
     * favourite request.
     */
    private int storeId = 0;
    private StoreHomeConfig data; // 首页数据配置
    /**
     * Index of the last row whose child view was clicked.
     */
    private int cbPosition;  //cb选中位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from this activity's window; a missing id
        // throws.
        ButterKnife.bind(this);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_home_config;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getSerializable returns null when the key is absent; an object of another type would
            // fail the cast.
            data = (StoreHomeConfig) bundle.getSerializable("data");
            if (data != null) {
                toolbarTitle.setText(data.getStoreName());
                storeId = data.getStoreId();
            }
        }
        // Passing an empty list when there is no data lets the adapter be built anyway and show
        // its empty view.
        initAdapter(data != null ? data.getProductList() : new ArrayList<StoreDetails.ListBean>());
        if (data != null) {
            setBanner(data.getImgEntityList());
        }
    }

    /**
     * The click handler and the pages share the same images list, so a page position indexes
     * straight into it. A page whose link fails ObjectUtil.isNotNull does nothing when tapped.
     */
    public void setBanner(final List<StoreHomeConfig.ImgEntityListBean> images) {
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (ObjectUtil.isNotNull(images.get(position).getLinkUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", images.get(position).getLinkUrl());
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mMZBanner.setPages(images, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    private void initAdapter(List<StoreDetails.ListBean> list) {
        // The adapter is built only once, so a later call keeps the first list and only
        // re-attaches the listeners.
        if (mAdapter == null) {
            mAdapter = new ToyListAdapter(list);
        }
        rvList.setAdapter(mAdapter);
        // Two columns laid out top to bottom; item heights may differ per column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(staggeredGridLayoutManager);
        // The empty view is inflated against the RecyclerView's parent.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) rvList.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoreDetails.ListBean datasBean = (StoreDetails.ListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // Concatenation sends the sku id as a string, for example 1024 becomes "1024".
            bundle.putString("skuId", datasBean.getSkuId() + "");
            bundle.putInt("storeId", storeId);
            toNext(ToyDetailsActivity.class, bundle);
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cbPosition = position;
                StoreDetails.ListBean item = (StoreDetails.ListBean) adapter.getData().get(position);
                // For example, stock 3 adds to the cart. With stock 0 and isFav 1 the presenter is
                // asked for favour 0; with any other isFav value it is asked for 1.
                if (item.getStockNum() > 0) {   //库存数大于0 加入购物车,否则加入收藏
                    mPresenter.addCart(item.getSkuId(), storeId, item);
                } else {
                    mPresenter.doFavor(item.getSkuId() + "", item.getIsFav() == 1 ? 0 : 1, storeId, item);
                }
            }
        });
    }

    /**
     * 修改收藏状态
     */
    public void updateFavorStatus(int favor, StoreDetails.ListBean listBean) {
        // Changes the item in place and redraws only the row that holds it.
        listBean.setIsFav(favor);
        // indexOf compares with equals against the adapter's current data. If the item is no
        // longer there, the flag is still set but no row is redrawn.
        int position = mAdapter.getData().indexOf(listBean);
        if (position >= 0) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void initInject() {
        // The activity component's inject fills mPresenter before the presenter is used for cart
        // and favourite calls.
        getActivityComponent().inject(this);
    }

    /**
     * Builds and fills one banner page: createView inflates banner_item and keeps its image view.
     * onBind loads the entry's image URL into it, with ic_no_image while loading and on failure.
     */
    public static class BannerViewHolder implements MZViewHolder<StoreHomeConfig.ImgEntityListBean> {
        private RoundImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (RoundImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, StoreHomeConfig.ImgEntityListBean data) {
            // 数据绑定
            GlideApp.with(context)
                    .load(data.getImgUrl())
                    .placeholder(R.drawable.ic_no_image)
                    .error(R.drawable.ic_no_image)
                    .fitCenter()
                    .into(mImageView);

        }
    }
}
