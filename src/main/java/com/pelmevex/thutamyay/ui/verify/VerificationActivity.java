/*
 * Screen where a one-time code sent to a phone number is entered, with a button to request a new
 * code. It reads the number, transaction id, subscription status and a flag from its launch
 * intent, styles itself from the stored banner and colours, and joins a socket for that number.
 * Enter passes the code to the presenter and picks the verify call by status. The resend button
 * asks for a new code and is then locked for three minutes. The presenter reports back through the
 * VerficationView methods, and a socket message carrying an operation id opens MainActivity.
 */
package com.pelmevex.thutamyay.ui.verify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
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
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.FirebaseAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.utils.SocketListenerUtils;

public class VerificationActivity extends MvpActivity<VerificationPresenter> implements
        VerficationView {

    /**
     * 180000 ms is 180 s, or three minutes. This is how long the resend button stays locked after
     * the screen opens and after each resend.
     */
    private static final int DELAY_MINUTE = 180000;
    /**
     * Extra keys that newIntent writes and onCreate reads back, so both sides must use these
     * constants.
     */
    private static final String MSISDN = "msisd";
    private static final String TRANS_ID = "trans_id";
    private static final String SUBSCRIBE_STATUS = "subscribe_status";
    private static final String HE_FLAG = "heflag";
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.tv_re_txt_otp)
    TextView tvReTxtOtp;
    @BindView(R.id.tv_fill_otp_code)
    TextView tvFillOtpCode;
    @BindView(R.id.tv_terms_and_conditions)
    TextView tvTermsAndCondition;
    @BindView(R.id.tv_faq)
    TextView tvFaq;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.iv_bg_banner)
    ImageView ivBgBanner;
    @BindView(R.id.edtxt_otp)
    EditText edOTP;
    @BindView(R.id.btn_get_otp_code)
    Button btnOtpCode;
    @BindView(R.id.tv_landing_desc)
    TextView tvLandingDesc;
    private String otp = "";
    private String msisdn;
    /**
     * Picks the verify call in sendVerification and the resend call in onClick, and turns on the
     * low-balance fallback in responseCallBack. It is replaced by getTransIdForNewOtpCode.
     */
    private String status;
    /**
     * Sent with the code to be checked, and replaced when a new code is issued.
     */
    private String transId;
    /**
     * Also passed on to the landing screen and the low balance screen.
     */
    private String heFlag;
    /**
     * Set when the socket message arrives, so the delayed low-balance fallback does not open
     * MainActivity a second time.
     */
    private boolean callbackFlag = false;

    /**
     * Re-enables the resend button once the delay ends. It is posted from onCreate and again after
     * each resend.
     */
    // Holds the delayed resend and low-balance tasks, so that onDestroy can drop them.
    private final Handler handler = new Handler();

    private Runnable enableResendTask = new Runnable() {

        @Override
        public void run() {
            // Puts back the selector background that the lock replaced with bg_gray.
            btnOtpCode.setClickable(true);
            btnOtpCode.setBackgroundResource(R.drawable.selector_ttm_service_content);
        }
    };

    /**
     * Any of the four values may be null, and onCreate then leaves the matching field null.
     */
    public static Intent newIntent(String ph, String transId, String status, String heFlag) {
        Intent intent = new Intent(ThuTaMyayApp.getContext(), VerificationActivity.class);
        intent.putExtra(MSISDN, ph);
        intent.putExtra(TRANS_ID, transId);
        intent.putExtra(SUBSCRIBE_STATUS, status);
        intent.putExtra(HE_FLAG, heFlag);
        return intent;
    }

    @Override
    protected VerificationPresenter createPresenter() {
        return new VerificationPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);

        // The banner is loaded as a bitmap sized 300 by 600, with the placeholder shown until it
        // arrives. setResource puts the bitmap straight onto the image view.
        Glide.with(ivBgBanner.getContext()).asBitmap()
                .load(CONFIG.server("https://images.example/" + PreferenceUtils.getObjInstance().getBgBanner()))
                .apply(new RequestOptions().override(300, 600).placeholder(R.drawable.bg_ttm_place_holder))
                .into(new BitmapImageViewTarget(ivBgBanner) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        ivBgBanner.setImageBitmap(resource);
                    }
                });

        // The stored colour must be a string that Color.parseColor accepts, such as #RRGGBB, or it
        // throws IllegalArgumentException. setBackgroundResource replaces the plain colour with
        // the rounded drawable, and the SRC_ATOP filter then tints that drawable with the same
        // colour while keeping its shape.
        if (!TextUtils.isEmpty(PreferenceUtils.getObjInstance().getColorCode())) {
            btnEnter.setBackgroundColor(Color.parseColor(PreferenceUtils.getObjInstance().getColorCode()));
            btnEnter.setBackgroundResource(R.drawable.button_corner_radius);
            btnEnter.getBackground().setColorFilter(Color.parseColor(PreferenceUtils.getObjInstance().getColorCode()), PorterDuff.Mode.SRC_ATOP);
        }

        // One stored text colour is applied to four text views and to the divider line.
        if (!TextUtils.isEmpty(PreferenceUtils.getObjInstance().getTextColor())) {
            tvReTxtOtp.setTextColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
            tvFillOtpCode.setTextColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
            tvTermsAndCondition.setTextColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
            tvFaq.setTextColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
            viewLine.setBackgroundColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
        }

        Bundle bundle = getIntent().getExtras();
        // Without extras, all four fields stay null.
        if (bundle != null) {
            msisdn = bundle.getString(MSISDN);
            transId = bundle.getString(TRANS_ID);
            status = bundle.getString(SUBSCRIBE_STATUS);
            heFlag = bundle.getString(HE_FLAG);
        }

        // The lock starts as soon as the screen opens, just as it does after each resend.
        btnOtpCode.setBackgroundResource(R.drawable.bg_gray);
        btnOtpCode.setClickable(false);
        handler.postDelayed(enableResendTask, DELAY_MINUTE);
        // Joins the socket with the number from the intent; onDestroy leaves it.
        SocketListenerUtils.getInstance().onConnect(msisdn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is bound again on every resume. A message sets callbackFlag, closes any
        // progress dialog, stores the operation id and opens MainActivity without finishing this
        // screen.
        SocketListenerUtils.bindListener(new SocketListenerUtils.MessageListener() {
            @Override
            public void receivedMessage(String msisdn, String operationId) {
                callbackFlag = true;
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                Log.e("operationId ", "======= " + operationId);
                PreferenceUtils.getObjInstance().setOperationId(operationId);
                startActivity(MainActivity.newIntent());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending task on the handler, so neither the resend unlock nor
        // the low-balance fallback runs after the screen is destroyed.
        SocketListenerUtils.getInstance().onDisconnect();
        handler.removeCallbacksAndMessages(null);
    }


    @OnClick(R.id.btn_enter)
    public void sendVerification() {
        FirebaseAnalyticsUtils.getInstance().sendEvent("ttm_send_otp");
        FbAnalyticsUtils.getInstance().onEvent("ttm_otp");
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            otp = edOTP.getText().toString();
            if (TextUtils.isEmpty(otp)) {
                edOTP.setError(getString(R.string.error_missing_otp));
            } else if (status.equals("subscribe")) {
                presenter.verifyOtpForMsisdnApi(msisdn, otp, transId);
            } else {
                presenter.verifyOtpForSubscribeApi(msisdn, otp, transId);
            }
        } else {
            Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
        }

        // Hiding the keyboard needs the focused view's window token, so the method stops quietly
        // when nothing has focus or there is no token.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != imm) {
            if (activity == null) {
                return;
            }
            if (activity.getCurrentFocus() == null) {
                return;
            }
            if (activity.getCurrentFocus().getWindowToken() == null) {
                return;
            }
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void showProgressDialog() {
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

    @Override
    public void navigateToInit() {
        // finish() removes this screen, so Back does not return to code entry.
        startActivity(MainActivity.newIntent());
        finish();
    }

    @Override
    public void responseCallBack() {
        // Applies only when the status is low_balance. After 5 * 1000 = 5000 ms, if no socket
        // message has set callbackFlag, the stored operation id is cleared and MainActivity opens.
        // The task runs on the shared handler, so onDestroy cancels it.
        if (status.equals("low_balance")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!callbackFlag) {
                        PreferenceUtils.getObjInstance().setOperationId("");
                        startActivity(MainActivity.newIntent());
                    }
                }
            }, 5 * 1000);
        }
    }

    @Override
    public void navigateToLandingPage(String msisdn, String status) {
        // heFlag comes from this screen's intent, not from the presenter.
        startActivity(TTMLandingPageActivity.newIntent(msisdn, status, heFlag));
    }

    @Override
    public void navigateToLowBalance(String msisdn, String status) {
        // LowBalanceActivity.newIntent takes status before the number, the reverse of
        // TTMLandingPageActivity.newIntent.
        startActivity(LowBalanceActivity.newIntent(status, msisdn, heFlag));
    }

    @Override
    public void showErrorDialog(String message) {
        // Builds a one-button warning dialog from dialog_warning, and its button, relabelled to
        // close, only dismisses it.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_warning, null);
        TextView mTvMessage = view.findViewById(R.id.tv_error_msg);
        mTvMessage.setText(message);
        Button mBtnYes = view.findViewById(R.id.btn_action);
        mBtnYes.setText(getString(R.string.lbl_close));
        mBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.setView(view);
        mAlertDialog.show();
    }

    @Override
    public void getTransIdForNewOtpCode(String msisdn, String status, String transId) {
        // The next Enter is checked against these values, and a new status can change the verify
        // call and whether the low-balance fallback runs.
        this.msisdn = msisdn;
        this.status = status;
        this.transId = transId;
    }

    @OnClick(R.id.tv_terms_and_conditions)
    public void onClickTermsAndConditions() {
        startActivity(TermsAndConditionActivity.newIntent());
    }


    @OnClick(R.id.tv_faq)
    public void onClickFaq() {
        startActivity(FAQActivity.newIntent());
    }

    @OnClick(R.id.btn_get_otp_code)
    public void onClick() {
        // When offline, only a toast is shown and the lock is not restarted. Otherwise the request
        // is sent, the code field is cleared and the button is locked for another three minutes.
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            otp = edOTP.getText().toString();
            // heFlag and status must be non-null here, because equals is called on them. Only YES
            // together with unsubscribe or low_balance uses the subscribe code request; every
            // other case uses checkMsisdn.
            if (heFlag.equals("YES") && (status.equals("unsubscribe") || status.equals("low_balance"))) {
                presenter.otpGenerateForSubscribeApi(msisdn);
            } else {
                presenter.checkMsisdn(msisdn);
            }
            edOTP.setText("");
            btnOtpCode.setClickable(false);
            btnOtpCode.setBackgroundResource(R.drawable.bg_gray);
            handler.postDelayed(enableResendTask, DELAY_MINUTE);
        } else {
            Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
        }
    }
}
