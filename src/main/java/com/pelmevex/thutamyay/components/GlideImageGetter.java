/*
 * Serves images for HTML shown in a TextView. getDrawable returns an empty placeholder at once and
 * starts a Glide load whose callbacks push the loading, error or final image into it. Each push
 * through setDrawable resizes the placeholder from the display width and the image's intrinsic
 * height, then sets the TextView's text again so it is measured anew with the new bounds. The
 * context supplies display metrics and the Glide request.
 */
package com.pelmevex.thutamyay.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.pelmevex.thutamyay.R;

public class GlideImageGetter implements Html.ImageGetter {

    private Context mContext;
    private TextView textView;

    public GlideImageGetter(Context context, TextView textView) {
        this.textView = textView;
        this.mContext = context;
    }

    /**
     * Returns before any image has loaded; the caller keeps this placeholder, and later Glide
     * callbacks change what it draws and how big it is.
     */
    public Drawable getDrawable(String source) {

        BitmapDrawablePlaceHolder drawable = new BitmapDrawablePlaceHolder();
        int width;
        int height;
        // From KitKat on, the request is sized to the full screen width and half the screen height
        // in pixels, e.g. a 1080x1920 display gives 1080x960; older versions read the size from
        // the placeholder, which holds no image yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            width = dm.widthPixels;

            height = dm.heightPixels / 2;
        } else {
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight() / 2;
        }

        // Glide scales and center-crops the image to that size, and shows the same resource while
        // loading and on error.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.default_new_place_holder)
                .placeholder(R.drawable.default_new_place_holder)
                .centerCrop()
                .format(DecodeFormat.PREFER_ARGB_8888)
                    .override(width, height);

        // This anonymous target is the one Glide drives; each callback forwards the drawable it
        // gets to the placeholder, so the text shows the loading, error or final image in turn.
        Glide.with(mContext)
                .asDrawable()
                .load(source)
                .apply(requestOptions)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        drawable.setDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        drawable.setDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        drawable.setDrawable(errorDrawable);
                    }
                });

        return drawable;
    }

    /**
     * A BitmapDrawable that paints another drawable held in a field; its Target methods do
     * nothing, so every update arrives through setDrawable.
     */
    private class BitmapDrawablePlaceHolder extends BitmapDrawable implements Target {

        /**
         * Null until the first setDrawable, and draw paints nothing while it is null.
         */
        protected Drawable drawable;

        @Override
        public void draw(final Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        /**
         * Stores the drawable and sizes both it and this wrapper: width is the display width on
         * KitKat and later, height is the image's intrinsic height, and MeasureSpec.getSize keeps
         * only the size bits of each.
         */
        @SuppressWarnings("SuspiciousNameCombination")
        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            int width;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                width = display.getWidth();
            } else {
                width = drawable.getIntrinsicWidth();
            }

            int height = drawable.getIntrinsicHeight();

            int measuredWidth = View.MeasureSpec.getSize(width);
            int measuredHeight = View.MeasureSpec.getSize(height);

            if (measuredHeight == 0 && measuredWidth == 0) {
                drawable.setBounds(0, 0, measuredWidth, measuredHeight);
                setBounds(0, 0, width, height);
            } else if (measuredHeight == 0) {
                int scaledHeight = measuredWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                drawable.setBounds(0, 0, measuredWidth, scaledHeight);
                setBounds(0, 0, measuredWidth, scaledHeight);
            } else if (measuredWidth == 0) {
                int scaledWidth = measuredHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                drawable.setBounds(0, 0, scaledWidth, measuredHeight);
                setBounds(0, 0, scaledWidth, measuredHeight);
            } else {
                // fixed-height banner: image shifted up and cropped to 400px
                drawable.setBounds(0, -140, measuredWidth, 510);
                // The wrapper, whose bounds set the line height in the text, is 400 px tall, while
                // the inner image spans y -140 to 510, 650 px, so 140 px lie above it and 110 px
                // below.
                setBounds(0, 0, measuredWidth, 400);
            }


            // Setting the same text again makes the TextView lay out its image spans anew with the
            // bounds just set; skipped when no TextView was given.
            if (textView != null) {
                textView.setText(textView.getText());
            }

        }


        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {

        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public void getSize(@NonNull SizeReadyCallback cb) {

        }

        @Override
        public void removeCallback(@NonNull SizeReadyCallback cb) {

        }

        @Override
        public void setRequest(@Nullable Request request) {

        }

        @Nullable
        @Override
        public Request getRequest() {
            // setRequest keeps nothing, so there is no request to return.
            return null;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroy() {

        }
    }
}
