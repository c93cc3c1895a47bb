/*
 * Shows the About screen: it titles the toolbar, lets the base activity handle back navigation
 * from it, and displays the app's version name behind a "V" prefix.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.AppUtil;

public class AboutActivity extends BaseBackActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.version_tv)
    TextView mVersionTv;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("关于");
        initToolbarNav(mToolbar);

        // A version name of 2.1 would display as "V2.1".
        mVersionTv.setText("V"+ AppUtil.getVersionName(getContext()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }
}
