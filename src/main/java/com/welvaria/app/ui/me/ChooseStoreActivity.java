/*
 * Lets the user pick one store from a list and returns it to the caller. The list starts empty,
 * and the presenter's getStoreList fills it through setNewData. Tapping a child view in a row
 * records that row as the choice and asks the adapter to move the check mark there. The right-hand
 * "完成" button returns the recorded row under "data" with RESULT_OK and closes the screen.
 */
package com.welvaria.app.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.app.R;
import com.welvaria.app.model.StoreList;
import com.welvaria.app.presenter.ChooseStorePresenter;
import com.welvaria.app.ui.me.adapter.StoreNameAdapter;
import com.welvaria.base.BaseBackActivity;

import java.util.List;

/**
 * 选择门店
 */
public class ChooseStoreActivity extends BaseBackActivity<ChooseStorePresenter> {
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_right)
    TextView tvRight;
    StoreNameAdapter storeNameAdapter;
    /**
     * Last tapped row. It stays null until a row child is tapped; if the button is pressed before
     * that, the result carries a null "data".
     */
    private StoreList.StationListBean storeData;
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("选择门店");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ColorUtils.getColor(R.color.font_red_main));
        tvRight.setText("完成");
        initToolbarNav(mToolbar);
        // Null data lets the adapter start with no rows until setNewData arrives.
        storeNameAdapter = new StoreNameAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(linearLayoutManager);
        recycle_view.setAdapter(storeNameAdapter);
        storeNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<StoreList.StationListBean> data = adapter.getData();
                // The choice is recorded even when the row is already checked, so a repeat tap
                // keeps the same selection.
                storeData = data.get(position);
                // Only an unchecked row triggers notifyCb, so a tap on the row that is already
                // selected does not redraw the check marks.
                if (!data.get(position).isCheck()) {
                    storeNameAdapter.notifyCb(position, data);
                }
            }
        });
        mPresenter.getStoreList();
    }

    public void setNewData(List<StoreList.StationListBean> nocellList) {
        storeNameAdapter.setNewData(nocellList);
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // putSerializable requires StationListBean to be Serializable.
        bundle.putSerializable("data", storeData);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();

    }
}
