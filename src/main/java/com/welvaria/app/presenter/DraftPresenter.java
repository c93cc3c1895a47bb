/*
 * Lists note drafts stored in the default Realm inside a RecyclerView for DraftActivity, and lets
 * the user open or delete them. The Realm is opened in the constructor and closed in detachView.
 * initAdapter must run before getDraft, which fills the adapter. getDraft must run before
 * delDraft, because delDraft deletes by position from the list that getDraft stores.
 */
package com.welvaria.app.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.CreateNoteBody;
import com.welvaria.app.ui.me.DraftActivity;
import com.welvaria.app.ui.me.adapter.NavDraftAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.common.event.DraftToPostEvent;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.widget.CancelDialog;
import com.welvaria.common.widget.CustomLoadMoreView;
import com.welvaria.common.widget.IDialogClick;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DraftPresenter extends BasePresenter<DraftActivity> {

    /**
     * Opened once per presenter and held for the presenter's whole life.
     */
    private Realm realm;
    /**
     * Holds the results of the last getDraft call. delDraft indexes into it, and the field is null
     * until getDraft has run.
     */
    private RealmResults<CreateNoteBody> list;
    private NavDraftAdapter mAdapter;

    @Inject
    public DraftPresenter(HttpHelper httpHelper) {
        super(httpHelper);
        realm = Realm.getDefaultInstance();
    }

    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // If initAdapter runs again, the existing adapter is reused, so data and listeners stay on
        // one instance.
        if (null == mAdapter) {
            mAdapter = new NavDraftAdapter(null);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mView));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView, 10.0F))
                .build());
        // Ends any load-more state that the refresh layout is showing.
        refreshLayout.finishLoadMore();
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                CreateNoteBody body = (CreateNoteBody) adapter.getData().get(position);
                // A long press asks for confirmation. Only a confirm deletes the draft at that
                // position; cancel does nothing.
                new CancelDialog((Context) mView, "", "是否删除笔记", new IDialogClick() {
                    @Override
                    public void confirmClickCallback() {
                        delDraft(position);
                    }

                    @Override
                    public void cancelClickCallBack() {
                    }
                }).show();
                return true;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CreateNoteBody data = (CreateNoteBody) adapter.getData().get(position);
            // A sticky post keeps the event inside EventBus, so the post screen opened next still
            // receives the draft and its position after it subscribes.
            EventBus.getDefault().postSticky(new DraftToPostEvent(data, position));
            mView.toPostActivity();
        });
    }

    public void getDraft() {
        list = realm.where(CreateNoteBody.class).findAll();
        mAdapter.setNewData(list);
    }

    public void delDraft(int pos) {
        // Realm allows deletes only inside a write transaction, and executeTransaction commits it
        // when execute returns.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                list.get(pos).deleteFromRealm();
            }
        });
        // Refreshes the rows after the delete, because the adapter was given this list by
        // setNewData.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Releases the Realm opened in the constructor; after this point the presenter's Realm can
        // no longer be queried.
        realm.close();
    }
}
