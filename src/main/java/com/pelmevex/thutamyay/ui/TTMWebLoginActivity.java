package com.pelmevex.thutamyay.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.thutamyay.CONFIG;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.utils.InformationConstant;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

/**
 * Shows the service's web login. When the page moves to a URL that carries msisdn and token, the
 * signed-in number and its token are stored and the main screen opens.
 */
public class TTMWebLoginActivity extends BaseActivity {

    private static final String URL = "url";

    @BindView(R.id.wv_web)
    WebView webView;

    public static Intent newIntent(String url) {
        Intent intent = new Intent(ThuTaMyayApp.getContext(), TTMWebLoginActivity.class);
        intent.putExtra(URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return signedIn(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!signedIn(url)) {
                    super.onPageStarted(view, url, favicon);
                }
            }
        });
        webView.loadUrl(CONFIG.server(getIntent().getStringExtra(URL)));
    }

    /** Stores the number and token a signed-in URL carries and opens the main screen. */
    private boolean signedIn(String url) {
        Uri uri = Uri.parse(url);
        String msisdn = uri.getQueryParameter(InformationConstant.MSISDN);
        String token = uri.getQueryParameter(InformationConstant.TOKEN);
        if (TextUtils.isEmpty(msisdn) || TextUtils.isEmpty(token)) {
            return false;
        }
        PreferenceUtils.getObjInstance().setMSISDN(msisdn);
        PreferenceUtils.getObjInstance().setAccessToken(token);
        startActivity(MainActivity.newIntent());
        finish();
        return true;
    }
}
