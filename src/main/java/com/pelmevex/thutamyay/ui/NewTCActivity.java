/*
 * Terms screen shown before subscribing. It displays the received number without its first three
 * characters and expands the full terms from an asset on request. On subscribe it normalises the
 * number and asks TTMLandingPagePresenter to generate an OTP. The presenter answers through the
 * view callbacks, and navigateToVerify opens VerificationActivity carrying the heFlag this screen
 * received.
 */
package com.pelmevex.thutamyay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.verify.VerificationActivity;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NewTCActivity extends MvpActivity<TTMLandingPagePresenter> implements TTMLandingPagePresenter.TTMsubscribeView {
    @BindView(R.id.tv_mpt_rule_and_regulation)
    TextView tvRuleAndRegulation;
    @BindView(R.id.tv_tc_full_version_title)
    TextView tvTcFullVersionTitle;
    @BindView(R.id.tv_tc_full_version)
    TextView tvtcFullVersion;
    private static final String MSISDN = "msisdn";
    private static final String HE_FLAG = "he_flag";
    @BindView(R.id.tv_ph_no)
    TextView tvPhNo;
    private String msisdn;
    private String heFlag;

    public static Intent newIntent(String msisdn, String heFlag) {
        Intent intent = new Intent(ThuTaMyayApp.getContext(), NewTCActivity.class);
        intent.putExtra(MSISDN, msisdn);
        intent.putExtra(HE_FLAG, heFlag);
        return intent;
    }

    @Override
    protected TTMLandingPagePresenter createPresenter() {
        return new TTMLandingPagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tc);
        ButterKnife.bind(this);
        String rule_and_regulation = getString(R.string.mpt_rule_and_regulation);
        String content_read = getString(R.string.con_read);
        // The red "read" label follows the rule text, and Html.fromHtml applies the font colour.
        // The click that expands the terms comes from the whole TextView being bound to onTapMore,
        // not from the anchor.
        String complete = rule_and_regulation + "<a><font color='red'>" + content_read + "</font> </a>";
        tvRuleAndRegulation.setText(Html.fromHtml(complete));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            msisdn = bundle.getString(MSISDN);
            heFlag = bundle.getString(HE_FLAG);
            // substring(3) drops the first three characters, so "959123456" is shown as "123456".
            // This needs msisdn to be present and at least three characters long, or it throws.
            String substr = msisdn.substring(3);
            Log.e("substr ", "======== " + substr);
            tvPhNo.setText(substr);
        }

    }


    @OnClick(R.id.tv_mpt_rule_and_regulation)
    public void onTapMore() {
        // The title and the full text stay visible once shown; nothing on this screen hides them
        // again.
        tvTcFullVersionTitle.setVisibility(View.VISIBLE);
        // The asset is read again on every tap. A null result from an I/O error shows as empty
        // text.
        tvtcFullVersion.setText(getTermsString());
        tvtcFullVersion.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        showProgressDialog(getString(R.string.lbl_please_wait));
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * This screen shows no ad image.
     */
    @Override
    public void displayAdImage(String adImage) {

    }

    @Override
    public void navigateToVerify(String number, String status, String transId) {
        // VerificationActivity.newIntent receives transId before status, the reverse of this
        // method's parameter order.
        startActivity(VerificationActivity.newIntent(number, transId, status, heFlag));
    }

    /**
     * Normalises the received number (the shown one lacks its "959") to a "959" prefix. "09123"
     * and "9123" both become "959123", and anything else is prefixed whole.
     */
    @OnClick(R.id.btn_ttm_subscribe)
    public void onTapSubscribe() {
        // The field keeps the normalised value, so a later tap passes it unchanged through the
        // "959" branch.
        String number = msisdn;
        if (number.startsWith("959")) {
            msisdn = number;
        } else if (number.startsWith("09")) {
            msisdn = "959" + number.substring(2);
        } else if (number.startsWith("9")) {
            msisdn = "959" + number.substring(1);
            Log.e("start with ", "==== " + msisdn);
        } else {
            msisdn = "959" + number;
        }
        presenter.otpGenerateForSubscribeApi(msisdn);
        // The first-time-subscribe flag is cleared as soon as the request is issued, without
        // waiting for its result.
        PreferenceUtils.getObjInstance().setIsFirstTimeSubscribe("");
    }

    @OnClick(R.id.btn_to_back)
    public void onTapBack() {
        finish();
    }

    /**
     * Appends "\n" after every line, the last one included, and returns null if the asset cannot
     * be opened or read.
     */
    private String getTermsString() {
        InputStream is;
        BufferedReader br;
        String line;
        StringBuilder html = new StringBuilder();
        try {
            is = getAssets().open("terms_full.txt");
            br = new BufferedReader(new InputStreamReader(is));

            while ((line = br.readLine()) != null) {
                html.append(line);
                html.append("\n");
            }
            br.close();
            return html.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private class CallToast extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Toast.makeText(NewTCActivity.this, "click", Toast.LENGTH_SHORT).show();
        }
    }
}
