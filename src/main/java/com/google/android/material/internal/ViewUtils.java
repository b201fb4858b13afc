/*
 * Static view helpers: dp-to-pixel conversion, finding the content root and its overlay, summing
 * ancestor elevation, RTL checks, tint-mode parsing and window-insets padding.
 * applyRelativePadding reads which system-window insets to pad from attributes and passes a
 * listener to applyWindowInsetsListener. That method captures the view's starting padding so each
 * insets pass begins from a fresh copy, and requestApplyInsetsWhenAttached delays the insets
 * request until the view is attached.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ViewUtils {
    public interface InsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding relativePadding);
    }

    /**
     * Uses start and end rather than left and right so applyPadding follows layout direction; the
     * copy constructor lets each insets pass change its own copy.
     */
    public static class RelativePadding {
        public int bottom;
        public int end;
        public int start;
        public int top;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        public RelativePadding(RelativePadding other) {
            this.start = other.start;
            this.top = other.top;
            this.end = other.end;
            this.bottom = other.bottom;
        }

        public void applyPadding(View view) {
            ViewCompat.setPaddingRelative(view, this.start, this.top, this.end, this.bottom);
        }
    }

    public static float dpToPx(Context context, int dp) {
        // For example, 8 dp at density 2.0 gives 16.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static ViewGroup findContentRoot(View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        // Prefers the window's content container; failing that, the root itself is used if it is a
        // ViewGroup, but null is returned when the view is its own root.
        ViewGroup viewGroup = rootView.findViewById(android.R.id.content);
        if (viewGroup != null) {
            return viewGroup;
        }
        if (rootView == view || !(rootView instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) rootView;
    }

    public static ViewOverlayImpl getOverlay(View view) {
        // Returns null when no content root is found, because createOverlay returns null for a
        // null view.
        return createOverlay(findContentRoot(view));
    }

    // Sums the elevation of all ancestor views.
    public static float getParentOffsetSum(View view) {
        float offset = 0.0f;
        // The loop stops at the first parent that is not a View, so only view ancestors count;
        // parents with elevations 2 and 4 give 6.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            offset += ViewCompat.getElevation((View) parent);
        }
        return offset;
    }

    public static boolean isRtl(View view) {
        // 1 is the RTL layout direction.
        return ViewCompat.getLayoutDirection(view) == 1;
    }

    // Maps a tint mode attribute value to its PorterDuff mode.
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        if (value == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (value != 5) {
            if (value == 9) {
                return PorterDuff.Mode.SRC_ATOP;
            }
            switch (value) {
                case 14:
                    return PorterDuff.Mode.MULTIPLY;
                case 15:
                    return PorterDuff.Mode.SCREEN;
                case 16:
                    return PorterDuff.Mode.ADD;
                default:
                    return defaultMode;
            }
        } else {
            return PorterDuff.Mode.SRC_IN;
        }
    }

    public static void requestApplyInsetsWhenAttached(View view) {
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            // The listener removes itself on the first attach, so the request is made once, not on
            // every later attach.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    view.removeOnAttachStateChangeListener(this);
                    ViewCompat.requestApplyInsets(view);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public static void applyWindowInsetsListener(View view, InsetsListener insetsListener) {
        final InsetsListener listener = insetsListener;
        // Captured once at install time; later padding changes made outside the listener are not
        // in this baseline.
        final RelativePadding initialState = new RelativePadding(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // A new copy on every pass keeps additions from adding up: initial bottom 10 with
                // a 24 bottom inset gives 34 on each pass, not 58 on the second.
                return listener.onApplyWindowInsets(v, insets, new RelativePadding(initialState));
            }
        });
        requestApplyInsetsWhenAttached(view);
    }

    public static ViewOverlayImpl createOverlay(View view) {
        if (view == null) {
            return null;
        }
        // API 18 and later use the platform overlay; older versions build one from the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new ViewOverlayApi18(view);
        }
        return ViewOverlayApi14.createFrom(view);
    }

    public static void applyRelativePadding(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes, final InsetsListener insetsListener) {
        // The attributes are read and recycled before the listener is installed; only the three
        // booleans are kept for the callback.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, com.google.android.material.R.styleable.Insets, defStyleAttr, defStyleRes);
        final boolean padBottom = a.getBoolean(com.google.android.material.R.styleable.Insets_paddingBottomSystemWindowInsets, false);
        final boolean padStart = a.getBoolean(com.google.android.material.R.styleable.Insets_paddingLeftSystemWindowInsets, false);
        final boolean padEnd = a.getBoolean(com.google.android.material.R.styleable.Insets_paddingRightSystemWindowInsets, false);
        a.recycle();
        applyWindowInsetsListener(view, new InsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, RelativePadding initialPadding) {
                if (padBottom) {
                    // Left and right insets become start and end by direction: in RTL the left
                    // inset is added to end and the right inset to start.
                    initialPadding.bottom += insets.getSystemWindowInsetBottom();
                }
                boolean isRtl2 = ViewUtils.isRtl(v);
                if (padStart) {
                    if (isRtl2) {
                        initialPadding.end += insets.getSystemWindowInsetLeft();
                    } else {
                        initialPadding.start += insets.getSystemWindowInsetLeft();
                    }
                }
                if (padEnd) {
                    if (isRtl2) {
                        initialPadding.start += insets.getSystemWindowInsetRight();
                    } else {
                        initialPadding.end += insets.getSystemWindowInsetRight();
                    }
                }
                initialPadding.applyPadding(v);
                InsetsListener listener = insetsListener;
                // A chained listener receives the already adjusted padding; with none, the insets
                // are returned unconsumed.
                return listener != null ? listener.onApplyWindowInsets(v, insets, initialPadding) : insets;
            }
        });
    }
}
