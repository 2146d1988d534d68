package com.pelmevex.thutamyay.ui.ttm_question;

import androidx.fragment.app.Fragment;

/**
 * The caller's own questions: the questions list asking with flag 1.
 */
public class MyQuestionInfoFragment extends QuestionsInfoFragment {

    public MyQuestionInfoFragment() {
        flag = 1;
    }

    public static Fragment newInstance() {
        return new MyQuestionInfoFragment();
    }
}
