/*
 * Runs one countdown in a started service and reports its progress by broadcast. onStartCommand
 * reads a DURATION extra in milliseconds and passes it to startCount, whose CountDownTimer ticks
 * about once a second. Each tick saves the remaining time to the "timerPrefs" preferences and
 * broadcasts it as the COUNTDOWN extra on the COUNTDOWN_BR action. On finish it broadcasts
 * finishTimer and stops the service. mPrefs is assigned in onStartCommand before startCount runs,
 * and the tick callback depends on that order.
 */
package com.pelmevex.thutamyay.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class TimerService extends Service {

    public static final String COUNTDOWN_BR = "countdown_br";
    public static final String COUNTDOWN = "countdown";
    public static final String DURATION = "duration";
    SharedPreferences mPrefs;
    private CountDownTimer countDownTimer = null;
    /**
     * Sent as COUNTDOWN when the countdown ends, so a receiver can tell the end apart from a tick,
     * whose remaining time is never negative.
     */
    private long finishTimer = -1;
    /**
     * One intent is reused for every broadcast, so each putExtra overwrites COUNTDOWN and a
     * broadcast carries only the latest value.
     */
    private Intent countDownIntent = new Intent(COUNTDOWN_BR);


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("TimerService", "Timer onStartCommand");
        // A null intent, as a sticky restart delivers, or an intent without extras starts no
        // countdown.
        if (intent != null && intent.getExtras() != null) {
            long duration = 0L;
            mPrefs = getSharedPreferences("timerPrefs", Context.MODE_PRIVATE);
            // Both branches count from the intent's DURATION, which is 0 when absent, and the
            // stored value only decides whether that duration is saved now. For example, with
            // nothing stored and an extra of 60000, 60000 is saved and a one-minute countdown
            // starts.
            if (mPrefs.getLong(DURATION, 0) == 0) {
                duration = intent.getLongExtra(DURATION, 0);
                mPrefs.edit().putLong(DURATION, duration).apply();
            } else {
                duration = intent.getLongExtra(DURATION, 0);
            }

            startCount(duration);
        }
        return START_STICKY;
    }

    private void startCount(long duration) {
        // A second start replaces the running countdown rather than running beside it.
        if (countDownTimer != null) countDownTimer.cancel();

        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("TimerService", "countdown seconds remaining : " + millisUntilFinished);
                mPrefs.edit().putLong(DURATION, millisUntilFinished).apply();
                countDownIntent.putExtra(COUNTDOWN, millisUntilFinished);
                sendBroadcast(countDownIntent);
            }

            @Override
            public void onFinish() {
                Log.d("TimerService", "Timer finished");
                countDownIntent.putExtra(COUNTDOWN, finishTimer);
                sendBroadcast(countDownIntent);
                // Stopping the service leads to onDestroy, which cancels the timer even though it
                // has already finished.
                stopSelf();

            }
        };
        countDownTimer.start();
    }
}
