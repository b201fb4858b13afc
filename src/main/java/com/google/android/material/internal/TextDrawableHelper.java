/*
 * Measures and styles text for a drawable. It owns a TextPaint configured from a TextAppearance,
 * caches the measured width until marked dirty, and notifies a weakly held callback when the
 * appearance changes or a font arrives later. setTextAppearance applies measure state, copies the
 * callback's drawable state into the paint, applies draw state, marks the width stale and then
 * notifies. Font callbacks also mark the width stale, so the next getTextWidth measures again.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TextDrawableHelper {
    private float cachedWidth;
    private com.google.android.material.resources.TextAppearance textAppearance;
    /**
     * Held weakly so the helper does not keep its owner alive; it starts empty, so get() returns
     * null until setCallback.
     */
    private WeakReference<TextDrawableCallback> callbackRef = new WeakReference<>(null);
    private final com.google.android.material.resources.TextAppearanceFontCallback fontCallback = new com.google.android.material.resources.TextAppearanceFontCallback() {
        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            // Only an asynchronous font arrival marks the width stale and notifies; a synchronous
            // one arrives while the update call is still running.
            if (!fontResolvedSynchronously) {
                dirty = true;
                TextDrawableCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onTextChanged();
                }
            }
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            // A failed font load also marks the width stale, because the paint keeps a fallback
            // typeface with different metrics.
            dirty = true;
            TextDrawableCallback callback = callbackRef.get();
            if (callback != null) {
                callback.onTextChanged();
            }
        }
    };
    /**
     * Starts true so the first getTextWidth call measures.
     */
    private boolean dirty = true;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public interface TextDrawableCallback {
        int[] getState();

        void onTextChanged();

        boolean onStateChange(int[] state);

    }

    private float measureText(CharSequence text) {
        // Null text measures as zero width.
        if (text == null) {
            return 0.0f;
        }
        return this.textPaint.measureText(text, 0, text.length());
    }

    public com.google.android.material.resources.TextAppearance getTextAppearance() {
        return this.textAppearance;
    }

    public TextPaint getTextPaint() {
        return this.textPaint;
    }

    // Returns the cached width unless the text has been marked dirty since the last measurement.
    public float getTextWidth(String text) {
        if (!this.dirty) {
            return this.cachedWidth;
        }
        float measureText = measureText(text);
        this.cachedWidth = measureText;
        this.dirty = false;
        return measureText;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void loadFont(Context context) {
        // Requires a TextAppearance to have been set; with none this throws NullPointerException.
        this.textAppearance.updateDrawState(context, this.textPaint, this.fontCallback);
    }

    public void setTextAppearance(com.google.android.material.resources.TextAppearance newAppearance, Context context) {
        // Passing the same instance does nothing; passing null clears the appearance but still
        // notifies the callback.
        if (this.textAppearance != newAppearance) {
            this.textAppearance = newAppearance;
            if (newAppearance != null) {
                newAppearance.updateMeasureState(context, this.textPaint, this.fontCallback);
                TextDrawableCallback callback = this.callbackRef.get();
                if (callback != null) {
                    // Copied between the measure and draw updates so the draw-state update sees
                    // the callback's current state.
                    this.textPaint.drawableState = callback.getState();
                }
                newAppearance.updateDrawState(context, this.textPaint, this.fontCallback);
                this.dirty = true;
            }
            TextDrawableCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.onTextChanged();
                callback.onStateChange(callback.getState());
            }
        }
    }

    public void setCallback(TextDrawableCallback delegate) {
        this.callbackRef = new WeakReference<>(delegate);
    }

    public TextDrawableHelper(TextDrawableCallback delegate) {
        setCallback(delegate);
    }
}
