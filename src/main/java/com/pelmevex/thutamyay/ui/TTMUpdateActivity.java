package com.pelmevex.thutamyay.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pelmevex.thutamyay.CONFIG;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.utils.InformationConstant;

/**
 * Asks the user to update; the button downloads the new APK with DownloadManager, whose completion
 * broadcast CheckDownloadComplete receives.
 */
public class TTMUpdateActivity extends BaseActivity {

    public static Intent newIntent() {
        return new Intent(ThuTaMyayApp.getContext(), TTMUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
    }

    public void onUpdate() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(CONFIG.server(InformationConstant.APP_URL)))
                .setTitle(getString(R.string.app_name))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "thutamyay.apk");
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_downloading), Toast.LENGTH_SHORT).show();
    }
}
