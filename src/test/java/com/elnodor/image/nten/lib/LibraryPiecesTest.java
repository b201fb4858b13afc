/*
 * Robolectric tests that check, one test per piece, several library parts the app ships with. The
 * parts are the width cache and callbacks of Material's text drawable helper, inset padding and
 * tint and content-root lookups in its view utilities, theme overlay wrapping, the app's merged
 * data-binding mapper, and image sizing under EXIF orientation. Each test builds its own inputs.
 * The application context in the field is the only state the tests share, and the insets test sets
 * the RTL-support flag on that application's info.
 */
package com.elnodor.image.nten.lib;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.MergedDataBinderMapper;
import androidx.exifinterface.media.ExifInterface;

import com.elnodor.image.nten.DataBinderMapperImpl;
import com.elnodor.image.nten.data.ImageSizeUtils;
import com.google.android.material.R;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.theme.overlay.ThemeOverlays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.ref.Reference;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Application context from Robolectric, used to build views, helpers and theme wrappers.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void textDrawableHelperCachesWidthAndTellsOfAppearanceAndFont() {
        // Slot 0 counts onTextChanged and slot 1 counts onStateChange; an array lets the anonymous
        // callback below change them.
        int[] calls = new int[2];
        // The helper holds its callback weakly: the test keeps it reachable to the end.
        TextDrawableHelper.TextDrawableCallback owner = new TextDrawableHelper.TextDrawableCallback() {
            public int[] getState() { return new int[0]; }
            public void onTextChanged() { calls[0]++; }
            public boolean onStateChange(int[] state) { calls[1]++; return false; }
        };
        TextDrawableHelper helper = new TextDrawableHelper(owner);
        // The helper caches the width, so while the cache is clean "abcdef" returns the same width
        // as "ab".
        float ab = helper.getTextWidth("ab");
        assertEquals(ab, helper.getTextWidth("abcdef"), 0);
        // Marking the helper dirty forces a new measurement, so six letters now come out wider
        // than two.
        helper.setDirty(true);
        assertTrue(helper.getTextWidth("abcdef") > ab);

        // Keeps the font callback that the helper passes into updateDrawState, so the test can
        // fire font results by hand.
        TextAppearanceFontCallback[] font = new TextAppearanceFontCallback[1];
        TextAppearance large = new TextAppearance(ctx, R.style.TextAppearance_AppCompat_Large) {
            @Override
            public void updateDrawState(Context c, TextPaint p, TextAppearanceFontCallback cb) {
                super.updateDrawState(c, p, cb);
                font[0] = cb;
            }
        };
        // Applying the appearance tells the owner once through each callback, giving {1, 1}, and
        // copies the appearance's text size into the paint.
        helper.setTextAppearance(large, ctx);
        assertArrayEquals(new int[]{1, 1}, calls);
        assertEquals(large.textSize, helper.getTextPaint().getTextSize(), 0);
        float big = helper.getTextWidth("abcdef");
        // A font result flagged true leaves the text-changed count at 1; the same result flagged
        // false raises it to 2.
        font[0].onFontRetrieved(Typeface.MONOSPACE, true);
        assertEquals(1, calls[0]);
        font[0].onFontRetrieved(Typeface.MONOSPACE, false);
        assertEquals(2, calls[0]);
        // Had the width cache still held, this would return exactly big, so a larger value shows
        // the font change reset the cache.
        assertTrue(helper.getTextWidth("abcdefgh") > big);
        // A failed font load also tells the owner, which brings the count to 3.
        font[0].onFontRetrievalFailed(1);
        assertEquals(3, calls[0]);
        Reference.reachabilityFence(owner);
    }

    @Test
    public void viewUtilsPadsWithInsetsOnceCapturedAndSwapsUnderRtl() {
        // Layout direction RTL only takes effect on views when the application declares RTL
        // support.
        ctx.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        // Only bottom, left and right insets are asked for, so the top padding stays at its own
        // value of 20.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.paddingBottomSystemWindowInsets, "true")
                .addAttribute(R.attr.paddingLeftSystemWindowInsets, "true")
                .addAttribute(R.attr.paddingRightSystemWindowInsets, "true").build();
        // System window insets of left 5, top 6, right 7 and bottom 8.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(5, 6, 7, 8)).build();
        // The same checks run under LTR and then under RTL.
        for (boolean rtl : new boolean[]{false, true}) {
            View v = new View(ctx);
            v.setLayoutDirection(rtl ? 1 : 0);
            v.setPaddingRelative(10, 20, 30, 40);
            // From here on, dispatched insets are added to the padding as it stood at this call
            // (start 10, top 20, end 30, bottom 40).
            ViewUtils.applyRelativePadding(v, attrs, 0, 0, null);
            // Two dispatches give the same result as one, so the insets are added to the kept base
            // padding and do not pile up.
            ViewCompat.dispatchApplyWindowInsets(v, insets);
            ViewCompat.dispatchApplyWindowInsets(v, insets);
            // In LTR the start edge is left, giving 10+5=15, and the end edge is right, giving
            // 30+7=37. In RTL the edges swap, giving start 10+7=17 and end 30+5=35. Bottom is
            // 40+8=48 in both.
            assertEquals(rtl ? 17 : 15, v.getPaddingStart());
            assertEquals(rtl ? 35 : 37, v.getPaddingEnd());
            assertEquals(20, v.getPaddingTop());
            assertEquals(48, v.getPaddingBottom());
        }
        // Code 5 maps to SRC_IN; an unknown code such as 99 returns the default that was passed
        // in.
        assertEquals(PorterDuff.Mode.SRC_IN, ViewUtils.parseTintMode(5, null));
        assertEquals(PorterDuff.Mode.XOR, ViewUtils.parseTintMode(99, PorterDuff.Mode.XOR));

        View lone = new View(ctx);
        // A view with no parent has no content root.
        assertNull(ViewUtils.findContentRoot(lone));
        FrameLayout root = new FrameLayout(ctx);
        root.addView(lone);
        // With no view carrying the content id, the top of the hierarchy is returned.
        assertSame(root, ViewUtils.findContentRoot(lone));
        FrameLayout content = new FrameLayout(ctx);
        content.setId(android.R.id.content);
        root.addView(content);
        // The view with android.R.id.content is found even though it is a sibling of the view, not
        // an ancestor.
        assertSame(content, ViewUtils.findContentRoot(lone));
    }

    /**
     * Reads isLightTheme from the context's theme, so a test can tell whether the dark overlay or
     * the light one won.
     */
    static boolean light(Context c) {
        TypedValue tv = new TypedValue();
        c.getTheme().resolveAttribute(R.attr.isLightTheme, tv, true);
        return tv.data != 0;
    }

    @Test
    public void themeOverlaysWrapOnceWithTheLayoutThemeOnTop() {
        int dark = R.style.ThemeOverlay_AppCompat_Dark;
        // With no overlay attribute and zero defaults, the same context comes back unwrapped.
        assertSame(ctx, ThemeOverlays.wrapContext(ctx, Robolectric.buildAttributeSet().build(), 0, 0));

        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark").build();
        Context wrapped = ThemeOverlays.wrapContext(ctx, overlay, 0, 0);
        assertEquals(dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertFalse(light(wrapped));
        // A context already wrapped with this overlay is returned as is, with no second layer.
        assertSame(wrapped, ThemeOverlays.wrapContext(wrapped, overlay, 0, 0));

        AttributeSet both = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.AppCompat.Light").build();
        Context layered = ThemeOverlays.wrapContext(ctx, both, 0, 0);
        // With both attributes present, the wrapper's theme id is still the material overlay. The
        // android:theme is applied on top of it, so the light theme wins.
        assertEquals(dark, ((ContextThemeWrapper) layered).getThemeResId());
        assertTrue(light(layered));
    }

    @Test
    public void dataBinderMapperBringsTheLibraryMappers() {
        DataBinderMapperImpl app = new DataBinderMapperImpl();
        // The app's mapper lists two library mappers as its dependencies.
        assertEquals(2, app.collectDependencies().size());
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        // Adding the app mapper to the merged mapper also brings in those dependencies, which is
        // where BR id 0 is resolved.
        merged.addMapper(app);
        // "_all" comes from the data-binding adapters' mapper.
        assertEquals("_all", merged.convertBrIdToString(0));
        // An unknown layout tag maps to 0.
        assertEquals(0, merged.getLayoutId("layout/none_0"));
    }

    @Test
    public void imageSizeSwapsForExifOrientationSixAndEight() throws Exception {
        File dir = Files.createTempDirectory("exif").toFile();
        // EXIF orientations 1 and 3 keep the stored axes, while 6 and 8 are quarter turns.
        for (int orientation : new int[]{1, 3, 6, 8}) {
            File f = new File(dir, orientation + ".jpg");
            // Writes a 40×20 JPEG, then stamps the orientation tag into it.
            ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", f);
            ExifInterface exif = new ExifInterface(f.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
            int[] size = ImageSizeUtils.getImageSize(f.getPath());
            boolean swap = orientation == 6 || orientation == 8;
            // Quarter turns report {20, 40}; orientations 1 and 3 report the stored {40, 20}.
            assertArrayEquals(swap ? new int[]{20, 40} : new int[]{40, 20}, size);
        }
    }
}
