/*
 * Resends every broadcast it receives to in-process listeners through LocalBroadcastManager, after
 * adding a "Download complete" text to the same intent under "key-for-extra".
 */
package com.pelmevex.thutamyay.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelmevex.thutamyay.ThuTaMyayApp;

public class CheckDownloadComplete extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.putExtra("key-for-extra", "Download complete");
        LocalBroadcastManager.getInstance(ThuTaMyayApp.getContext()).sendBroadcast(intent);
    }

}
