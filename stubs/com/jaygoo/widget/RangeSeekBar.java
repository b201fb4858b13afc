// Stand-in for the RangeSeekBar library (com.jaygoo.widget): a plain two-thumb range bar. setRange
// sets min, max and the least gap between the thumbs, setProgress places both thumbs; a touch
// drags the nearer thumb, and every change is told to the listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar left = new SeekBar(this);
    private final SeekBar right = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float min, max = 100, minInterval;
    private SeekBar dragging;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // Layout attributes beyond the View ones are not read, unlike RangeSeekBar, which takes
        // its mode, range and styling from rsb_ attributes.
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        right.value = max;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = Math.min(minInterval, max - min);
        setProgress(left.value, right.value);
    }

    public void setProgress(float leftValue, float rightValue) {
        left.value = Math.max(min, Math.min(leftValue, max - minInterval));
        right.value = Math.min(max, Math.max(rightValue, left.value + minInterval));
        changed(false);
    }

    private void changed(boolean fromUser) {
        if (listener != null) listener.onRangeChanged(this, left.value, right.value, fromUser);
        invalidate();
    }

    private float start() {
        return getPaddingLeft() + radius;
    }

    private float span() {
        return Math.max(1, getWidth() - getPaddingRight() - radius - start());
    }

    private float xOf(float value) {
        return start() + (max > min ? (value - min) / (max - min) : 0) * span();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x - xOf(left.value)) <= Math.abs(x - xOf(right.value)) ? left : right;
                if (listener != null) listener.onStartTrackingTouch(this, dragging == left);
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the press itself moves the thumb
            case MotionEvent.ACTION_MOVE:
                if (dragging == null) return false;
                float v = min + Math.max(0, Math.min(1, (x - start()) / span())) * (max - min);
                if (dragging == left) {
                    left.value = Math.max(min, Math.min(v, right.value - minInterval));
                } else {
                    right.value = Math.min(max, Math.max(v, left.value + minInterval));
                }
                changed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null && listener != null) listener.onStopTrackingTouch(this, dragging == left);
                dragging = null;
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (radius * 2 + paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - radius;
        float l = xOf(left.value), r = xOf(right.value);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(start(), y, start() + span(), y, paint);
        paint.setColor(Color.rgb(0x2f, 0x80, 0xed));
        canvas.drawLine(l, y, r, y, paint);
        for (SeekBar bar : new SeekBar[]{left, right}) {
            float x = bar == left ? l : r;
            paint.setColor(Color.rgb(0x2f, 0x80, 0xed));
            canvas.drawCircle(x, y, radius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, radius / 2, paint);
            if (bar.indicatorText != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(bar.indicatorText, x, y - radius - paint.getTextSize() / 2, paint);
            }
        }
    }
}
