/*
 * An edit field that runs FontUtils.setMMFont on itself in all three constructors, except under
 * the layout editor, where isInEditMode returns true.
 */
package com.pelmevex.thutamyay.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelmevex.thutamyay.utils.FontUtils;

public class TTMEditText extends AppCompatEditText {
    public TTMEditText(Context context) {
        super(context);
        // The font call is skipped in editor preview, where it is not wanted to run.
        if (!isInEditMode())
            FontUtils.setMMFont(this);
    }

    public TTMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            FontUtils.setMMFont(this);
    }

    public TTMEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            FontUtils.setMMFont(this);
    }
}
