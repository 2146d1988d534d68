/*
 * Base for screens that share one progress dialog, made on first use, and Snackbar messages. Both
 * kinds of text go through FontUtils before they are shown.
 */
package com.pelmevex.thutamyay.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.pelmevex.thutamyay.utils.FontUtils;

public class BaseActivity extends AppCompatActivity {

    public Activity activity;
    public ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives subclasses and their inner classes a reference to the activity.
        activity = this;
    }

    public void showProgressDialog(String message) {
        // Created once and then reused. It is not cancelable, so only dismissProgressDialog closes
        // it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        FontUtils.applyMMFontToProgressDialog(mProgressDialog, message);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing if no dialog was ever made or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showSnackbar(View view, String message, int duration) {
        Snackbar.make(view, FontUtils.applyMMFontToSnackbar(message), duration).show();
    }
}
