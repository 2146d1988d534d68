/*
 * Shows a low-balance screen with a single subscribe button. The status, msisdn and HE flag that
 * arrive through newIntent are passed unchanged to the landing page when the button is tapped. The
 * button's background uses a stored colour when one is set.
 */
package com.pelmevex.thutamyay.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

public class LowBalanceActivity extends BaseActivity {
    private static final String MSISDN = "msisdn";
    private String status;
    private static final String STATUS = "status";
    private static final String HE_FLAG = "he_flag";
    @BindView(R.id.btn_ttm_subscribe)
    Button btnSubscribe;
    private String msisdn;
    private String heFlag;


    /**
     * The application context here only names the target component; the caller's startActivity
     * does the launching.
     */
    public static Intent newIntent(String status, String msisdn, String heFlag) {
        Intent intent = new Intent(ThuTaMyayApp.getContext(), LowBalanceActivity.class);
        intent.putExtra(STATUS, status);
        intent.putExtra(MSISDN, msisdn);
        intent.putExtra(HE_FLAG, heFlag);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_low_balance);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras, all three fields stay null and are forwarded to the landing page as
        // null.
        if (bundle != null) {
            msisdn = bundle.getString(MSISDN);
            status = bundle.getString(STATUS);
            heFlag = bundle.getString(HE_FLAG);
        }
        // The stored value must be a colour string that Color.parseColor accepts, such as
        // "#RRGGBB"; any other text makes it throw IllegalArgumentException.
        if (!TextUtils.isEmpty(PreferenceUtils.getObjInstance().getButtonColor())) {
            btnSubscribe.setBackgroundColor(Color.parseColor(PreferenceUtils.getObjInstance().getButtonColor()));
        }
    }

    @OnClick(R.id.btn_ttm_subscribe)
    public void onTapSubscribe() {
        // Note the order: this screen's newIntent takes status first, while the landing page takes
        // msisdn first. Calling finish means back does not return here.
        startActivity(TTMLandingPageActivity.newIntent(msisdn, status, heFlag));
        finish();
    }
}
