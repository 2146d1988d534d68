package com.pelmevex.thutamyay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;

public class ThankYouActivity extends BaseActivity {

    public static Intent newIntent() {
        return new Intent(ThuTaMyayApp.getContext(), ThankYouActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // After 3000 ms (3 s), opens the web login page at the logout URL and finishes, so back
        // does not return here. A screen already left by then opens nothing.
        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                startActivity(TTMWebLoginActivity.newIntent("https://portal.service-one.example/logout_home_service"));
                finish();
            }
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
