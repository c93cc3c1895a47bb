/*
 * Drives a report screen: initAdapter wires a single-choice list of reasons into a RecyclerView,
 * addReportData fills it with eight fixed reasons typed 1 to 8, and report posts the chosen values
 * to the server. Tapping a row leaves it as the only checked one and passes its type to the view
 * through setReportType. initAdapter has to run before addReportData, because addReportData calls
 * setNewData on the adapter that initAdapter creates. A successful report shows the server message
 * and closes the screen.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.moment.NoteReportActivity;
import com.welvaria.app.ui.moment.adapter.NoteReportAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class NoteReportPresenter extends BasePresenter<NoteReportActivity> {

    @Inject
    public NoteReportPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * Created once by initAdapter and reused on later calls; addReportData and the row click
     * listener both work on this same instance.
     */
    private NoteReportAdapter mAdapter;
    private int curPageNum;

    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        if (mAdapter == null) {
            // Starts with no data; the rows arrive later through addReportData.
            mAdapter = new NoteReportAdapter(null);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mView));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The empty placeholder is attached to the RecyclerView's parent, so the cast relies on
        // that parent being a ViewGroup.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.divider_color)
                .size(DensityUtil.dip2px(mView, 1)).build()
        );
        // Paging is switched off on both the refresh layout and the adapter, since the list is
        // filled once by addReportData and never paged.
        refreshLayout.setEnableLoadMore(false);
        mAdapter.setEnableLoadMore(false);

        //子View的点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });

        // Single choice: the tapped row is set checked, every other row cleared, then the whole
        // list redrawn. For example, tapping position 2 of the eight rows leaves only the type 3
        // row checked and sends 3 to the view.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<NoteReportAdapter.ReportBean> list = adapter.getData();

            ((NoteReportAdapter.ReportBean) list.get(position)).setCheck(true);
            for (int i = 0, size = list.size(); i < size; i++) {
                if (i == position) {
                    ((NoteReportAdapter.ReportBean) list.get(position)).setCheck(true);
                } else {
                    ((NoteReportAdapter.ReportBean) list.get(i)).setCheck(false);
                }
            }
            // A full refresh is used so that the previously checked row is redrawn as cleared too,
            // not just the tapped one.
            mAdapter.notifyDataSetChanged();

            mView.setReportType(((NoteReportAdapter.ReportBean) list.get(position)).type);
        });
    }

    /**
     * Each row holds a label, an initial checked flag and a type code; only the first row, type 1,
     * starts checked, so a choice is marked before any tap.
     */
    public void addReportData() {
        List<NoteReportAdapter.ReportBean> list = new ArrayList<>();
        list.add(new NoteReportAdapter.ReportBean("广告类容", true, 1));
        list.add(new NoteReportAdapter.ReportBean("搬运抄袭", false, 2));
        list.add(new NoteReportAdapter.ReportBean("不友善类容", false, 3));
        list.add(new NoteReportAdapter.ReportBean("造假，伪科学", false, 4));
        list.add(new NoteReportAdapter.ReportBean("虚假互动数据", false, 5));
        list.add(new NoteReportAdapter.ReportBean("色情低俗", false, 6));
        list.add(new NoteReportAdapter.ReportBean("违法犯规", false, 7));
        list.add(new NoteReportAdapter.ReportBean("其他", false, 8));
        // Replaces whatever the adapter held, so calling this twice still leaves one set of eight
        // rows.
        mAdapter.setNewData(list);
    }

    /**
     * The three ints are sent as named values in one map under the keys reportId, reason and type.
     */
    public void report(int reportId, int reason, int type) {
        Map<String, Object> params = new WeakHashMap<>();
        params.put("reportId",reportId);
        params.put("reason",reason);
        params.put("type",type);
        addSubscribe(mHttpHelper.noteReport(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView,true){
                    @Override
                    public void onNext(Result result) {
                        // Both branches show the server's message; only a successful result also
                        // finishes the screen.
                        if (result.isSuccess()) {
                            ToastUtil.showShort(result.getMessage());
                            mView.finish();
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                })
        );
    }
}
