/*
 * Shows a feed of nearby moments with pull-to-refresh and paging, plus a horizontal strip of
 * topics. On start-up the presenter sets up adapters for both lists and loads the topics. The
 * fragment then asks for location permissions, takes one high-accuracy location fix and requests
 * the nearby list for those coordinates. Because the presenter owns the feed adapter, updateData
 * receives that adapter and the refresh flag as arguments. A loading dialog covers the permission
 * and location steps and presenter loading, and every outcome dismisses it. Taps lead to a topic
 * home or to photo or video details.
 */
package com.welvaria.app.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClientOption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.presenter.MomentNearbyPresenter;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.app.ui.moment.TopicHomeActivity;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.location.AMapRxHelper;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;

public class NearbyFragment extends BaseFragment<MomentNearbyPresenter> {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rv;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    /**
     * Binding made in onCreateView and released in onDestroyView; after release the bound view
     * fields are null.
     */
    Unbinder unbinder;

    public static NearbyFragment newInstance() {
        Bundle args = new Bundle();
        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields to the view returned by the base class, before initEventAndData
        // uses rv, refresh and rvTopic.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The feed adapter must exist before initLoc's location result triggers the first nearby
        // request.
        mPresenter.initAdapter(rv, refresh);
        initLoc();
        initTopicRv();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls refresh, which is why stateComplete and stateError check it for null.
        unbinder.unbind();
    }

    public void initTopicRv() {
        rvTopic.setVisibility(View.VISIBLE);
        mPresenter.initTopicAdapter(rvTopic);
        mPresenter.getTopicList();

    }

    @SuppressLint("CheckResult")
    private void initLoc() {
        // The dialog opens before the permission prompt, and each branch below (denied, location
        // error, location result) dismisses it.
        showDialog();
        // RxPermissions emits a single true only when all requested permissions are granted.
        getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.INTERNET).subscribe(granted -> {
            if (granted) {

                AMapRxHelper.createAMapLocation(client -> {
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//定位模式
                    // Requests a single fix rather than continuous updates, preferring the most
                    // recent one, so the subscriber below runs once per start-up.
                    option.setOnceLocation(true);
                    option.setOnceLocationLatest(true);
                    client.setLocationOption(option);
                }).subscribe(aMapLocation -> {
                    // 得到位置
                    dismissDialog();
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    // Latitude and longitude come from the fix; the other arguments are passed as
                    // fixed values on this first request.
                    mPresenter.nearbyFollowNoteList("", latitude, longitude, 1, 3);
                }, throwable -> {
                    // On a location failure no nearby request is made, so the feed stays as it is.
                    dismissDialog();
                });
            } else {
                dismissDialog();
                // Without the permissions no location is requested; a short toast is shown
                // instead.
                ToastUtil.showShort("请手动打开定位权限");
            }

        });

    }

    /**
     * The caller says whether this page is a refresh. A refresh replaces the rows and enables
     * load-more only when more pages remain, while a later page appends and closes the footer as
     * "end" or "complete".
     */
    public void updateData(ArrayList<MomentItem> data, boolean isRefresh, FindAdapter adapter, boolean isEnd) {
        if (isRefresh) {
            refresh.finishRefresh();
            adapter.setNewData(data);
            adapter.setEnableLoadMore(!isEnd);
        } else {
            adapter.addData(data);
            if (isEnd) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    public void toTopicHome(int topicId) {
        // Ids of zero or below are treated as missing and only produce a toast.
        if (topicId > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("topicId", topicId);
            toNext(TopicHomeActivity.class, bundle);
        } else {
            ToastUtil.showShort("未找到此话题");
        }
    }

    public void toDetails(MomentItem item) {
        // Note type 1 opens photo details and type 2 opens the video page, both keyed by "noteId";
        // other types do nothing.
        if (item.getNoteType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("noteId", item.getId());
            toNext(PhotoDetailsActivity.class, bundle);
        } else if (item.getNoteType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("noteId", item.getId());
            toNext(VideoPageActivity.class, bundle);
        }

    }


    @Override
    public void stateLoading() {
        super.stateLoading();
        // Adds the dialog on top of whatever loading state the base class shows.
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
        // The null check covers callbacks arriving after onDestroyView has unbound the views; the
        // isRefreshing check stops only a spinner that is running.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Shows the presenter's message as a short toast without calling the base implementation.
        ToastUtil.showShort(msg);
    }


}
