/*
 * A radio button that sets its font through FontUtils.setMMFont in each of its three constructors,
 * except in the layout editor preview, where isInEditMode is true.
 */
package com.pelmevex.thutamyay.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pelmevex.thutamyay.utils.FontUtils;

public class TTMRadioButton extends AppCompatRadioButton {
    public TTMRadioButton(Context context) {
        super(context);
        // Repeated in every constructor; a new constructor must repeat it to get the font.
        if (!isInEditMode()) {
            FontUtils.setMMFont(this);
        }
    }

    public TTMRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            FontUtils.setMMFont(this);
        }
    }

    public TTMRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            FontUtils.setMMFont(this);
        }
    }
}
