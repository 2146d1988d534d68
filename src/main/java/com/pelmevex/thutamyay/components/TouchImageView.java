/*
 * Draws the picture through three matrices. baseMatrix fits it to the view and centres it,
 * zoomMatrix holds the user's zoom and drag, and drawMatrix is their product, set as the image
 * matrix. Touches go to the scale detector first, and to the gesture detector only while no pinch
 * is under way. Both paths end in zoomBy or a translation followed by apply, which keeps the
 * picture over the view. A new drawable or a new view size resets the zoom to 1.
 */
package com.pelmevex.thutamyay.components;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture fits the view and can be zoomed by pinching or double-tapping, up
 * to the maximum zoom, and dragged while zoomed.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * The zoom a double tap goes to from the fitted size, capped by maxZoom.
     */
    private static final float DOUBLE_TAP_ZOOM = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * The current zoom as a multiple of the fitted size; zoomBy keeps it between 1 and maxZoom.
     */
    private float zoom = 1f;
    private float maxZoom = DOUBLE_TAP_ZOOM;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and double
                // taps.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between the fitted picture and a closer look at the tapped point.
                if (zoom > 1f) {
                    // A factor of 1/zoom brings the zoom back to exactly 1 (for example 2.5 ×
                    // 0.4), and apply then recentres the picture.
                    zoomBy(1f / zoom, e.getX(), e.getY());
                } else {
                    zoomBy(Math.min(DOUBLE_TAP_ZOOM, maxZoom), e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoom > 1f) {
                    // Scroll distances are the finger's travel reversed, hence the negation; apply
                    // then pulls back any edge dragged inside the view.
                    zoomMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    /** The largest zoom, as a multiple of the fitted size. */
    public void setMaxZoom(float max) {
        maxZoom = max;
        if (zoom > maxZoom) {
            // Shrinks to the new limit about the view centre: a zoom of 4 with a max of 2 scales
            // by 0.5.
            zoomBy(maxZoom / zoom, getWidth() / 2f, getHeight() / 2f);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always consumes the touch, so the later events of the gesture keep arriving.
        return true;
    }

    private void resetZoom() {
        // ImageView's constructor may set a picture before this class's fields exist.
        if (baseMatrix == null) {
            return;
        }
        Drawable d = getDrawable();
        zoom = 1f;
        zoomMatrix.reset();
        baseMatrix.reset();
        // Without a picture, an intrinsic size or a laid-out width, the base stays the identity
        // and the picture is drawn at its own size.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the resulting zoom, then recomputes the factor actually applied: at zoom 2 with a
        // max of 3, a factor of 2 becomes 1.5, so the zoom lands on 3.
        float target = Math.max(1f, Math.min(maxZoom, zoom * factor));
        factor = target / zoom;
        zoom = target;
        // Scaling about the focus point keeps the spot under the fingers still.
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    /** Keeps the zoomed picture over the view: centred when smaller, edge to edge when larger. */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(r);
            float dx = fix(r.left, r.right, getWidth());
            float dy = fix(r.top, r.bottom, getHeight());
            // The correction also goes into zoomMatrix, so later gestures start from the clamped
            // position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private static float fix(float start, float end, float size) {
        // If the picture is no larger than the view, it is centred: start 10, end 50 and size 100
        // give (100 − 40) / 2 − 10 = 20, which moves it to 30..70.
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        // If the picture is larger than the view, a gap on the start side is closed by moving
        // back, and a gap on the end side by moving forward; with no gap there is no move.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
