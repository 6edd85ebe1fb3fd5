/*
 * Zooms and pans a picture by editing an image matrix. onTouchEvent feeds each event to a
 * ScaleGestureDetector. It forwards single-finger events to the proxy view, or cancels the proxy
 * once a second finger lands, and translates the matrix on moves while zoomed. applyMatrix
 * switches between the fit-center and matrix scale types, and scale holds the current zoom so
 * pinches stay within limits.
 */
package com.selvovel.interest.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen picture that zooms with two fingers (1x to 4x) and pans while zoomed. One-finger
 * touches are also handed to the proxy view, which turns them into the screen's click and long
 * press.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Receives this view's touch events; when null, nothing is forwarded.
     */
    private View poxyView;
    /**
     * Total zoom relative to the fitted picture, kept between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    /**
     * Last finger position for panning, in view pixels.
     */
    private float lastX, lastY;
    /**
     * Set by a second finger and cleared only on the final up or a cancel.
     */
    private boolean multiTouch;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the product, then scales by only what remains: at scale 3 a factor of 2
                // becomes 4/3, ending at 4.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setPoxyView(View poxyView) {
        this.poxyView = poxyView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) multiTouch = true;
        if (poxyView != null) {
            if (multiTouch) {
                // A pinch is not a tap: the proxy's pending click or long press is dropped.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                poxyView.dispatchTouchEvent(cancel);
                cancel.recycle();
            } else {
                poxyView.dispatchTouchEvent(event);
            }
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // The index of the lifted finger decides which one is kept, so panning resumes from
            // the remaining finger without a jump.
            int keep = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(keep);
            lastY = event.getY(keep);
        } else if (action == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            applyMatrix();
            lastX = event.getX();
            lastY = event.getY();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            multiTouch = false;
        }
        // While zoomed the pager must not take the drag.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(scale > 1f || multiTouch);
        // Always consumes the event, so this view receives every event of the gesture.
        return true;
    }

    private void applyMatrix() {
        // At 1x the picture fits again, and the matrix starts fresh for the next zoom.
        if (scale <= 1f) {
            matrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        Drawable drawable = getDrawable();
        if (getScaleType() != ScaleType.MATRIX && drawable != null) {
            // Start from the fitted picture so zooming continues from what was shown.
            Matrix fit = new Matrix();
            fit.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            fit.postConcat(matrix);
            matrix.set(fit);
            setScaleType(ScaleType.MATRIX);
        }
        setImageMatrix(matrix);
    }
}
