/*
 * Applies one bundled typeface to text in views, menus, progress dialogs, snackbar messages and
 * tabs. The typeface is loaded from assets once, when the class is first used, and every helper
 * reuses it. A helper either sets it on a TextView or wraps the text in a CustomTypefaceSpan that
 * covers the whole string.
 */
package com.pelmevex.thutamyay.utils;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.thutamyay.ThuTaMyayApp;

public class FontUtils {

    /**
     * Loaded in the static initializer, so the ThuTaMyayApp context must exist the first time any
     * method here runs, and a missing asset fails at that moment.
     */
    private static Typeface mmTypeFace = Typeface.createFromAsset(ThuTaMyayApp.getContext().getAssets(), "fonts/pyidaungsu_regular.ttf");

    /**
     * Sets the typeface and also spans the whole current text with it; text set on the view later
     * gets only the typeface, not the span.
     */
    public static void setMMFont(TextView component) {
        component.setTypeface(mmTypeFace);
        SpannableString spannableString = new SpannableString(component.getText());
        spannableString.setSpan(new CustomTypefaceSpan("", mmTypeFace), 0, spannableString.length(), 0);
        component.setText(spannableString);
    }

    private static void applyMMFontToMenuItem(MenuItem menuItem) {
        SpannableString spannableString = new SpannableString(menuItem.getTitle());
        // Inclusive flags let the span grow over text inserted at either end of the title.
        spannableString.setSpan(new CustomTypefaceSpan("", mmTypeFace), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(spannableString);
    }

    /**
     * Items inside a submenu are styled before the item that owns it. The loop goes one level
     * deep, so a submenu inside a submenu is not styled.
     */
    public static void applyMMFontToMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();

            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    applyMMFontToMenuItem(subMenu.getItem(j));
                }
            }

            applyMMFontToMenuItem(menuItem);
        }
    }

    public static void applyMMFontToProgressDialog(ProgressDialog pd, String msg) {
        SpannableString spannableString = new SpannableString(msg);
        // The span end comes from msg.length(), so msg must not be null.
        spannableString.setSpan(new CustomTypefaceSpan("", mmTypeFace), 0, msg.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        pd.setMessage(spannableString);
    }

    /**
     * Returns the spanned text instead of setting it, and the caller passes it to the snackbar.
     */
    public static SpannableString applyMMFontToSnackbar(String msg) {
        SpannableString spannableString = new SpannableString(msg);
        spannableString.setSpan(new CustomTypefaceSpan("", mmTypeFace), 0, msg.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public static void mmFontTabs(TabLayout tabLayout) {
        // Assumes the TabLayout's first child is the strip holding one ViewGroup per tab; any
        // other structure fails at these casts.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(mmTypeFace);
                }
            }
        }
    }

    /**
     * Unlike mmFontTabs, it styles only AppCompatTextView children and also turns off all-caps;
     * the Log.e calls trace each step at error level.
     */
    public static void changeTabsFont(TabLayout tabLayout) {
        Log.e("thu_ta_myay", "In change tab font");
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        Log.e("thu_ta_myay", "Tab count--->" + tabsCount);
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);

                if(tabViewChild instanceof AppCompatTextView){
                    Log.e("thu_ta_myay", "In font");
                    ((TextView) tabViewChild).setTypeface(FontUtils.mmTypeFace);
                    ((TextView) tabViewChild).setAllCaps(false);
                }
            }
        }

    }

}
