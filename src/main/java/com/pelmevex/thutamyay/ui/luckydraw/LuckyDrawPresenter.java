/*
 * Runs a three-slot lucky draw screen. It fetches play status from a remote API and picks three
 * symbol indexes before each spin. It then spins three image views with random repeat counts and
 * reports a win only when all three indexes match. Server replies update isHourLimit, which
 * together with the caller's play count decides whether a winning draw may stand or is redrawn. A
 * separate 30-minute cooldown is stored as a formatted start time in preferences. remainTimer
 * reads it back and drives a CountDownTimer that updates the view text every 10 ms and clears the
 * count and start time at the end.
 */
package com.pelmevex.thutamyay.ui.luckydraw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.LuckyDrawResponse;
import com.pelmevex.thutamyay.data.responses.LuckyDrawWinResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class LuckyDrawPresenter extends BasePresenter<LuckyDrawView> {

    /**
     * Used for the win and fail dialog strings, while the status messages are read through the
     * application context.
     */
    private Context mContext;
    /**
     * Starts true and is overwritten by each successful server reply. onPlay lets a drawn win
     * stand only while it is true.
     */
    private boolean isHourLimit = true;

    /**
     * Points the API at a fixed base URL and keeps the passed context for dialog text.
     */
    LuckyDrawPresenter(LuckyDrawView view, Context context) {
        super.attachView(view);
        attachApi("https://lucky-api.example/");
        mContext = context;
    }

    /**
     * Fetches the remaining play count. On success it passes the count to the view and stores the
     * server's hour-limit flag for the next onPlay. Known failure statuses become statusAction
     * calls with a message, and any other status string goes to getDataFail. The loading indicator
     * shown here is hidden in onFinish.
     */
    void loadData(String msisdn, String token) {
        view.showLoading();
        addSubscribe(apiStores.getLuckyDrawInfo(msisdn, token), new TTMCallback<LuckyDrawResponse>() {
            @Override
            public void onSuccess(LuckyDrawResponse model) {
                if (model.getStatus().equals("success")) {
                    view.getDataSuccess(model.getCount());
                    isHourLimit = model.isHourLimit();
                } else if (model.getStatus().equals("unsubscribe")) {
                    view.statusAction(model.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                } else if (model.getStatus().equals("low_balance")) {
                    view.statusAction(model.getStatus(), "Low Balance");
                } else if (model.getStatus().equals("no_token")) {
                    view.statusAction(model.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                } else {
                    view.getDataFail(model.getStatus());
                }
            }

            @Override
            public void onFailure(String message) {
                view.getDataFail(message);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * Reports a win to the server with the same status handling as loadData. It passes the updated
     * count through getNotifyToLuckyDraw and shows no loading indicator, so onFinish has nothing
     * to hide.
     */
    void notifyLuckyDrawWin(String msisdn, String token) {
        addSubscribe(apiStores.getLuckyDrawWin(msisdn, token), new TTMCallback<LuckyDrawWinResponse>() {
            @Override
            public void onSuccess(LuckyDrawWinResponse model) {
                if (model.getStatus().equals("success")) {
                    view.getNotifyToLuckyDraw(model.getStatus(), model.getCurrentCount());
                    isHourLimit = model.isHourLimit();
                } else if (model.getStatus().equals("unsubscribe")) {
                    view.statusAction(model.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                } else if (model.getStatus().equals("low_balance")) {
                    view.statusAction(model.getStatus(), "Low Balance");
                } else if (model.getStatus().equals("no_token")) {
                    view.statusAction(model.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                } else {
                    view.getDataFail(model.getStatus());
                }
            }

            @Override
            public void onFailure(String message) {
                view.getDataFail(message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Filled by getLuckyResult before each spin. The index fields pick the image each animator
     * shows when it stops, and they are compared afterward to choose the dialog.
     */
    private int[] luckyImageOne, luckyImageTwo, luckyImageThree;
    private int imageIdOne, imageIdTwo, imageIdThree;

    /************************
     * For Lucky draw Game
     *****************************/
    void onPlay(int controlCount, ImageView imageViewOne, ImageView imageViewTwo, ImageView imageViewThree) {
        Log.e("isHourLimit ", "==== " + isHourLimit);
        // A drawn win can stand only below 10 plays while the hour limit flag is true. For
        // example, controlCount 10 goes to the else branch.
        if (controlCount < 10 && isHourLimit) {
            // Each call redraws all three indexes. The result is not checked here, so a win at the
            // 1-in-25 rate (5 matching triples out of 125) stands.
            getLuckyResult();
            randomThreeObjectAnimator(imageViewOne, imageViewTwo, imageViewThree);
        } else {
            // This log call also redraws the indexes, so the check on the next line sees a fresh
            // draw.
            Log.e("getLuckyResult ", "==== " + getLuckyResult());
            // In this branch a win is never shown: a matching draw is redrawn until the indexes
            // differ, and that last non-winning draw stays in the fields.
            if (getLuckyResult()) {
                // re-roll until the result is not a win
                while (getLuckyResult()) {

                }
                randomThreeObjectAnimator(imageViewOne, imageViewTwo, imageViewThree);
            } else {
                randomThreeObjectAnimator(imageViewOne, imageViewTwo, imageViewThree);
            }
        }
    }

    private void randomThreeObjectAnimator(final ImageView imageViewOne, final ImageView imageViewTwo, final ImageView imageViewThree) {

        Random randomGenerator = new Random();
        // Repeat counts fall in 1..8, so each slot makes 2 to 9 full turns and the slots usually
        // stop at different times.
        int randomOne = randomGenerator.nextInt(8) + 1;
        int randomTwo = randomGenerator.nextInt(8) + 1;
        int randomThree = randomGenerator.nextInt(8) + 1;

        ObjectAnimator objectAnimatorOne = ObjectAnimator.ofFloat(imageViewOne, View.ROTATION_Y, 0f, 360f);
        objectAnimatorOne.setRepeatCount(randomOne);
        objectAnimatorOne.setInterpolator(new LinearInterpolator());
        objectAnimatorOne.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The final symbol was chosen before the spin and is revealed only when this slot
                // stops.
                imageViewOne.setImageResource(luckyImageOne[imageIdOne]);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Each repeat shows the blank default face, which hides the result mid-spin.
                imageViewOne.setImageResource(R.drawable.default_lucky_number);
            }
        });

        ObjectAnimator objectAnimatorTwo = ObjectAnimator.ofFloat(imageViewTwo, View.ROTATION_Y, 0f, 360f);
        objectAnimatorTwo.setRepeatCount(randomTwo);
        objectAnimatorTwo.setInterpolator(new LinearInterpolator());
        objectAnimatorTwo.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imageViewTwo.setImageResource(luckyImageTwo[imageIdTwo]);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                imageViewTwo.setImageResource(R.drawable.default_lucky_number);
            }
        });

        ObjectAnimator objectAnimatorThree = ObjectAnimator.ofFloat(imageViewThree, View.ROTATION_Y, 0f, 360f);
        objectAnimatorThree.setRepeatCount(randomThree);
        objectAnimatorThree.setInterpolator(new LinearInterpolator());
        objectAnimatorThree.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imageViewThree.setImageResource(luckyImageThree[imageIdThree]);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                imageViewThree.setImageResource(R.drawable.default_lucky_number);
            }
        });

        AnimatorSet set = new AnimatorSet();
        // The set ends only after the longest of the three animators finishes, so the outcome
        // dialog waits for every slot.
        set.playTogether(objectAnimatorOne, objectAnimatorTwo, objectAnimatorThree);
        set.setInterpolator(new LinearInterpolator());
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Compares indexes, not image resources. All three arrays list the
                                // same drawables in the same order, so equal indexes mean matching
                                // symbols.
                                if (imageIdOne == imageIdTwo) {
                                    // The win text joins localized strings with the current date
                                    // and the stored MSISDN, and passes true to showDialog.
                                    if (imageIdOne == imageIdThree) {
                                        // win
                                        view.showDialog(mContext.getString(R.string.lucky_draw_success_st) + " " + getCurrentDate() + " " + mContext.getString(R.string.lucky_draw_success_mid) + " "
                                                + PreferenceUtils.getObjInstance().getMSISDN() + " " + mContext.getString(R.string.lucky_draw_success_en), true);
                                    } else {
                                        // try again
                                        view.showDialog(mContext.getString(R.string.lucky_draw_fail), false);
                                    }
                                } else {
                                    // try again
                                    view.showDialog(mContext.getString(R.string.lucky_draw_fail), false);
                                }
                            }
                        }
        );
    }


    private boolean getLuckyResult() {
        // The arrays are rebuilt with the same five drawables on every call. Math.random() times 5
        // truncates to an index from 0 to 4.
        luckyImageOne = new int[]{R.drawable.lucky_no_one, R.drawable.lucky_no_three, R.drawable.lucky_no_five, R.drawable.lucky_no_seven, R.drawable.lucky_no_nine};
        imageIdOne = (int) (Math.random() * luckyImageOne.length);

        luckyImageTwo = new int[]{R.drawable.lucky_no_one, R.drawable.lucky_no_three, R.drawable.lucky_no_five, R.drawable.lucky_no_seven, R.drawable.lucky_no_nine};
        imageIdTwo = (int) (Math.random() * luckyImageTwo.length);

        luckyImageThree = new int[]{R.drawable.lucky_no_one, R.drawable.lucky_no_three, R.drawable.lucky_no_five, R.drawable.lucky_no_seven, R.drawable.lucky_no_nine};
        imageIdThree = (int) (Math.random() * luckyImageThree.length);

        // True only when all three indexes are equal: 2,2,2 gives true, while 2,2,4 gives false.
        return imageIdOne == imageIdTwo && imageIdOne == imageIdThree
                && imageIdTwo == imageIdThree;
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes within the hour and seconds within the
     * minute. For example, 5,025,000 ms gives 1 h, 83-60=23 min and 5025-4980=45 s, which formats
     * as "01:23:45". Hours are not wrapped, so 90,000,000 ms shows "25:00:00".
     */
    private String changeHHMMSS(long millisUntilFinished) throws Exception {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
    }

    /**
     * If formatting throws, the exception is printed and the view receives the initial empty text
     * instead.
     */
    private void toChangeHHMMSS(long millisUntilFinished) {
        String hhmmss = "";
        try {
            hhmmss = changeHHMMSS(millisUntilFinished);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showCountDown(hhmmss);
    }

    /**
     * Stores the current time as the cooldown start. The pattern must match the one remainTimer
     * parses.
     */
    void saveLDStartTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        PreferenceUtils.getObjInstance().setLdStartTime(sdf.format(calendar.getTime()));
        Log.d("startTime ", "===== " + PreferenceUtils.getObjInstance().getLDStartTime());
    }

    /**
     * Holds the most recently started timer so that cancelCountDownTimer can stop it.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * Recomputes the cooldown from the stored start time, so calling it again later resumes from
     * the saved moment rather than restarting 30 minutes.
     */
    void remainTimer() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

        try {
            calendar.setTime(sdf.parse(PreferenceUtils.getObjInstance().getLDStartTime()));
            Log.d("startTime ", "======= " + calendar.getTime());
            long start = calendar.getTimeInMillis();
            long now = Calendar.getInstance().getTimeInMillis();
            long diff = now - start;
            Log.d("current minute ", "====== " + ((diff / 1000) / 60));
            // Elapsed minutes are truncated. After 12 min 40 s remainMinute is 30-12=18, and after
            // 29 min 59 s it is 1, so the timer still starts for the last second.
            long remainMinute = (30 - (diff / 1000) / 60);
            Log.d("remain minute ", "====== " + remainMinute);
            // At 30 elapsed minutes or more the cooldown is over: the start time and play count
            // are cleared and play is shown again.
            if (remainMinute <= 0) {
                PreferenceUtils.getObjInstance().setLdStartTime("");
                PreferenceUtils.getObjInstance().setLuckyDrawPlayControlCount(0);
                view.hideCountDown();
                view.showLDPlay();
                cancelCountDownTimer();
            } else {
                view.hideLDPlay();
                // Runs for the exact remainder in milliseconds, ticking every 10 ms to refresh the
                // text. For example, after 12 min 40 s it runs 1,800,000-760,000=1,040,000 ms.
                countDownTimer = new CountDownTimer((1000 * 60 * 30) - diff, 10) {
                    public void onTick(long millisUntilFinished) {
                        toChangeHHMMSS(millisUntilFinished);
                        // Ticks do not have to land exactly on zero, so the reset fires once 20 ms
                        // or less remain. Near the end it may run more than once.
                        if (millisUntilFinished <= 20) {
                            view.showLDPlay();
                            view.hideCountDown();
                            PreferenceUtils.getObjInstance().setLdStartTime("");
                            PreferenceUtils.getObjInstance().setLuckyDrawPlayControlCount(0);
                        }
                    }

                    public void onFinish() {
                        Log.d("ld Timer ", "Timer finished");
                        // A late last tick may miss the final 20 ms, so the end is handled here too.
                        onTick(0);
                    }
                }.start();
            }
        } catch (ParseException e) {
            // A stored start time that does not parse in this pattern starts no timer and leaves
            // the view unchanged.
            e.printStackTrace();
        }
    }

    void cancelCountDownTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Formats the current time on a 12-hour clock with an AM/PM marker for the win message.
     */
    public String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
        return sdf.format(new Date());
    }
}
