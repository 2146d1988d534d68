/*
 * Draws a centred row of page dots, filling the current page's dot in red and outlining the rest
 * in gray. setNumPage and setCurrentPage store values and invalidate, and onDraw then lays out
 * numPage circles from a start x that centres the row. onMeasure sizes the view from the same
 * width formula plus padding unless the parent fixes the size. Radius and gap come from 3 and 15
 * passed through ScreenUtils.getPixelFromDPI.
 */
package com.pelmevex.thutamyay.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevex.thutamyay.utils.ScreenUtils;

public class PageIndicatorView extends View {

    private int currentPage;
    private int  numPage;

    private float mRadius;
    private float mPadding;

    private final Paint mPaintNormalFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintSelectFill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context){
        super(context,null);
        init();
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){

        mPaintNormalFill.setStyle(Paint.Style.STROKE);
        mPaintNormalFill.setColor(Color.GRAY);
        mPaintNormalFill.setStrokeWidth(1.5f);

        mPaintSelectFill.setStyle(Paint.Style.FILL);
        mPaintSelectFill.setColor(Color.RED);

        numPage = 0;
        currentPage = 0;

        mRadius = ScreenUtils.getObjInstance().getPixelFromDPI(3);
        mPadding = ScreenUtils.getObjInstance().getPixelFromDPI(15);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no pages nothing is drawn.
        if(numPage==0){
            return;
        }else if(currentPage>=numPage){
            setCurrentPage(numPage-1);
            return;
        }

        // Centres the row in the view's full width: a width of 200 and a row width of 97 give a
        // start x of 100 - 48.5 = 51.5.
        float sumWitdh = (float) ((getWidth()/2.0)-(calculateWith()/2.0));

        for(int i=0;i<numPage;i++){

            if(i==currentPage){
                // The centre y equals the radius, so the dots sit against the top edge and top
                // padding is not applied here.
                canvas.drawCircle(sumWitdh+mRadius,0+mRadius,mRadius,mPaintSelectFill);
            }else{
                canvas.drawCircle(sumWitdh+mRadius,0+mRadius,mRadius,mPaintNormalFill);
            }



            // Each step moves one diameter plus the gap to the next dot's left edge.
            sumWitdh +=  ((mRadius * 2) + mPadding);
        }

    }

    private float calculateWith(){
        // Example with 3 pages, radius 6 and gap 30 pixels: 3 * 12 + 2 * 30 + 1 = 97; with 0 pages
        // the gap term turns negative and the result is 1 - mPadding.
        return (numPage * (mRadius * 2) + (numPage -1) * mPadding + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureLong = measureLong(widthMeasureSpec);
        int measureShort = measureShort(heightMeasureSpec);
        setMeasuredDimension(measureLong, measureShort);
    }

    private int measureLong(int measureSpec) {
        int result = 0;
        int specmode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specmode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Calculated by number of view and padding
            result = (int)(getPaddingLeft() + getPaddingRight() + calculateWith());
            // AT_MOST caps the computed width at the parent's limit, while UNSPECIFIED uses it
            // unchanged.
            if (specmode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by measureSpec
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    private int measureShort(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Measure the height
            result = (int) (getPaddingTop() + getPaddingBottom() + (mRadius*2) + 1);
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by measureSpec
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public void setNumPage(int numPage) {
        // Only invalidates and does not request layout, so a wrap_content view keeps its earlier
        // measured width until something else triggers measurement.
        this.numPage = numPage;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

}
