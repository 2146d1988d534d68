/*
 * Shows the about layout under the about title. The up arrow finishes this screen instead of
 * navigating to a parent.
 */
package com.pelmevex.thutamyay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;

/**
 * A plain screen that tells what the app is.
 */
public class AboutActivity extends BaseActivity {

    public static Intent newIntent() {
        // Needs no caller context; the application context is enough to name the class.
        return new Intent(ThuTaMyayApp.getContext(), AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(R.string.action_about);
        // The action bar is absent under a no-action-bar theme, hence the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
