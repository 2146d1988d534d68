package com.pelmevex.thutamyay.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the quiz options (RadioCheckable children) and keeps one of them checked at a time.
 * getmCheckId is the checked option's id, or View.NO_ID when none is checked.
 */
public class CustomQuizRadioGroup extends LinearLayout {

    private int mCheckId = View.NO_ID;

    private final RadioCheckable.OnCheckedChangeListener childListener =
            new RadioCheckable.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(View view, boolean isChecked) {
                    if (isChecked) {
                        setCheckedId(view.getId(), true);
                    }
                }
            };

    public CustomQuizRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RadioCheckable) {
                ((RadioCheckable) getChildAt(i)).addOnCheckChangeListener(childListener);
            }
        }
    }

    /** Checks the option with this id (isChecked true) and unchecks the others. */
    public void setCheckedId(int id, boolean isChecked) {
        mCheckId = isChecked ? id : View.NO_ID;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioCheckable) {
                ((RadioCheckable) child).setChecked(isChecked && child.getId() == id);
            }
        }
    }

    public void clearCheck() {
        setCheckedId(View.NO_ID, false);
    }

    public int getmCheckId() {
        return mCheckId;
    }
}
