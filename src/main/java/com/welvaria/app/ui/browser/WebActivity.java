package com.welvaria.app.ui.browser;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.StrUtil;

/**
 * Opens the "url" extra in a WebView inside the container. The "title" extra titles the page,
 * otherwise the page's own title is shown; "isHidden" hides the toolbar for pages that draw their
 * own. Back steps back through the page history before leaving.
 */
public class WebActivity extends BaseBackActivity {
    @BindView(R.id.container)
    LinearLayout mLinearLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    private WebView mWebView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(mToolbar);
        String title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        if (getIntent().getBooleanExtra("isHidden", false)) {
            mToolbar.setVisibility(View.GONE);
        }

        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links open in this page instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (StrUtil.isEmpty(title)) {
                    mTitle.setText(pageTitle);
                }
            }
        });
        mLinearLayout.addView(mWebView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Some callers pass a url that is not loaded yet (null): the page then stays blank.
        String url = getIntent().getStringExtra("url");
        if (StrUtil.isNotEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        mLinearLayout.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }
}
