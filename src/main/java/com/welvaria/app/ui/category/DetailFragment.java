/*
 * Shows a vertical list of Detail rows for one Toy. newInstance stores the Toy in the arguments
 * under "toy", initView reads it back, and initEventAndData wires a DetailAdapter over the data
 * list to the RecyclerView. It then asks the injected presenter for the description of that toy's
 * SKU.
 */
package com.welvaria.app.ui.category;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.app.model.Detail;
import com.welvaria.app.model.Toy;
import com.welvaria.app.presenter.DetailPresenter;
import com.welvaria.app.ui.category.adapter.DetailAdapter;
import com.welvaria.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment<DetailPresenter> {
    private List<Detail> data = new ArrayList<>();
    private DetailAdapter mDetailAdapter;
    private Toy toy;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    /**
     * The "toy" key here must match the one read in initView; if either side changes alone, toy is
     * left null.
     */
    public static DetailFragment newInstance(Toy toy) {
        Bundle args = new Bundle();
        args.putSerializable("toy", toy);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toy = (Toy) getArguments().getSerializable("toy");
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDetailAdapter = new DetailAdapter(data);
        mRecyclerView.setAdapter(mDetailAdapter);
        // Uses the toy set in initView, the only place it is assigned; if initView has not run
        // first, this call fails on null.
        mPresenter.getToyDesc(toy.getSkuId());
    }
}
