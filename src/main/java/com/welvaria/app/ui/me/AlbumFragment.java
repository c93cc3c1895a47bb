/*
 * Album list screen for the current user. After injection, the presenter sets up the RecyclerView
 * and loads albums for the id of the cached User, or 0 if none is cached. Each later time the
 * fragment becomes visible, once isLazyInited is set, the list is loaded again with that same id.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.AlbumPresenter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.FileUtil;

/**
 * Description : 相册
 */
public class AlbumFragment extends BaseFragment<AlbumPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Stays 0 when no User is cached, and 0 is what is then sent to getAlbumList.
     */
    private int userId = 0;

    public static AlbumFragment newInstance() {
        Bundle args = new Bundle();
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_album;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The adapter is attached before the first load is requested.
        mPresenter.initAdapter(rvList);

        User user = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());

        if(user != null){
            userId = user.getUserId();
        }

        mPresenter.getAlbumList(userId);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads only after the lazy init has run, so the first load is not doubled.
        if(isLazyInited){
            mPresenter.getAlbumList(userId);
        }
    }
}
