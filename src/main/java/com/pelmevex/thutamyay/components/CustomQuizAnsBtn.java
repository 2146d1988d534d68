/*
 * Keeps its own checked flag and exposes it as the checked drawable state, so a selector
 * background or text colour can mark the chosen option. setChecked redraws and informs listeners
 * only when the flag actually changes. performClick runs every tap through toggle first.
 */
package com.pelmevex.thutamyay.components;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * One quiz option: a text view that shows the option text and stays checked once tapped, telling
 * its listeners (the CustomQuizRadioGroup) of each change.
 */
public class CustomQuizAnsBtn extends TTMTextView implements RadioCheckable {

    /**
     * Merged into the view's states while checked, so selector items with state_checked match.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;
    private final List<OnCheckedChangeListener> mOnCheckedChangeListeners = new ArrayList<>();

    public CustomQuizAnsBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setmAnsValueTextView(String value) {
        setText(value);
    }

    public String getmAnsValueTextView() {
        return getText().toString();
    }

    @Override
    public boolean performClick() {
        toggle();
        // Runs after toggle, so click listeners and accessibility see the new checked state.
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
            // Loops over a copy, so a listener may add or remove listeners during the call without
            // a ConcurrentModificationException.
            for (OnCheckedChangeListener listener : new ArrayList<>(mOnCheckedChangeListeners)) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    /** Like a radio button, a tap only checks; it never unchecks. */
    @Override
    public void toggle() {
        if (!mChecked) {
            setChecked(true);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot, which mergeDrawableStates fills with state_checked when the
        // option is checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    @Override
    public void addOnCheckChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListeners.add(listener);
    }

    @Override
    public void removeOnCheckChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListeners.remove(listener);
    }
}
