package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.welvaria.app.R;
import com.welvaria.app.presenter.ProfilePresenter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.ToastUtil;

import java.util.Collections;

/**
 * Another user's profile: hosts MeFragment with isOther for the "userId" extra. The toolbar's
 * "拉黑" item blocks that user on the server and in the IM client.
 */
public class ProfileActivity extends BaseBackActivity<ProfilePresenter> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    private int userId;
    private MeFragment meFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(mToolbar);
        userId = getIntent().getIntExtra("userId", 0);
        mToolbar.getMenu().add("拉黑").setOnMenuItemClickListener(item -> {
            mPresenter.pullBlack(userId);
            return true;
        });
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOther", true);
        bundle.putInt("userId", userId);
        meFragment = new MeFragment();
        meFragment.setArguments(bundle);
        loadRootFragment(R.id.frame_main, meFragment);
    }

    public void setToolbarTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The server has blocked the user; the IM client blocks the same account, keyed by its login
     * mobile, so that its messages no longer arrive.
     */
    public void pullBlackSuc(String msg) {
        ToastUtil.showShort(msg);
        JMessageClient.addUsersToBlacklist(Collections.singletonList(meFragment.getUserLoginPhone()), null, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

            }
        });
    }
}
