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

import d.g.k.f0;
import d.g.k.x;

public class ViewUtils {
    public interface InsetsListener {
        f0 onApplyWindowInsets(View view, f0 insets, RelativePadding relativePadding);
    }

    /**
     * Padding in start/end terms. The copy constructor lets each insets pass work on a fresh copy
     * of the captured values.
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
            x.K0(view, this.start, this.top, this.end, this.bottom);
        }
    }

    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(1, (float) dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Looks up the content container under the root view. Falls back to the root itself when it is
     * a ViewGroup other than the given view, and returns null otherwise or for a null view.
     */
    public static ViewGroup findContentRoot(View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(16908290);
        if (viewGroup != null) {
            return viewGroup;
        }
        // When the view is its own root, this returns null rather than the view itself.
        if (rootView == view || !(rootView instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) rootView;
    }

    /**
     * Null when no content root is found.
     */
    public static s getOverlay(View view) {
        return createOverlay(findContentRoot(view));
    }

    // Sums the elevation of all ancestor views.
    public static float getParentOffsetSum(View view) {
        float offset = 0.0f;
        // Stops at the first parent that is not a View, so only the view hierarchy is summed.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            offset += x.y((View) parent);
        }
        return offset;
    }

    public static boolean isRtl(View view) {
        return x.E(view) == 1;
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
                // Any value not listed above returns defaultMode.
                default:
                    return defaultMode;
            }
        } else {
            return PorterDuff.Mode.SRC_IN;
        }
    }

    /**
     * The insets request is deferred until attach. The listener removes itself, so it fires only
     * once.
     */
    public static void requestApplyInsetsWhenAttached(View view) {
        if (x.W(view)) {
            x.r0(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    view.removeOnAttachStateChangeListener(this);
                    x.r0(view);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public static void applyWindowInsetsListener(View view, InsetsListener insetsListener) {
        final InsetsListener listener = insetsListener;
        // Padding is captured once, when the listener is installed, and every pass gets a copy.
        // Insets therefore add to the original padding instead of accumulating: bottom 8 with an
        // inset of 24 gives 32 on every pass, not 56 on the second.
        final RelativePadding initialState = new RelativePadding(x.K(view), view.getPaddingTop(), x.J(view), view.getPaddingBottom());
        x.J0(view, new d.g.k.r() {
            @Override
            public f0 a(View v, f0 insets) {
                return listener.onApplyWindowInsets(v, insets, new RelativePadding(initialState));
            }
        });
        requestApplyInsetsWhenAttached(view);
    }

    public static s createOverlay(View view) {
        if (view == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 18) {
            return new r(view);
        }
        return q.c(view);
    }

    /**
     * Style attributes decide which edges absorb insets. All three default to false.
     */
    public static void applyRelativePadding(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes, final InsetsListener insetsListener) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, e.c.a.a.l.A2, defStyleAttr, defStyleRes);
        final boolean padBottom = a.getBoolean(e.c.a.a.l.B2, false);
        final boolean padStart = a.getBoolean(e.c.a.a.l.C2, false);
        final boolean padEnd = a.getBoolean(e.c.a.a.l.D2, false);
        // The flags are copied into finals, so the array can be recycled before the listener runs.
        a.recycle();
        applyWindowInsetsListener(view, new InsetsListener() {
            @Override
            public f0 onApplyWindowInsets(View v, f0 insets, RelativePadding initialPadding) {
                if (padBottom) {
                    // Inset values are added to the captured padding, not substituted for it.
                    initialPadding.bottom += insets.i();
                }
                // Under RTL, the inset meant for start goes to end and the one for end goes to
                // start.
                boolean isRtl2 = ViewUtils.isRtl(v);
                if (padStart) {
                    if (isRtl2) {
                        initialPadding.end += insets.j();
                    } else {
                        initialPadding.start += insets.j();
                    }
                }
                if (padEnd) {
                    if (isRtl2) {
                        initialPadding.start += insets.k();
                    } else {
                        initialPadding.end += insets.k();
                    }
                }
                initialPadding.applyPadding(v);
                InsetsListener listener = insetsListener;
                // With no chained listener, the insets are returned unchanged.
                return listener != null ? listener.onApplyWindowInsets(v, insets, initialPadding) : insets;
            }
        });
    }
}
