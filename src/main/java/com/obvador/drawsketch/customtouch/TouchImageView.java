package com.obvador.drawsketch.customtouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user drags with one finger and pinches with two, moving it by its translation and
 * scale. A disabled view (locked) takes no touches.
 */
public class TouchImageView extends AppCompatImageView {
    private ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    /** Pointer count of the last event; a drag step needs one finger now and before. */
    private int lastPointers;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScaleX(getScaleX() * detector.getScaleFactor());
                setScaleY(getScaleY() * detector.getScaleFactor());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        // Raw (screen) coordinates, so the view's own movement doesn't feed back into the drag.
        float x = event.getRawX();
        float y = event.getRawY();
        int pointers = event.getPointerCount();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastPointers = 1;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (pointers == 1 && lastPointers == 1) {
                setTranslationX(getTranslationX() + x - lastX);
                setTranslationY(getTranslationY() + y - lastY);
            }
            lastPointers = pointers;
        } else {
            lastPointers = 0;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
