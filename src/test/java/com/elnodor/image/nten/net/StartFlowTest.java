/*
 * Runs the app's start path under Robolectric against a local ConfigServer: StartActivity with its
 * consent dialog, then LauncherActivity, which fetches the remote ad config, starts the ad SDK and
 * shows a splash, then MainActivity. setUp checks the built-in server address, points the
 * server.url property at a fresh ConfigServer and resets the ad statics, so each test begins with
 * the SDK not started and placeholder ad ids; tearDown stops that server. nextStarted moves the
 * main looper's clock on until the activity under test starts the next one, which covers the
 * launcher's delays and background requests. One test swaps in a server that answers every request
 * with 500 to count the retries.
 */
package com.elnodor.image.nten.net;

import butterknife.internal.ClickReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.activity.LauncherActivity;
import com.elnodor.image.nten.activity.StartActivity;
import com.elnodor.image.nten.ads.AdConfig;
import com.elnodor.image.nten.ads.AdSdkInitializer;
import com.elnodor.image.nten.ads.AdsTest;
import com.elnodor.image.nten.ads.BaseAdActivity;
import com.elnodor.image.nten.data.HttpInitializer;
import com.gnnghson.puoyiakt.iitgi.R;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: consent, remote config through the stand-in server, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown.
     */
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        ClickReset.enableClicks();
        System.clearProperty("server.url");
        // With the property cleared, HttpInitializer.serverUrl() gives its built-in address; the
        // tests depend on the property, when set, taking its place.
        assertEquals("http://203.0.113.10/", HttpInitializer.serverUrl());
        server = ConfigServer.start(0);
        System.setProperty("server.url", server.url());
        // App id "1" and an empty splash code id are values the launcher must replace from the
        // server's answer; the main-flow test checks they became 5001001 and 887000001.
        AdConfig.setAppId("1");
        AdConfig.setSplashCodeId("");
        // Ads start enabled, so the failing-server test can see the launcher turn them off.
        AdConfig.adDisabled = false;
        // Statics outlive a test class: the launcher starts with the ad SDK not yet started.
        AdsTest.setStatic(AdSdkInitializer.class, "initialized", false);
        AdsTest.setStatic(TTAdSdk.class, "initSuccess", false);
        // With config null, TTAdSdk.updateAdConfig stores a whole new config, and the assertions
        // see only what this test's init stored.
        TTAdSdk.config = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper (and its clock) until the activity starts another one. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // Up to 300 rounds, each moving the looper clock 100 ms and sleeping 10 ms of real time:
        // about 30 s of looper time and at least 3 s of wall time for background HTTP to answer.
        for (int i = 0; i < 300; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) return intent;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // fail throws an AssertionError, so the return below is never reached; it is there only
        // because the method must return a value.
        fail("no activity started");
        return null;
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void consentDialogOnFirstStartAgreeOpensLauncherAndIsRemembered() throws Exception {
        // Robolectric clears shared preferences between tests, so the consent dialog shows on
        // every first start.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());

        dialog.findViewById(R.id.btnAgree).performClick();
        assertEquals(LauncherActivity.class.getName(), started(shadowOf(start).getNextStartedActivity()));
        assertTrue(start.isFinishing());

        Activity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The shown-dialog list still holds only the first dialog, so the second start, having
        // read the stored agreement, skips the dialog and goes straight to the launcher.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(), started(shadowOf(again).getNextStartedActivity()));
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDisagree).performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Refusing stores nothing: the agreed flag in the privacy preferences stays false.
        assertFalse(start.getSharedPreferences("privacy", 0).getBoolean("agreed", false));
    }

    @Test
    public void startWithConsentGoesThroughLauncherToMain() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        Intent launcherIntent = shadowOf(start).getNextStartedActivity();

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launcherIntent).setup().get();
        Intent mainIntent = nextStarted(launcher);
        assertEquals(MainActivity.class.getName(), started(mainIntent));
        assertTrue(TTAdSdk.isInitSuccess());
        assertEquals("5001001", TTAdSdk.config.appId);
        // the answer for the package name set the ad config, and the splash ad was shown before main opened
        assertEquals("5001001", AdConfig.getAppId());
        assertEquals("887000001", AdConfig.getSplashCodeId());
        assertEquals("950000001", AdConfig.getInterstitialCodeId());
        assertEquals("950000002", AdConfig.getFullScreenCodeId());
        assertEquals("950000003", AdConfig.getBannerCodeId());
        assertEquals("950000004", AdConfig.getNativeCodeId());
        assertEquals(1, AdConfig.adMode);
        // The answer's ad interval of 60 s ends up in BaseAdActivity.adIntervalMillis.
        assertEquals(60 * 1000, BaseAdActivity.adIntervalMillis);
        assertTrue(AdConfig.bannerEnabled);
        assertFalse(AdConfig.adDisabled);
        // The splash container is visible, so the splash ad was shown before MainActivity was
        // started.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.splash_container).getVisibility());
        assertTrue(launcher.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        assertFalse(main.isFinishing());
        // Main opens on the first page of its pager.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.pager)).getCurrentItem());

        // a later start in the same process asks by the app id: only its entry carries a 2-minute adDelay
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(nextStarted(launcher)));
        // The interval changes to 2 minutes, so the launcher requests the config again on each
        // start rather than keeping the first answer.
        assertEquals(2 * 60 * 1000, BaseAdActivity.adIntervalMillis);
    }

    @Test
    public void failedRequestIsTriedTwiceMoreThenGoesOnWithoutAds() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 takes a free port; every request is counted and answered with status 500 and no
        // body (length -1).
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // The trailing slash keeps the same form as ConfigServer's URL, to which the app appends
        // its paths.
        System.setProperty("server.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), started(nextStarted(launcher)));
            // Three requests: the first one and two retries.
            assertEquals(3, requests.get());
            // Without a config the launcher disables ads yet still opens MainActivity.
            assertTrue(AdConfig.adDisabled);
        } finally {
            // Stopped in finally, because tearDown stops only the ConfigServer.
            failing.stop(0);
        }
    }
}
