/*
 * Shows the signed-in user's favourites as a paged list with pull-to-refresh, load-more,
 * swipe-to-remove, tap-to-open-detail and an add-to-cart button. loadData reads the cached user
 * and asks the presenter for one page. updateData, removeSuccess and the add-cart methods apply
 * results to the shared `data` list or show a toast. `data` is the list the adapter wraps, and
 * curPageNum records which page was last requested. initEventAndData must wire the adapter, swipe
 * helper and listeners before the first loadData call at its end.
 */
package com.welvaria.app.ui.me;

import android.graphics.Canvas;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Toy;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.CollectPresenter;
import com.welvaria.app.ui.category.DetailActivity;
import com.welvaria.app.ui.me.adapter.CollectAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/** 我的收藏 */
public class CollectActivity extends BaseBackActivity<CollectPresenter> implements CollectPresenter.CollectView {

    @BindView(R.id.toolbar_title)
    TextView                mTitle;
    @BindView(R.id.toolbar)
    Toolbar                 mToolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout      mSmartRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView            mRecyclerView;
    private CollectAdapter  mCollectAdapter;
    /**
     * This same list instance is handed to the adapter, so updateData clears and refills it in
     * place instead of replacing it, and removeSuccess edits it directly.
     */
    private List<Toy>       data      = new ArrayList<>();
    /**
     * Page last requested, starting at 1; load-more raises it by one and loadData(1) from a
     * refresh puts it back to 1.
     */
    private int             curPageNum             = 1;

    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    /**
     * Only onItemSwiped does any work; the start and clear callbacks just log, and the moving
     * callback draws nothing extra.
     */
    private OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            Logger.d("onItemSwipeStart... pos:" + pos);
        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            Logger.d("clearView... pos:" + pos);
        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            Logger.d("onItemSwiped... pos:" + pos);
            // The bounds check ignores positions outside the list, e.g. with 3 items a pos of 3 or
            // -1 does nothing. The item is not removed from `data` here; that happens in
            // removeSuccess once the presenter reports back.
            if (data != null && data.size() > pos && pos > -1){
                Toy toy = data.get(pos);
                mPresenter.removeFavor(toy);
            }
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        }

    };

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("我的收藏");
        initToolbarNav(mToolbar);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCollectAdapter = new CollectAdapter(data);

        // The callback wraps the adapter and the helper attaches it to the RecyclerView; the swipe
        // direction and enableSwipeItem are applied after this wiring.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mCollectAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        // 只能向左滑动
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START);
        mCollectAdapter.enableSwipeItem();
        mCollectAdapter.setOnItemSwipeListener(onItemSwipeListener);

        mCollectAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty view is inflated into the RecyclerView's parent and is what an empty first
        // page leaves on screen.
        mCollectAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mCollectAdapter);

        // Adds a transparent 8dp gap between rows, converted to pixels for the screen density.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent).size(DensityUtil.dip2px(getContext(), 8)).build());

        mCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            Toy toy  = (Toy) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("toy", toy);
            toNext(DetailActivity.class, bundle);
        });
        // As in CollectFragment: stock above 0 adds the SKU to the cart, else the favourite goes.
        mCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Toy toy = (Toy) adapter.getItem(position);
            if (view.getId() == R.id.iv_add_cart) {
                if (toy.getStockNum() > 0) {
                    mPresenter.addCart(toy.getSkuId());
                } else {
                    mPresenter.removeFavor(toy);
                }
            }
        });
        // Auto load-more on the refresh layout is off, so paging is driven only by the adapter's
        // load-more listener below.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData(1));
        mCollectAdapter.setOnLoadMoreListener(() -> {
            // The page number is raised only while load-more is enabled, so after the last page no
            // further request is made. Example: after page 1, the first load-more asks for page 2.
            if (mCollectAdapter.isLoadMoreEnable()) {
                ++curPageNum;
                loadData(curPageNum);
            }
        }, mRecyclerView);
        loadData(1);
    }

    /**
     * A refresh passes 1, which resets curPageNum; load-more passes the already raised curPageNum,
     * so nothing changes. With no cached user, no request is sent.
     */
    private void loadData(int pageNo) {
        if(curPageNum != pageNo){
            curPageNum = pageNo;
        }
        // The user is read from local storage under the key given by the User class's simple name.
        User nativeUser = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());
        if (nativeUser != null) {
            mPresenter.getUserCollect(curPageNum, nativeUser.getUserId());
        }

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collect;
    }

    /**
     * Page 1 replaces the whole list and finishes the refresh spinner; any other page appends.
     * Example: page 1 with 0 items clears `data` and only notifies, so the empty view stays.
     */
    public void updateData(List<Toy> list, int pageNo, boolean isLastpage) {
        boolean isNeedToRefresh = pageNo == 1;
        if(isNeedToRefresh){
            mSmartRefreshLayout.finishRefresh();
            data.clear();
            data.addAll(list);
            if (data != null && data.size() > 0) {
                mCollectAdapter.setNewData(data);
            } else {
                mCollectAdapter.notifyDataSetChanged();
            }
            // On page 1, load-more is turned off when the server marks it as the last page.
            mCollectAdapter.setEnableLoadMore(!isLastpage);
        } else {
            mCollectAdapter.addData(list);
            // loadMoreEnd shows the end state and stops further loads; loadMoreComplete lets the
            // next scroll trigger page curPageNum + 1.
            if (isLastpage) {
                mCollectAdapter.loadMoreEnd();
            } else {
                mCollectAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * List.remove(Object) drops the first element equal to toy, so the match depends on Toy's
     * equals; the whole list is then redrawn.
     */
    public void removeSuccess(Toy toy) {
        if(data != null)
            data.remove(toy);
        mCollectAdapter.notifyDataSetChanged();
    }

    public void addCartSuccess(String message) {
        // An empty server message falls back to a fixed default text; addCartFailure does the same
        // for failures.
        ToastUtil.showShort(StrUtil.isEmpty(message)?"已加入购物车":message);
    }

    public void addCartFailure(String msg) {
        ToastUtil.showShort(StrUtil.isEmpty(msg)?"加入购物车失败":msg);
    }
}
