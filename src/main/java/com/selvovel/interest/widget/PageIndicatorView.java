/*
 * Draws a row of page dots sized from the view's height and highlights the selected page, either
 * as a differently coloured dot or, in rect mode, as a rounded bar. The setters store colours,
 * count, gap and shape; only setSelIndex redraws, so the others take effect at the next draw.
 */
package com.selvovel.interest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private Paint mNormPaint;
    private Paint mSelPaint;
    private int mPageIndicatorNum = 3;
    /**
     * One-based: 1 selects the first dot; a value outside 1 to the dot count highlights none.
     */
    private int mCurrentIndex = 1;
    /**
     * Gap between dots in pixels.
     */
    private int mPageIndicatorGap = 10;
    private boolean isRect = false;
    /**
     * In rect mode, false left-aligns the dots at x = 0 instead of centring them.
     */
    private boolean isRectCenter = false;

    public PageIndicatorView(Context context) {
        super(context);
        initPaint();
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mNormPaint = new Paint();
        mNormPaint.setAntiAlias(true);
        mNormPaint.setStrokeWidth(3);
        mNormPaint.setStyle(Paint.Style.FILL);
        mNormPaint.setColor(Color.GRAY);

        mSelPaint = new Paint();
        mSelPaint.setAntiAlias(true);
        mSelPaint.setStrokeWidth(3);
        mSelPaint.setStyle(Paint.Style.FILL);
        mSelPaint.setColor(Color.parseColor("#5C8982"));
    }

    public void initSelector(String normColor, String selColor, int indicators, int gap ) {
        setSelectorColor(normColor, selColor);
        setIndicatorNum(indicators);
        setIndicatorGap(gap);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setSelectorColor(String normColor, String selColor) {
        mNormPaint.setColor(Color.parseColor(normColor));
        mSelPaint.setColor(Color.parseColor(selColor));
    }

    public void setSelectorColor(int normColor, int selColor) {
        mNormPaint.setColor(normColor);
        mSelPaint.setColor(selColor);
    }

    public void setRect(boolean isRect) {
        this.isRect = isRect;
    }

    /**
     *
     * @param isRect 是否长方形
     * @param isRectCenter 是否居中
     */
    public void setRect(boolean isRect, boolean isRectCenter) {
        this.isRect = isRect;
        this.isRectCenter = isRectCenter;
    }

    public void setIndicatorGap(int indicatorGap) {
        this.mPageIndicatorGap = indicatorGap;
    }

    public void setIndicatorNum(int num) {
        this.mPageIndicatorNum = num;
    }

    public void setSelIndex(int selIndex) {
        this.mCurrentIndex = selIndex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Each dot is as wide as the view is tall, e.g. height 10, 3 dots and gap 10 give 3 * 10 +
        // 2 * 10 = 50; a view 200 wide then starts at x = 75, with centres at 80, 100 and 120.
        int realWidth  = height*mPageIndicatorNum + mPageIndicatorGap*(mPageIndicatorNum - 1);
        int startPoi = (width - realWidth) /2;
        int radius = height/2;

        for (int i = 0; i < mPageIndicatorNum; i++) {
            int showIndex = i + 1;
            int startPoi2 = isRect && !isRectCenter? 0 : startPoi;
            int cx = startPoi2 + radius  + height * i + mPageIndicatorGap * i;
            if (isRect) {
                if (showIndex > mCurrentIndex) {
                    // Dots after the selected one shift right by 3 radii, the extra width of the
                    // selected bar over a dot.
                    cx+= radius*3;
                }
                if (showIndex == mCurrentIndex) {
                    canvas.drawCircle(cx, radius, radius, mNormPaint);
                    // The bar runs from one radius left of the centre to four radii right, 5 radii
                    // long (25 px for height 10), and covers the base dot drawn in the normal
                    // colour.
                    RectF rectF = new RectF(cx-radius, 0, cx+4*radius, height);
                    canvas.drawRoundRect(rectF, radius, radius, mSelPaint);
                } else {
                    canvas.drawCircle(cx, radius, radius, mNormPaint);
                }
            } else {
                if (showIndex == mCurrentIndex) {
                    canvas.drawCircle(cx, radius, radius, mSelPaint);
                } else {
                    canvas.drawCircle(cx, radius, radius, mNormPaint);
                }
            }
        }

    }
}
