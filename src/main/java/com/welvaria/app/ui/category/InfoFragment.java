/*
 * Shows one Toy's summary above a list of Detail rows. initEventAndData inflates a header, finds
 * its banner and text views by hand, reads the Toy from the "toy" argument, and installs a
 * DetailAdapter with that header on the RecyclerView. It also sets up how the banner loads images.
 * It then fills the header from the argument Toy through updateInfo and asks the injected
 * presenter for info on the toy's SKU. updateInfo can be called again with another Toy; each call
 * overwrites the texts and, when images exist, replaces the banner images.
 */
package com.welvaria.app.ui.category;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.app.model.Detail;
import com.welvaria.app.model.Toy;
import com.welvaria.app.presenter.InfoPresenter;
import com.welvaria.app.ui.category.adapter.DetailAdapter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.thirdlib.banner.Banner;
import com.welvaria.common.thirdlib.banner.loader.ImageLoader;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseFragment<InfoPresenter> {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private DetailAdapter mDetailAdapter;
    private List<Detail> data = new ArrayList<>();

    /**
     * The header and the fields below are set by findViewById in initEventAndData, not by view
     * binding, so they stay null until that method runs.
     */
    View mHeaderView;
    private Toy toy;

    Banner mBanner;
    TextView mNameTv;
    TextView mAgeTv;
    TextView mSizeTv;
    TextView mSalePriceTv;
    TextView mRentPriceTv;
    TextView mOriginalPriceTv;

    public static InfoFragment newInstance(Toy toy) {
        Bundle args = new Bundle();
        args.putSerializable("toy", toy);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_category_info;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Inflated with no parent, so the layout_* attributes on the header layout's root are not
        // applied; the adapter then attaches the view as its header.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_category_info_header, null);
        mBanner = mHeaderView.findViewById(R.id.banner);
        mNameTv = mHeaderView.findViewById(R.id.name_tv);
        mSizeTv = mHeaderView.findViewById(R.id.size_tv);
        mAgeTv = mHeaderView.findViewById(R.id.age_tv);
        mSalePriceTv = mHeaderView.findViewById(R.id.sale_price_tv);
        mRentPriceTv = mHeaderView.findViewById(R.id.rent_price_tv);
        mOriginalPriceTv = mHeaderView.findViewById(R.id.original_price_tv);
        toy = (Toy) getArguments().getSerializable("toy");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDetailAdapter = new DetailAdapter(data);
        mDetailAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mDetailAdapter);
        // banner style and indicator gravity codes
        mBanner.setBannerStyle(2);
        mBanner.setIndicatorGravity(7);
        mBanner.isAutoPlay(false);
        mBanner.isRecycle(false);

        // Each banner path is loaded with Glide, which shows ic_no_image while it loads and scales
        // the result with fitCenter.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideApp.with(InfoFragment.this.getFragment())
                        .load(path)
                        .placeholder(R.drawable.ic_no_image)
                        .fitCenter()
                        .into(imageView);
            }
        });
        // The argument data is shown at once; the presenter request for the same SKU follows.
        updateInfo(toy);
        mPresenter.getToyInfo(toy.getSkuId());
    }

    public void updateInfo(Toy toy){
        mNameTv.setText(toy.getProductName());
        // An empty size hides the view with GONE, so no blank slot is left. A non-empty size sets
        // it visible again, because an earlier call may have hidden it.
        if (StrUtil.isNotEmpty(toy.getSizeName())){
            mSizeTv.setText(toy.getSizeName());
            mSizeTv.setVisibility(View.VISIBLE);
        }else {
            mSizeTv.setVisibility(View.GONE);
        }

        mSalePriceTv.setText("￥"+ NumberUtil.roundStr(toy.getSalePrice(), 2));
        mRentPriceTv.setText("￥"+ NumberUtil.roundStr(toy.getRentPrice(), 2)+"/天");
        mOriginalPriceTv.setText("吊牌价: ￥"+ NumberUtil.roundStr(toy.getMarketPrice(), 2));
        // Adds strike-through to the flags already on this paint.
        mOriginalPriceTv.getPaint().setFlags(mOriginalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        List<Toy.SkuImgVosBean> skuImgVos = toy.getSkuImgVos();
        // With no images, setImages and start are skipped, so a repeated call leaves the banner
        // showing whatever it had before.
        if (skuImgVos != null && skuImgVos.size()>0){
            List<String> imgs = new ArrayList<>();
            for (int i = 0; i < skuImgVos.size(); i++) {
                imgs.add(skuImgVos.get(i).getImgUrl());
            }
            mBanner.setImages(imgs);
            mBanner.start();
        }
    }

}
