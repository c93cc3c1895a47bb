/*
 * Bottom popup that shows membership cards in one horizontal list and icon configs in another, and
 * lets the user pick a card and go on to purchase verification. Tapping a card marks it through
 * the card adapter and stores it in member. The buy button reads member, so the two listeners
 * share that field. If no card is chosen, the button only shows a toast; otherwise it sends the
 * card and the store to VipBuyVerifyActivity and closes the popup.
 */
package com.welvaria.app.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.app.R;
import com.welvaria.app.model.IconConfig;
import com.welvaria.app.model.Member;
import com.welvaria.app.ui.store.adapter.VipConfigAdapter;
import com.welvaria.app.ui.store.adapter.VipPopAdapter;
import com.welvaria.app.ui.vip.VipBuyVerifyActivity;
import com.welvaria.common.thirdlib.divider.VerticalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * description ：VIP列表详情弹框
 */
public class VipPopWindow extends BasePopupWindow {
    private RecyclerView recyclerView;
    private VipPopAdapter adapter;
    private VipConfigAdapter configAdapter;
    /**
     * The card last tapped; it stays null until the first tap, and while it is null the buy button
     * does not proceed.
     */
    private Member.MemberCardVoList member;
    private RecyclerView rvConfig;
    private List<IconConfig> configList;
    private Button btn;
    /**
     * Supplies both the card list and the store that is sent on purchase.
     */
    private Member list;

    public VipPopWindow(Activity context, Member list, List<IconConfig> configList) {
        super(context);
        this.setPopupGravity(Gravity.BOTTOM);
        this.list = list;
        this.configList = configList;
        recyclerView = findViewById(R.id.rv_list);
        rvConfig = findViewById(R.id.rv_config);
        btn = findViewById(R.id.btn_buy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VipPopAdapter(list.getListBean());
        recyclerView.setAdapter(adapter);
        // Card spacing is 10dp converted to pixels, so the gaps scale with screen density.
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).colorResId(R.color.transparent).size(DensityUtil.dip2px(context, 10)).build());


        LinearLayoutManager linearLayoutManagerConfig = new LinearLayoutManager(context);
        linearLayoutManagerConfig.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvConfig.setLayoutManager(linearLayoutManagerConfig);
        configAdapter = new VipConfigAdapter(configList);
        rvConfig.setAdapter(configAdapter);
        // The config spacing value 5 is passed without dip2px, unlike the card list.
        rvConfig.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).colorResId(R.color.transparent).size(5).build());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Member.MemberCardVoList baseBean = (Member.MemberCardVoList) adapter.getData().get(position);
                // notifyCb runs only for an unchecked card, so tapping the selected card again
                // does not re-notify, but member is still reassigned below.
                if (!baseBean.isCheck()) {
                    VipPopWindow.this.adapter.notifyCb(position);
                }
                member = baseBean;
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (member == null) {
                    // The toast asks the user to choose a membership card.
                    ToastUtil.showShort("请选择一张会员卡");
                    return;
                }

                Bundle bundle = new Bundle();
                // Both values go in as Serializable extras under the keys member and store, and
                // the receiving activity reads them by those keys.
                bundle.putSerializable("member", member);
                bundle.putSerializable("store", list.getStoreVo());
                Intent intent = new Intent(context, VipBuyVerifyActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                VipPopWindow.this.dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_vip);
    }

    /**
     * 自定义动画
     */
    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in vertically from offset 1 to 0 over 500 ms; the dismiss animation runs the same
        // path in reverse.
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

}
