/*
 * Settings screen that offers a logout button only when the Login preference is true, and routes
 * taps on its rows. Logout wipes the preferences and the cached User, then returns to login; clear
 * cache empties CacheDiskUtils; the document rows open WebActivity with a URL and a title.
 */
package com.welvaria.app.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.welvaria.app.R;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.ToastUtil;

public class SettingsActivity extends BaseBackActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.logout_btn)
    Button mLogoutBtn;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("软件设置");
        initToolbarNav(mToolbar);
        // Both branches set visibility, so the layout's default for the button never decides
        // whether logout is offered.
        if (Prefs.with(getContext()).readBoolean("Login")){
            mLogoutBtn.setVisibility(View.VISIBLE);
        }else {
            mLogoutBtn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.about_tv, R.id.clear_cache_tv, R.id.privacy_tv, R.id.logout_btn, R.id.protocol_tv,R.id.statement_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logout_btn:
                // Prefs is cleared first, so the Login flag that controls the button is gone
                // before any screen reads it again.
                Prefs.with(getContext()).clear();
                view.setVisibility(View.GONE);
                // Deletes the User object stored under the class's simple name, the same key
                // ShareActivity reads with FileUtil.readObject.
                FileUtil.delCache(getContext(), User.class.getSimpleName());
                // Every open activity is finished so none keeps showing the signed-out user;
                // toNextThenKill then opens LoginActivity.
                ActivityUtils.finishAllActivities();
                ToastUtil.showShort("退出登录成功");
                toNextThenKill(LoginActivity.class, null);
                break;
            case R.id.clear_cache_tv:
                // Only this cache is cleared here, not Glide's, and the toast appears only when
                // clear() returns true; otherwise nothing is shown.
                if (CacheDiskUtils.getInstance().clear()) {
                    ToastUtil.showShort("清除缓存成功");
                }
                break;
            case R.id.about_tv:
                toNext(AboutActivity.class, null);
                break;
            case R.id.privacy_tv:
                toNextWebPage("https://m.app.example/html/privacy.html", "隐私政策");
                break;
            case R.id.protocol_tv:
                toNextWebPage("https://m.app.example/html/agreement.html", "使用协议");
                break;
            case R.id.statement_tv:
                toNextWebPage("https://m.app.example/html/statement.html", "声明");
                break;
        }
    }

    /**
     * Packs the URL and title into the extras under the keys url and title and starts WebActivity;
     * the callers here pass three fixed policy pages.
     */
    public void toNextWebPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
