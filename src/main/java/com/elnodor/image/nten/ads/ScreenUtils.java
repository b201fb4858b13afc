/*
 * Reads the screen size from the resources' display metrics and converts pixels to
 * density-independent pixels; the width in dp is the pixel width divided by the density.
 */
package com.elnodor.image.nten.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and dp, for ad slot sizes.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    public static float pxToDp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 1080 px at density 3.0 gives 360 dp.
        return px / metrics.density;
    }
}
