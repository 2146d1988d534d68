/*
 * Checks connectivity through the application context and, if online, builds a cancelable dialog
 * from an inflated layout. Each of its two rows dismisses the dialog and starts QuizActivity with
 * its category constant. Offline, no dialog is built and only a short toast appears.
 */
package com.pelmevex.thutamyay.ui.quiz;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.InformationConstant;

/**
 * The quiz choice: "Agri quiz" or "Thu Ta quiz", each starting a quiz of that category. Offline
 * only the network message shows.
 */
public class SelectQuizDialog {

    public static void show(final Activity activity) {
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            // The view is inflated without a parent, so the root's layout params are not applied;
            // the dialog sizes it through setView.
            View view = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_select_quiz, null);
            // The builder takes the activity rather than the application context, because a dialog
            // needs an activity's window and theme.
            final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setView(view);
            alertDialog.setCancelable(true);

            LinearLayout llAgri = view.findViewById(R.id.ll_agri_quiz);
            LinearLayout llThuta = view.findViewById(R.id.ll_thuta_quiz);

            llAgri.setOnClickListener(v -> {
                alertDialog.dismiss();
                activity.startActivity(QuizActivity.newIntent(InformationConstant.AGRI_QUIZ));
            });
            // This row starts the quiz before dismissing, while the Agri row dismisses first; both
            // steps run in the same click either way.
            llThuta.setOnClickListener(v -> {
                activity.startActivity(QuizActivity.newIntent(InformationConstant.THU_TA_QUIZ));
                alertDialog.dismiss();
            });

            alertDialog.show();
        } else {
            // The text is resolved through the activity's resources, while the toast itself is
            // shown on the application context.
            Toast.makeText(ThuTaMyayApp.getContext(), activity.getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
        }
    }
}
