/*
 * Turns an HTML string into a Spannable whose images load through a GlideImageGetter tied to the
 * given TextView, and can then make each image tappable by laying a URLSpan over it that reports
 * the image source to a Callback. Pass the Spannable from getSpannableHtmlWithImageGetter to
 * setClickListenerOnHtmlImageGetter.
 */
package com.pelmevex.thutamyay.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.thutamyay.components.GlideImageGetter;

public class ImageUtils {

    public static Spannable getSpannableHtmlWithImageGetter(Context context, TextView textView, String html) {
        GlideImageGetter imageGetter = new GlideImageGetter(context, textView);
        // API 24 and later take the overload with FROM_HTML_MODE_LEGACY; older releases fall back
        // to the two-argument form, and both pass no tag handler.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? (Spannable) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
                : (Spannable) Html.fromHtml(html, imageGetter, null);
    }

    public static void setClickListenerOnHtmlImageGetter(Spannable spannable, Callback callback) {

        int length = spannable.length();
        for (ImageSpan span : spannable.getSpans(0, length, ImageSpan.class)) {
            int flags = spannable.getSpanFlags(span);
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // The URLSpan covers the same start, end and flags as the ImageSpan, so a tap on the
            // image lands on it; onClick is overridden to call the callback with the source
            // instead of opening it as a link.
            URLSpan clickable = new URLSpan(span.getSource()) {
                @Override
                public void onClick(View view) {
                    callback.onImageClick(span.getSource());
                }
            };
            spannable.setSpan(clickable, start, end, flags);
        }

    }

    public interface Callback {
        void onImageClick(String imageUrl);
    }
}
