/*
 * Lists notes for one tab chosen by reqType: the user's own notes, favorites, likes, or another
 * user's notes. newInstance stores type and reqType in the arguments. initEventAndData reads them
 * back, resolves userId, has the presenter attach the adapter and refresh layout, and then loads
 * page 1. refreshData also runs on every MeDataRefreshEvent between the EventBus register in
 * initEventAndData and the unregister in onDestroyView. Deleting is offered only on the own-notes
 * tab, after a confirmation dialog.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.presenter.AllNotePresenter;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.app.ui.moment.VideoPageActivity;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.event.MeDataRefreshEvent;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CancelDialog;
import com.welvaria.common.widget.IDialogClick;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllNoteFragment extends BaseFragment<AllNotePresenter> {

  /**
   * Argument keys. ARG_PARAM3 is read as the userId when reqType is REQ_TYPE_OTHER.
   */
  public static final String ARG_PARAM1 = "args1";
  public static final String ARG_PARAM2 = "args2";
  public static final String ARG_PARAM3 = "args3";
  public static final String ARG_PARAM4 = "args4";

  private int type = 0;
  private int userId = 0;

  /**
   * Request types that refreshData switches on to choose the presenter call.
   */
  public static final int REQ_TYPE_NOTE = 101;
  public static final int REQ_TYPE_FAV = 102;
  public static final int REQ_TYPE_LIKE = 103;
  public static final int REQ_TYPE_OTHER = 104;

  @BindView(R.id.ch)
  ClassicsHeader ch;
  @BindView(R.id.rv_list)
  RecyclerView rv;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refresh;
  Unbinder unbinder;

  private int reqType;

  /**
   * Puts type under ARG_PARAM1 and reqType under ARG_PARAM2.
   */
  public static AllNoteFragment newInstance(int type, int reqType) {
    Bundle args = new Bundle();
    AllNoteFragment fragment = new AllNoteFragment();
    args.putInt(ARG_PARAM1, type);
    args.putInt(ARG_PARAM2, reqType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

  }

  @Override
  protected void initEventAndData(Bundle bundle) {
    ch.setVisibility(View.GONE);
    // Registered before the first load, so refresh events can reach refreshData; onDestroyView
    // unregisters it.
    EventBus.getDefault().register(this);
    if (getArguments() != null) {
      type = getArguments().getInt(ARG_PARAM1);
      reqType = getArguments().getInt(ARG_PARAM2);
      // Another user's id comes from the arguments; every other tab uses the id stored in Prefs
      // under "userId".
      if (reqType == REQ_TYPE_OTHER) {
        userId = getArguments().getInt(ARG_PARAM3);
      } else {
        userId = Prefs.with(getActivity()).readInt("userId");
      }
    }
    mPresenter.initAdapter(rv, refresh);
    // Called directly with a null event, since refreshData ignores its parameter.
    refreshData(null);
  }

  /**
   * Only changes the type used by later loads; it does not reload.
   */
  public void setType(int type) {
    this.type = type;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshData(MeDataRefreshEvent event) {
    // NOTE and OTHER both load the note list filtered by type. FAV passes no type, and LIKE passes
    // no userId. A reqType matching none, such as 0 when there were no arguments, loads nothing.
    switch (reqType) {
      case REQ_TYPE_NOTE:
      case REQ_TYPE_OTHER:
        mPresenter.getNoteList(userId, 1, type, reqType);
        break;
      case REQ_TYPE_FAV:
        mPresenter.getFavNoteList(userId, 1, reqType);
        break;
      case REQ_TYPE_LIKE:
        mPresenter.getLikeNoteList(1, reqType);
        break;
    }
  }

  /**
   * Matches AlbumHomeActivity.updateData, but a refresh also stops the pull-to-refresh animation
   * before the list is replaced.
   */
  public void updateData(ArrayList<MomentItem> data, boolean isRefresh, FindAdapter adapter, boolean isLastPage) {
    if (isRefresh) {
      refresh.finishRefresh();
      adapter.setNewData(data);
      adapter.setEnableLoadMore(!isLastPage);
    } else {
      adapter.addData(data);
      if (isLastPage) {
        adapter.loadMoreEnd();
      } else {
        adapter.loadMoreComplete();
      }
    }
  }

  public void toDetails(MomentItem item) {
    Bundle bundle = new Bundle();
    bundle.putInt("noteId", item.getId());
    if(item.getNoteType()==1){
      toNext(PhotoDetailsActivity.class, bundle);
    }else if(item.getNoteType()==2){
      // Only video notes get myNote true; note types other than 1 and 2 open nothing.
      bundle.putBoolean("myNote", true);
      toNext(VideoPageActivity.class, bundle);
    }
  }

  public void delNote(int noteId, int post) {
    // On other tabs the call does nothing; on the own-notes tab the presenter deletes only after
    // the user confirms, with noteId and post passed through unchanged.
    if(reqType==REQ_TYPE_NOTE){
      new CancelDialog(getActivity(), "", "是否删除笔记", new IDialogClick() {
        @Override
        public void confirmClickCallback() {
          mPresenter.delNote(noteId, post);
        }

        @Override
        public void cancelClickCallBack() {

        }
      }).show();
    }
  }

  @Override
  public void stateLoading() {
    super.stateLoading();
    showDialog();
  }

  /**
   * After loading ends, a refresh still spinning is stopped; the null check covers calls made
   * after the views are unbound.
   */
  @Override
  public void stateComplete() {
    super.stateComplete();
    dismissDialog();
    if(refresh!=null&&refresh.isRefreshing()) {
      refresh.finishRefresh();
    }
  }

  /**
   * Same cleanup as stateComplete, so a failed load also stops the refresh spinner.
   */
  @Override
  public void stateError() {
    super.stateError();
    dismissDialog();
    if(refresh!=null&&refresh.isRefreshing()) {
      refresh.finishRefresh();
    }
  }

  @Override
  public void showErrorMsg(String msg) {
    ToastUtil.showShort(msg);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_find;
  }

  @Override
  protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binding runs on the view that the base class returns, and the unbinder is kept for
    // onDestroyView.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Views are unbound before leaving EventBus.
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

}
