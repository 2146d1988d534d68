package com.pelmevex.thutamyay.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.pelmevex.thutamyay.CONFIG;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.utils.InformationConstant;

/**
 * Asks the user to update; the button downloads the new APK with DownloadManager, whose completion
 * broadcast CheckDownloadComplete receives and relays here while the screen is shown.
 */
public class TTMUpdateActivity extends BaseActivity {

    private final BroadcastReceiver downloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(ThuTaMyayApp.getContext(), intent.getStringExtra("key-for-extra"), Toast.LENGTH_LONG).show();
        }
    };

    public static Intent newIntent() {
        return new Intent(ThuTaMyayApp.getContext(), TTMUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadComplete);
        super.onStop();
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
