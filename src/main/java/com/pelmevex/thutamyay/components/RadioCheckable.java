/*
 * Extends Checkable with adding and removing listeners, each told the view and its new checked
 * state when it changes.
 */
package com.pelmevex.thutamyay.components;

import android.view.View;
import android.widget.Checkable;

public interface RadioCheckable extends Checkable{
    void addOnCheckChangeListener(OnCheckedChangeListener listener);
    void removeOnCheckChangeListener(OnCheckedChangeListener listener);

    interface OnCheckedChangeListener{
        void onCheckedChanged(View view, boolean isChecked);
    }
}
