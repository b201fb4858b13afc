/*
 * Drives the settings tab of MainActivity under Robolectric: each test builds the main screen,
 * clicks R.id.qib4, then follows one settings entry into the activity, dialog or toggle it
 * controls. Every click goes through a helper that drains the main looper before and after, so
 * posted work from earlier clicks has run and the click's own effects are in place before the
 * assertions. The tests cover feedback input checks, the policy pages (served by a ConfigServer,
 * or read from bundled assets once the server is gone), the loading dialog, and the personal-ads
 * switch that writes into TTAdSdk's config.
 */
package com.elnodor.image.nten.net;

import butterknife.internal.ClickReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.activity.FeedbackActivity;
import com.elnodor.image.nten.activity.PrivacyActivity;
import com.elnodor.image.nten.ads.AdConfig;
import com.elnodor.image.nten.ads.AdSdkInitializer;
import com.elnodor.image.nten.base.BaseActivity;
import com.gnnghson.puoyiakt.iitgi.R;

import configserver.ConfigServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** The settings jobs, each from MainActivity's settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by openSettings, so each test calls that first; the personal-ads test builds a second
     * MainActivity and reassigns it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // AdConfig.adDisabled is a static that outlives a test, so it is set before every test
        // rather than left to an earlier one.
        ClickReset.enableClicks();
        AdConfig.adDisabled = true;
    }

    private void openSettings() {
        // setup() runs create, start and resume, so the views can be found; clicking R.id.qib4
        // then brings up the settings entries the tests click.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.qib4));
    }

    /** Clicks once earlier clicks' debounce has ended. */
    private static void click(View view) {
        // performClick returns false when the view has no click listener, so the assertion fails
        // on a view that does nothing instead of passing silently.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String loadedUrl(WebView web) throws InterruptedException {
        // Polls up to 300 times with 10 ms sleeps, about 3 s in all, because the page may be
        // chosen only after work off the main thread; if nothing loads it returns null and the
        // caller's assertEquals fails.
        for (int i = 0; i < 300 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void feedbackNeedsTextThenSubmitsAndCloses() {
        openSettings();
        click(main.findViewById(R.id.feedback));
        // getNextStartedActivity takes the intent the click started, so building FeedbackActivity
        // from it runs the activity as the app would launch it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        EditText content = feedback.findViewById(R.id.etContent);

        // Text of only spaces counts as no input: the toast appears and the activity stays open.
        content.setText("   ");
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        content.setText("投屏很好用");
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void policyPagesComeFromTheServerOrTheBundledFiles() throws Exception {
        // Port 0 takes a free port; the app reads the server.url property as its base address, so
        // the agreement page is fetched from this server.
        ConfigServer server = ConfigServer.start(0);
        System.setProperty("server.url", server.url());
        openSettings();
        click(main.findViewById(R.id.policy));
        PrivacyActivity agreement = Robolectric.buildActivity(PrivacyActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = agreement.findViewById(R.id.webView);
        String url = loadedUrl(web);
        // The agreement page is the base URL plus m/user_agreement.html.
        assertEquals(server.url() + "m/user_agreement.html", url);
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand; the page
        // client then runs textModify with the app name.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("textModify('" + main.getString(R.string.app_name) + "')", shadowOf(web).getLastEvaluatedJavascript());

        // With the server stopped, the privacy page has to fall back to the bundled asset.
        server.stop();
        click(main.findViewById(R.id.layoutPrivacy));
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(privacy.findViewById(R.id.webView)));
        // The loading dialog is shown while the page loads and must be dismissed once the fallback
        // URL has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog

        // A second load's dialog closes the first, which would otherwise stay up for good.
        Method showLoading = BaseActivity.class.getDeclaredMethod("showLoadingDialog", String.class);
        // showLoadingDialog is declared on BaseActivity and is not reachable from here, so it is
        // called by reflection.
        showLoading.setAccessible(true);
        showLoading.invoke(privacy, "加载中...");
        Dialog first = ShadowDialog.getLatestDialog();
        showLoading.invoke(privacy, "加载中...");
        assertFalse(first.isShowing());
    }

    @Test
    public void personalAdsSwitchFlipsSettingIconToastAndSdkData() {
        openSettings();
        ImageView toggle = main.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // The switch starts in the enabled state, shown with the open icon.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        click(toggle);
        assertFalse(AdSdkInitializer.isPersonalAdsEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // Turning it off stores the value "0" under personal_ads_type in the SDK config's custom
        // data; turning it back on stores "1".
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.config.data);

        // A fresh MainActivity shows the close icon, so the setting is kept beyond the activity
        // that changed it.
        openSettings();
        toggle = main.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        click(toggle);
        assertTrue(AdSdkInitializer.isPersonalAdsEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", TTAdSdk.config.data);
    }
}
