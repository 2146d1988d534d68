package com.pelmevex.thutamyay;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * Keeps the application context for the static helpers (preferences, fonts, analytics) and starts
 * the Facebook SDK before the first event logger is made.
 */
public class ThuTaMyayApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FacebookSdk.sdkInitialize(context);
    }

    public static Context getContext() {
        return context;
    }
}
