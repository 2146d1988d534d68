/*
 * Account screen for the stored subscriber number. It shows the number, requests the subscription
 * status from ServiceStopPresenter when online, and otherwise shows a retry panel. It offers
 * logout, unsubscribe, lucky draw and quiz. The unsubscribe outcome arrives through
 * SocketListenerUtils: the socket is connected with the msisdn in onCreate, displayDialog is bound
 * as the listener in each onResume, and the socket is disconnected in onDestroy. displayStatus
 * records the provider, and that provider decides which unsubscribe request the confirm button
 * sends.
 */
package com.pelmevex.thutamyay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.luckydraw.LuckyDrawActivity;
import com.pelmevex.thutamyay.ui.quiz.SelectQuizDialog;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.FirebaseAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.utils.SocketListenerUtils;

public class ServiceStopActivity extends MvpActivity<ServiceStopPresenter> implements ServiceStopPresenter.ServiceView {

    @BindView(R.id.tv_user_ph_no)
    TextView tvPhNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.rl_network_connection)
    RelativeLayout rlConnection;
    /**
     * Empty until displayStatus sets it. While empty, unsubscribe uses the default request.
     */
    private String provider = "";

    public static Intent newIntent() {

        return new Intent(ThuTaMyayApp.getContext(), ServiceStopActivity.class);
    }

    @Override
    protected ServiceStopPresenter createPresenter() {
        return new ServiceStopPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_service);
        ButterKnife.bind(this);

        // The up arrow is handled in onOptionsItemSelected, which finishes the screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The stored number is shown at once, and displayStatus later replaces it with the number
        // the presenter returns.
        if (!TextUtils.isEmpty(PreferenceUtils.getObjInstance().getMSISDN())) {
            tvPhNo.setText(PreferenceUtils.getObjInstance().getMSISDN());
        }

        String msisdn = PreferenceUtils.getObjInstance().getMSISDN();
        Log.e("msisdn ", "====== " + msisdn);

        // When offline, the connection panel replaces the status area and no status request is
        // sent; btn_retry repeats this same check.
        if (!CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            rlConnection.setVisibility(View.VISIBLE);
            llStatus.setVisibility(View.INVISIBLE);
        } else {
            presenter.checkStatus(msisdn);
            rlConnection.setVisibility(View.INVISIBLE);
        }
        // The socket connects whether or not the device is online.
        SocketListenerUtils.getInstance().onConnect(msisdn);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // displayDialog is bound again on every resume and hands its UI work to runOnUiThread.
        SocketListenerUtils.bindListener(this::displayDialog);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SocketListenerUtils.getInstance().onDisconnect();
    }

    @OnClick(R.id.btn_retry)
    public void onRetry() {
        if (!CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            rlConnection.setVisibility(View.VISIBLE);
            llStatus.setVisibility(View.INVISIBLE);

        } else {
            presenter.checkStatus(PreferenceUtils.getObjInstance().getMSISDN());
            rlConnection.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.btn_logout)
    public void onTapLogout() {
        // The event is sent as soon as the dialog opens, even if the user then cancels.
        FirebaseAnalyticsUtils.getInstance().sendEvent("ttm_logout");

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_stop_service, null);
        TextView tvContent = view.findViewById(R.id.tv_service_content);
        tvContent.setText(getString(R.string.lbl_logout_confirm));
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnOk = view.findViewById(R.id.btn_ok);
        btnCancel.setOnClickListener(v -> alertDialog.dismiss());
        btnOk.setOnClickListener(v -> {
            alertDialog.dismiss();
            // Confirming clears the account, opens the thank-you screen and closes this one.
            PreferenceUtils.getObjInstance().logoutAccount();
            startActivity(ThankYouActivity.newIntent());
            finish();
        });
        alertDialog.setView(view);
        alertDialog.show();
    }

    @OnClick(R.id.btn_stop_service)
    public void onTapUnsubscribe() {
        // Both analytics events fire when the dialog opens, before the user confirms.
        FirebaseAnalyticsUtils.getInstance().sendEvent("ttm_unsubscribe");
        FbAnalyticsUtils.getInstance().onEvent("ttm_unsubscribe");
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_stop_service, null);
        TextView tvContent = view.findViewById(R.id.tv_service_content);
        tvContent.setText(getString(R.string.stop_service_content));
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnOk = view.findViewById(R.id.btn_ok);
        btnCancel.setOnClickListener(v -> alertDialog.dismiss());
        btnOk.setOnClickListener(v -> {
            // "Telenor" uses the Telenor request and an empty provider uses the default one. Any
            // other provider matches no case and sends nothing, but the flags below are still
            // cleared.
            if (!TextUtils.isEmpty(provider)) {
                switch (provider) {
                    case "Telenor":
                        presenter.teleUnsubscribeApi(PreferenceUtils.getObjInstance().getMSISDN());
                        break;
                }
            } else {
                presenter.unSubscribeApi(PreferenceUtils.getObjInstance().getMSISDN());
            }
            // Both flags are cleared on confirm, before any response arrives.
            PreferenceUtils.getObjInstance().setIsFirstTimeSubscribe("");
            PreferenceUtils.getObjInstance().setOperationId("");
            alertDialog.dismiss();

        });
        alertDialog.setView(view);
        alertDialog.show();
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

    @Override
    public void displayTeleUnSubMessage(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
        // After the toast, the fixed logout page opens in the web login screen.
        startActivity(TTMWebLoginActivity.newIntent("https://service.example/logout_home_service"));
    }

    @Override
    public void displayStatus(String msisdn, String status, String provider) {
        // The provider is kept for the next unsubscribe confirmation. The status area becomes
        // visible and shows the status label, a space, and the status value.
        this.provider = provider;
        llStatus.setVisibility(View.VISIBLE);
        tvPhNo.setText(msisdn);
        tvStatus.setText(getString(R.string.ttm_active_status) + " " + status);
    }

    @OnClick(R.id.btn_lucky_draw)
    public void navigateToLuckyDraw() {
        startActivity(LuckyDrawActivity.newIntent());
    }

    @OnClick(R.id.btn_quiz)
    public void navigateToQuiz() {
        goToQuiz();
    }

    private void goToQuiz() {
        // The quiz choice is made in SelectQuizDialog, shown over this screen.
        SelectQuizDialog.show(this);
    }

    /**
     * Maps the status code to a message. For example, "SCI" gives the unsubscribe description,
     * "NO" gives the already-unsubscribed or network message, and any unlisted code gives the
     * invalid-keyword message.
     */
    private void displayDialog(String msisdn, String status) {
        dismissProgressDialog();
        String message;
        switch (status) {
            case "GCI":
            case "SCI":
            case "PCI":
            case "ACI":
                message = getString(R.string.unsubscribe_desc);
                break;
            case "NO":
                message = getString(R.string.lbl_already_unsubscribe_or_network_issue);
                break;
            default:
                message = getString(R.string.unsubscribe_invalid_keyword);
                break;
        }

        // A dialog appears only when the reported number equals the stored one; its close button
        // logs out, opens the thank-you screen and finishes this one. Any other number only shows
        // a toast.
        if (msisdn.equals(PreferenceUtils.getObjInstance().getMSISDN())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog dialog = new AlertDialog.Builder(ServiceStopActivity.this).create();
                    View view = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_warning, null);
                    TextView tvErrorMsg = view.findViewById(R.id.tv_error_msg);
                    tvErrorMsg.setText(message);
                    Button btnAction = view.findViewById(R.id.btn_action);
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText(getString(R.string.lbl_close));
                    btnAction.setOnClickListener(v -> {
                        PreferenceUtils.getObjInstance().logoutAccount();
                        startActivity(ThankYouActivity.newIntent());
                        finish();
                        dialog.dismiss();

                    });
                    dialog.setView(view);
                    dialog.show();
                }
            });
        } else {
            runOnUiThread(() -> Toast.makeText(ThuTaMyayApp.getContext(), " MSISDN is wrong ", Toast.LENGTH_SHORT).show());
        }
    }


}
