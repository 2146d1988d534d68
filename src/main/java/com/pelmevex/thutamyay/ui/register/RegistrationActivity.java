/*
 * Screen where the user enters a phone number to sign in. It reads status, number and header flag
 * from the launch intent, prefills the number and shows a notice when the flag is "YES", and
 * themes the banner, promo image, button and texts from values held in PreferenceUtils. On Enter
 * it normalizes the number to a 959 prefix and asks RegistrationPresenter for either a subscribe
 * OTP or a number check. The presenter answers through the RegistrationView callbacks here, which
 * open the verification, landing or low-balance screen or show an error. Each of those navigation
 * callbacks passes the header flag on to the next screen.
 */
package com.pelmevex.thutamyay.ui.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.pelmevex.thutamyay.CONFIG;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.FAQActivity;
import com.pelmevex.thutamyay.ui.LowBalanceActivity;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.TTMLandingPageActivity;
import com.pelmevex.thutamyay.ui.TermsAndConditionActivity;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.ui.verify.VerificationActivity;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.FirebaseAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

/**
 * Implements RegistrationView so the presenter built in createPresenter can call back into it; the
 * three String fields below carry launch state between onCreate and the click handlers.
 */
public class RegistrationActivity extends MvpActivity<RegistrationPresenter> implements RegistrationView {
    /**
     * Extra keys shared by newIntent and onCreate; both must use the same constants for the values
     * to round-trip.
     */
    private static final String MSISDN = "msisdn";
    private static final String STATUS = "status";
    private static final String HE_FLAG = "HE_FLAG";

    @BindView(R.id.edtxt_ph_no)
    EditText edPhNo;
    @BindView(R.id.tv_terms_and_conditions)
    TextView tvTermsAndCondition;
    @BindView(R.id.tv_faq)
    TextView tvFaq;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.iv_bg_banner)
    ImageView ivbgBanner;
    @BindView(R.id.iv_promote)
    ImageView ivPromote;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.tv_fill_mpt_no)
    TextView tvfillmptno;

    /**
     * These stay empty when the activity starts without extras; edMSISDN is overwritten with the
     * normalized number on each Enter tap and is what the service link passes on.
     */
    private String edMSISDN = "";
    private String status = "";
    private String heFlag = "";

    /**
     * Builds the intent from the application context, so no calling activity is needed; callers
     * must keep the argument order status, msisdn, heFlag, since all three are Strings and a swap
     * would still compile.
     */
    public static Intent newIntent(String status, String msisdn, String heFlag) {
        Intent mIntent = new Intent(ThuTaMyayApp.getContext(), RegistrationActivity.class);
        mIntent.putExtra(STATUS, status);
        mIntent.putExtra(MSISDN, msisdn);
        mIntent.putExtra(HE_FLAG, heFlag);
        return mIntent;
    }

    @Override
    protected RegistrationPresenter createPresenter() {
        return new RegistrationPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msisdn);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout; every view field is null before this line.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            status = bundle.getString(STATUS);
            edMSISDN = bundle.getString(MSISDN);
            heFlag = bundle.getString(HE_FLAG);
        }

        // isEmpty is checked first so a missing flag never reaches equals; only the exact,
        // case-sensitive "YES" prefills the field and shows the notice.
        if (!TextUtils.isEmpty(heFlag) && heFlag.equals("YES")) {
            edPhNo.setText(edMSISDN);
            // The message wraps the number between two string resources, e.g. start text +
            // "959123456789" + end text.
            confirmMsisdnDialog(getString(R.string.confirm_msisdn_msg_st) + edMSISDN + getString(R.string.confirm_msisdn_msg_end));
        }

        // The image path comes from PreferenceUtils and is resolved through CONFIG.server;
        // override(300, 600) makes Glide decode at that size, and the placeholder shows until the
        // bitmap arrives.
        Glide.with(ivbgBanner.getContext()).asBitmap().load(CONFIG.server("https://media.example/" + PreferenceUtils.getObjInstance().getBgBanner()))
                .apply(new RequestOptions()
                        .override(300, 600)
                        .placeholder(R.drawable.bg_ttm_place_holder))
                .into(new BitmapImageViewTarget(ivbgBanner) {
                    // setResource is overridden to put the loaded bitmap straight on the view.
                    @Override
                    protected void setResource(Bitmap resource) {
                        ivbgBanner.setImageBitmap(resource);
                    }
                });

        Glide.with(ivPromote.getContext())
                .load(CONFIG.server("https://media.example/" + PreferenceUtils.getObjInstance().getPromoteImg()))
                .into(ivPromote);
        // Skipped when no colour code is stored, leaving the layout's own button style; a stored
        // value must be a string Color.parseColor accepts, such as "#RRGGBB", or parseColor
        // throws.
        if (!TextUtils.isEmpty(PreferenceUtils.getObjInstance().getColorCode())) {
            btnEnter.setBackgroundColor(Color.parseColor(PreferenceUtils.getObjInstance().getColorCode()));
            // Setting the rounded-corner resource replaces the plain colour set just above, so the
            // colour filter on the next line is what actually tints the button; swapping these two
            // steps would lose the tint.
            btnEnter.setBackgroundResource(R.drawable.button_corner_radius);
            btnEnter.getBackground().setColorFilter(Color.parseColor(PreferenceUtils.getObjInstance().getColorCode()), PorterDuff.Mode.SRC_ATOP);
        }

        // isDigitsOnly returns true for an empty string, so an empty stored text colour leaves the
        // default colours; a value with any non-digit, such as "#333333", is parsed and applied to
        // the three texts and the divider.
        if (!TextUtils.isDigitsOnly(PreferenceUtils.getObjInstance().getTextColor())) {
            tvfillmptno.setTextColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
            tvTermsAndCondition.setTextColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
            tvFaq.setTextColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
            viewLine.setBackgroundColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the ones beneath it in the task, so Back leaves
        // the app instead of returning to an earlier screen.
        finishAffinity();
        super.onBackPressed();
    }

    @OnClick(R.id.btn_enter)
    public void onTapEnter() {
        // Both analytics events fire on every tap, before the connectivity check, so offline and
        // empty-field taps are counted too.
        FirebaseAnalyticsUtils.getInstance().sendEvent("ttm_login");
        FbAnalyticsUtils.getInstance().onEvent("ttm_sign_in");
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            if (!TextUtils.isEmpty(edPhNo.getText().toString())) {
                // Normalize the entered number to the 959 prefix
                if (edPhNo.getText().toString().startsWith("959")) {
                    // Order matters: "959" is tested before "9", otherwise "959123456789" would
                    // match the "9" branch and become "95959123456789". Worked cases:
                    // "09123456789" drops "09" to give "959123456789", "9123456789" drops "9" to
                    // give the same, and "123456789" simply gets "959" in front.
                    edMSISDN = edPhNo.getText().toString();
                } else if (edPhNo.getText().toString().startsWith("09")) {
                    edMSISDN = "959" + edPhNo.getText().toString().substring(2);
                } else if (edPhNo.getText().toString().startsWith("9")) {
                    edMSISDN = "959" + edPhNo.getText().toString().substring(1);
                    Log.e("start with ", "==== " + edMSISDN);
                } else {
                    edMSISDN = "959" + edPhNo.getText().toString();
                }
                // Review account goes straight to the main screen
                if (edMSISDN.equals("959000000001")) {
                    startActivity(MainActivity.newIntent());
                    finish();
                } else {
                    // When the launch flag is "YES" and the status is "unsubscribe" or
                    // "low_balance", a subscribe OTP is requested directly; every other case goes
                    // through checkMsisdn, whose reply picks the next screen.
                    if (heFlag.equals("YES")) {
                        if (status.equals("unsubscribe") || status.equals("low_balance")) {
                            presenter.otpGenerateForSubscribeApi(edMSISDN);
                        } else {
                            presenter.checkMsisdn(edMSISDN);
                        }
                    } else {
                        presenter.checkMsisdn(edMSISDN);
                    }
                }
            } else {
                // Empty input only marks the field with an error; no request is made.
                edPhNo.setError(getString(R.string.error_missing_no));
            }
        } else {
            Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
        }

        // Runs after every branch, including the offline toast and the finish() path, to hide the
        // soft keyboard; the null checks cover the case where nothing has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && activity != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void showProgressDialog() {
        // Fixed "please wait" text; the presenter calls this before each request and
        // hideProgressDialog when it finishes.
        showProgressDialog(getString(R.string.lbl_please_wait));
    }

    @Override
    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both verify callbacks open the same screen; VerificationActivity.newIntent takes msisdn,
     * transId, status, heFlag in that order, which differs from these parameters.
     */
    @Override
    public void navigateToVerifyOTPSubscribe(String msisdn, String status, String transid) {
        startActivity(VerificationActivity.newIntent(msisdn, transid, status, heFlag));
    }

    @Override
    public void navigateToVerifyOTPMSISDN(String msisdn, String status, String transId) {
        startActivity(VerificationActivity.newIntent(msisdn, transId, status, heFlag));
    }

    /**
     * Builds a fresh dialog from dialog_warning each time; its single Close button only dismisses
     * it, leaving the entered number in place for a retry.
     */
    @Override
    public void showErrorDialog(String message) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams") View mView = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_warning, null);
        TextView tvTitle = mView.findViewById(R.id.tv_error_msg);
        tvTitle.setText(message);

        Button btnAction = mView.findViewById(R.id.btn_action);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(getString(R.string.lbl_close));
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.setView(mView);
        mAlertDialog.show();
    }

    @Override
    public void navigateToLanding(String msisdn, String subscribeStatus) {
        startActivity(TTMLandingPageActivity.newIntent(msisdn, subscribeStatus, heFlag));
    }

    @Override
    public void navigateToLowBalance(String msisdn, String subscribeStatus) {
        // LowBalanceActivity.newIntent takes the status before the msisdn, the reverse of this
        // method's parameters.
        startActivity(LowBalanceActivity.newIntent(subscribeStatus, msisdn, heFlag));
    }

    /**
     * Same layout and Close-only button as showErrorDialog; it only tells the user the prefilled
     * number, which they can still edit before tapping Enter.
     */
    private void confirmMsisdnDialog(String message) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams") View mView = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_warning, null);
        TextView tvTitle = mView.findViewById(R.id.tv_error_msg);
        tvTitle.setText(message);

        Button btnAction = mView.findViewById(R.id.btn_action);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(getString(R.string.lbl_close));
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.setView(mView);
        mAlertDialog.show();
    }

    @OnClick(R.id.tv_terms_and_conditions)
    public void onClickTermsAndConditions() {
        startActivity(TermsAndConditionActivity.newIntent());
    }

    @OnClick(R.id.tv_faq)
    public void onClickFaq() {
        startActivity(FAQActivity.newIntent());
    }

    @OnClick(R.id.btn_toReadTTmService)
    public void onNavigateTTMSubscribe() {
        // Passes edMSISDN as it stands: the number from the launch intent, the normalized one from
        // the last Enter tap, or empty if neither exists.
        startActivity(TTMLandingPageActivity.newIntent(edMSISDN, status, heFlag));

    }
}
