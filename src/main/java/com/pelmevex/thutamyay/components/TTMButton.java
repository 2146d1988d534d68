/*
 * A button that applies FontUtils.setMMFont to itself in each of its three constructors, skipping
 * it in the layout editor preview, where isInEditMode is true.
 */
package com.pelmevex.thutamyay.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.pelmevex.thutamyay.utils.FontUtils;

public class TTMButton extends AppCompatButton {


    public TTMButton(Context context) {
        super(context);
        // Every constructor repeats this check, so any new constructor needs it too.
        if (!isInEditMode())
            FontUtils.setMMFont(this);
    }

    public TTMButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            FontUtils.setMMFont(this);
    }

    public TTMButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            FontUtils.setMMFont(this);
    }
}
