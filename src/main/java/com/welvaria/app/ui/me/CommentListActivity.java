/*
 * Hosts an OrderFragment, created with argument 5, inside frame_main, under a toolbar with back
 * navigation and a fixed title. Views are also bound explicitly with ButterKnife in onCreate,
 * after super.onCreate returns.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvaria.app.R;
import com.welvaria.base.BaseBackActivity;

public class CommentListActivity extends BaseBackActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(mToolbar);
        mTitle.setText("评论");
        loadRootFragment(R.id.frame_main, OrderFragment.newInstance(5));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
