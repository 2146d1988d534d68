package com.pelmevex.thutamyay.ui;

import android.content.Intent;

import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.utils.InformationConstant;

/**
 * Shows the service's frequently asked questions page, the same way the terms are shown.
 */
public class FAQActivity extends TermsAndConditionActivity {

    public static Intent newIntent() {
        return new Intent(ThuTaMyayApp.getContext(), FAQActivity.class);
    }

    @Override
    protected String pageUrl() {
        return InformationConstant.TTM_FAQ_URL;
    }
}
