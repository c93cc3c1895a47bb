package com.welvaria.app.ui.browser;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.base.BaseActivity;
import com.welvaria.common.util.StrUtil;

/**
 * The customer-service web page (home icon type 5) given by the "url" extra, shown full screen in
 * a WebView: the page draws its own header. Back steps back through the page history first.
 */
public class CustomServiceActivity extends BaseActivity {
    @BindView(R.id.container)
    LinearLayout mLinearLayout;

    private WebView mWebView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_custom_service;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mLinearLayout.addView(mWebView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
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
