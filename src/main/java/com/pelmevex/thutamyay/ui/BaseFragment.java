package com.pelmevex.thutamyay.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.pelmevex.thutamyay.utils.FontUtils;

public class BaseFragment extends Fragment {

    public void showSnackbar(View view, String message, int duration) {
        Snackbar.make(view, FontUtils.applyMMFontToSnackbar(message), duration).show();
    }
}
