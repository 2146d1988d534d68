/*
 * A lazily created single instance that converts dp values to pixels using the display metrics of
 * the app context.
 */
package com.pelmevex.thutamyay.utils;

import android.util.TypedValue;

import com.pelmevex.thutamyay.ThuTaMyayApp;

public class ScreenUtils {

    private static ScreenUtils objInstance = null;

    public static ScreenUtils getObjInstance() {
        if (objInstance == null) {
            objInstance = new ScreenUtils();
        }
        return objInstance;
    }

    /** Converts dp to pixels on this screen. */
    public int getPixelFromDPI(int dp) {
        // applyDimension multiplies by the screen density and the cast truncates. For example, 5
        // dp at density 1.5 gives 7.5, which is returned as 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ThuTaMyayApp.getContext().getResources().getDisplayMetrics());
    }
}
