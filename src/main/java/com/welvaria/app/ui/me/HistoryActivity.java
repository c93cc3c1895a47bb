/*
 * Shows a browsing history of Toy items read from the stored object "history", with
 * swipe-toward-start to delete. updateData reads the file on an IO thread and fills the list on
 * the main thread. A swipe looks up the item by position and calls delData, which removes it from
 * the stored file on the single background thread. The file is the record that outlasts this
 * screen, and data mirrors it only after a load.
 */
package com.welvaria.app.ui.me;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.orhanobut.logger.Logger;
import com.welvaria.app.R;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.me.adapter.CollectAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseBackActivity {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    private CollectAdapter mAdapter;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * List given to the adapter at creation. updateData refills it in place rather than replacing
     * it.
     */
    private List<Toy> data = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("浏览记录");
        initToolbarNav(mToolbar);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CollectAdapter(data);
        // The callback wraps the adapter, and the ItemTouchHelper attached to the RecyclerView
        // turns swipe gestures into adapter swipe events.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        // Shown while the adapter has no items. setEmptyView needs a ViewGroup parent, hence the
        // cast.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());

        // Swipes are allowed only toward the start edge.
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START);
        mAdapter.enableSwipeItem();
        mAdapter.setOnItemSwipeListener(onItemSwipeListener);

        mRecyclerView.setAdapter(mAdapter);

        // A transparent 8dp divider adds spacing between rows without drawing a line.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent)
                .size(DensityUtil.dip2px(getContext(), 8))
                .build());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toy item = (Toy) adapter.getItem(position);
            }
        });

        updateData();
    }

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

            // Ignores positions outside the list, including -1, which RecyclerView uses for no
            // position.
            if (data == null || data.size() <= pos || pos <= -1)
                return;

            Toy toy = data.get(pos);
            delData(toy);
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    public void updateData() {
        Observable.create(new ObservableOnSubscribe<ArrayList<Toy>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Toy>> e) throws Exception {
                // A null or empty result emits nothing, so the list keeps its empty view.
                ArrayList<Toy> collect = (ArrayList<Toy>) FileUtil.readObject(getContext(), "history");

                if (collect != null && collect.size() > 0) {
                    e.onNext(collect);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<Toy>>() {
                    @Override
                    public void accept(ArrayList<Toy> datas) throws Exception {
                        if (datas != null && datas.size() > 0) {
                            // The result arrives later on the main thread, so the update is
                            // skipped if the view is gone (null after unbind) or not visible.
                            if (mRecyclerView == null || mRecyclerView.getVisibility() != View.VISIBLE)
                                return;
                            // Example: a file holding 3 toys clears data, adds all 3 and redraws
                            // the whole list.
                            data.clear();
                            data.addAll(datas);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void delData(Toy toy) {
        // Reads, edits and writes the file on the shared single background thread, one pass at a
        // time, without switching back, so nothing here touches the UI. remove matches by equals on Toy.
        Observable.just(toy).subscribeOn(Schedulers.single())
                .subscribe(new Consumer<Toy>() {
                    @Override
                    public void accept(Toy toy) throws Exception {
                        // A missing or empty file writes nothing. remove drops only the first
                        // equal entry before the list is saved back.
                        ArrayList<Toy> collect = (ArrayList<Toy>) FileUtil.readObject(getContext(), "history");

                        if (collect != null && collect.size() > 0) {
                            collect.remove(toy);
                            FileUtil.saveObject(getContext(), collect, "history");
                        }
                    }
                });
    }
}
