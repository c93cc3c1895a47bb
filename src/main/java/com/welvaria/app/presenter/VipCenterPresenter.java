/*
 * Backs the VIP center screen. initAdapter sets up a horizontal list of icon configs.
 * getMemberList fetches the member for a position and then chains to getMemberIconConfig(Member),
 * which fills that list and hands the member and configs to the view together. getMrp fetches the
 * member rule page and passes its id to the view. initAdapter must run before
 * getMemberIconConfig(Member) succeeds, because that callback writes into configAdapter.
 */
package com.welvaria.app.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvaria.app.R;
import com.welvaria.app.model.IconConfig;
import com.welvaria.app.model.Member;
import com.welvaria.app.model.MemberRulePage;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.store.adapter.VipConfigAdapter;
import com.welvaria.app.ui.vip.VipCenterActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.VerticalDividerItemDecoration;
import com.welvaria.common.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class VipCenterPresenter extends BasePresenter<VipCenterActivity> {
    /**
     * Created by initAdapter. It is null until then.
     */
    private VipConfigAdapter configAdapter;

    @Inject
    public VipCenterPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mView);
        // Items are laid out side by side rather than stacked.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        configAdapter = new VipConfigAdapter(null);
        recyclerView.setAdapter(configAdapter);
        // The gap between items is 5, passed without any dp conversion, and drawn in a transparent
        // colour, so it acts as spacing only.
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.transparent)
                .size(5)
                .build());
    }

    public void getMemberIconConfig() {
        addSubscribe(mHttpHelper.getMemberIconConfig()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<IconConfig>>>(mView) {
                    @Override
                    public void onNext(Result<List<IconConfig>> listResult) {
                        listResult.isSuccess();
                    }
                }));
    }

    /**
     * The position is sent as the request argument. On success, the member is passed on so the
     * view receives it together with the icon config.
     */
    public void getMemberList(int position) {
        addSubscribe(mHttpHelper.getMemberList(position)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Member>>(mView, false) {
                    @Override
                    public void onNext(Result<Member> memberResult) {
                        if (memberResult.isSuccess()) {
                            getMemberIconConfig(memberResult.getData());
                        }
                    }
                }));
    }

    public void getMemberIconConfig(Member member) {
        addSubscribe(mHttpHelper.getMemberIconConfig()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<IconConfig>>>(mView) {
                    @Override
                    public void onNext(Result<List<IconConfig>> listResult) {
                        if (listResult.isSuccess()) {
                            // The adapter receives the list before the view is told, so the list
                            // is already filled when setConfigList runs.
                            configAdapter.setNewData(listResult.getData());
                            mView.setConfigList(member,listResult.getData());
                        }
                    }
                }));
    }

    public void getMrp() {
        addSubscribe(mHttpHelper.getMrp()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<MemberRulePage>>(mView) {
                    @Override
                    public void onNext(Result<MemberRulePage> memberRulePageResult) {
                        if (memberRulePageResult.isSuccess()) {
                            // Only the rule page's id reaches the view.
                            mView.getCmsUrl(memberRulePageResult.getData().getId());
                        }
                    }
                }));
    }
}
