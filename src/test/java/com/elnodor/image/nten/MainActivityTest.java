/*
 * Robolectric tests of MainActivity: one checks that each bottom button selects its page and only
 * its own button, and that a drag leaves the pager in place; the other that destroying the
 * activity clears App's device listener.
 */
package com.elnodor.image.nten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import butterknife.internal.ClickReset;

import com.elnodor.image.nten.ads.AdConfig;
import com.gnnghson.puoyiakt.iitgi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void bottomButtonsSwitchPagesAndSelectionAndPagerDoesNotSwipe() {
        ClickReset.enableClicks();
        // Ads are switched off before the activity is built, so only page switching is exercised.
        AdConfig.adDisabled = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.qib1.isSelected());
        // Paired by index: qib4 shows page 3, qib2 page 1, qib3 page 2 and qib1 page 0; starting
        // away from qib1 makes the first click change the page.
        int[] ids = {R.id.qib4, R.id.qib2, R.id.qib3, R.id.qib1};
        int[] pages = {3, 1, 2, 0};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(pages[i], activity.viewPager.getCurrentItem());
            assertTrue(activity.findViewById(ids[i]).isSelected());
            for (int other : ids) {
                if (other != ids[i]) assertFalse(activity.findViewById(other).isSelected());
            }
        }
        // A drag to the left from page 0 stays on page 0.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // obtain takes downTime, eventTime, action, x, y and metaState: events 10 ms apart at
            // x 300, 210, 120 and 30, so the finger moves 270 px left along y 300.
            activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], 300 - i * 90, 300, 0));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void destroyedMainLeavesNoDeviceListenerBehind() {
        AdConfig.adDisabled = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(App.getInstance().deviceListener);
        // Runs the lifecycle through to destroy; the listener present after setup must be null
        // afterwards.
        main.pause().stop().destroy();
        assertNull(App.getInstance().deviceListener);
    }
}
