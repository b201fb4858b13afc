/*
 * Applies a view's materialThemeOverlay attribute by wrapping its context in a
 * ContextThemeWrapper. The context is returned unchanged when no overlay is set or when it is
 * already a wrapper for that same theme. Otherwise the view's android:theme or app:theme is
 * applied again on top, so an explicit theme overrides the overlay's values.
 */
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlays {
    private static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};
    private static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

    private static int resolveThemeId(Context context, AttributeSet set) {
        TypedArray a = context.obtainStyledAttributes(set, THEME_ATTRS);
        // android:theme takes precedence over app:theme; the result is 0 when neither is set.
        int themeId = a.getResourceId(0, 0);
        int overlayId = a.getResourceId(1, 0);
        a.recycle();
        return themeId != 0 ? themeId : overlayId;
    }

    private static int resolveOverlayId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayId = a.getResourceId(0, 0);
        a.recycle();
        return overlayId;
    }

    public static Context wrapContext(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        int overlayId = resolveOverlayId(context, set, defStyleAttr, defStyleRes);
        // Checking for an existing wrapper with the same theme stops nested views from wrapping
        // the same overlay twice.
        boolean alreadyWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        if (overlayId == 0 || alreadyWrapped) {
            return context;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, overlayId);
        int themeId = resolveThemeId(context, set);
        if (themeId != 0) {
            // Forced application makes the view's own theme replace attributes the overlay set.
            contextThemeWrapper.getTheme().applyStyle(themeId, true);
        }
        return contextThemeWrapper;
    }
}
