package com.pelmevex.thutamyay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.thutamyay.CONFIG;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.utils.InformationConstant;

/**
 * Shows the service's terms and conditions page.
 */
public class TermsAndConditionActivity extends BaseActivity {

    @BindView(R.id.wv_web)
    WebView webView;

    public static Intent newIntent() {
        return new Intent(ThuTaMyayApp.getContext(), TermsAndConditionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(CONFIG.server(pageUrl()));
    }

    protected String pageUrl() {
        return InformationConstant.TTM_TERMS_AND_CONDITIONS_URL;
    }
}
