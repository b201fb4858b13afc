/*
 * Robolectric tests of the ad flow, recognising each ad by its placeholder, a TextView reading Ad.
 * setUp resets the static bus, ad manager singleton and SDK-initialised flag and sets code ids and
 * ad flags; start builds an activity and records its controller for tearDown. The tests cover
 * interval full-screen ads, continuing a page after an interstitial, banner and native rendering
 * with dislike, an empty banner answer, and a single SDK initialisation.
 */
package com.elnodor.image.nten.ads;

import butterknife.internal.ClickReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.BareAdNative;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.activity.ArticleDetailActivity;
import com.elnodor.image.nten.activity.FeedbackActivity;
import com.elnodor.image.nten.fragment.KnowledgeFragment;
import com.gnnghson.puoyiakt.iitgi.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ClickReset.enableClicks();
        // Statics outlive a test: start each with a fresh bus, ad manager and SDK state.
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(FullScreenAdManager.class, "instance", null);
        setStatic(AdSdkInitializer.class, "initialized", false);
        // As LauncherActivity sets them from the config answer.
        AdConfig.setAppId("5001");
        AdConfig.setSplashCodeId("887");
        AdConfig.setInterstitialCodeId("947");
        AdConfig.setFullScreenCodeId("948");
        AdConfig.setBannerCodeId("949");
        AdConfig.setNativeCodeId("950");
        AdConfig.adDisabled = false;
        // Mode 1 as these tests expect it: a full-screen ad plus both banners on a page that has
        // two.
        AdConfig.adMode = 1;
        AdConfig.bannerEnabled = true;
        // One hour, 3 600 000 ms, with a last ad time of 0 makes a test's first ad check due at
        // once, while a second check within the test falls inside the interval.
        BaseAdActivity.adIntervalMillis = 60 * 60 * 1000;
        BaseAdActivity.lastAdTime = 0L;
        BaseAdActivity.fullScreenAllowed = true;
        BaseAdActivity.lastActivityName = null;
    }

    @After
    public void tearDown() {
        // Takes each activity started through start down through pause, stop and destroy, so none
        // stays live into the next test.
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Writes a static field by name, private ones included; for a primitive boolean field
     * Field.set unwraps the boxed false.
     */
    public static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * setup runs create, start, resume and visible; idling the main looper then runs work the
     * activity posted before the test looks at it.
     */
    private <T extends android.app.Activity> T start(Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        controllers.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Full-screen ads shown so far (each shows its placeholder in a dialog, then closes). */
    private static int fullScreenAds() {
        // ShadowDialog.getShownDialogs lists every dialog shown in this test, closed ones too, so
        // the count is cumulative and assertions compare running totals. DislikeDialogs are
        // skipped; any other dialog counts when its content's first child is the Ad text.
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof DislikeDialog) && isAd(((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0))) {
                n++;
            }
        }
        return n;
    }

    private static boolean isAd(View v) {
        // contentEquals compares the characters, so styled text reading Ad matches as well; a
        // child that is not a TextView never counts.
        return v instanceof TextView && "Ad".contentEquals(((TextView) v).getText());
    }

    private static KnowledgeFragment tab3(MainActivity main) {
        main.findViewById(R.id.qib3).performClick();
        // One second of looper time lets delayed work from the tab switch run before the fragments
        // are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof KnowledgeFragment) {
                return (KnowledgeFragment) f;
            }
        }
        throw new AssertionError("no knowledge page");
    }

    // Interval ads through showFullScreenAndBanners and MainActivity's showAdsOnInterval.
    @Test
    public void intervalAdsShowOncePerInterval() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        ViewGroup bottom = feedback.findViewById(R.id.bannerView);
        ViewGroup mid = feedback.findViewById(R.id.bannerView2);
        // Mode 1 with no earlier ad: one full-screen ad and both banners on FeedbackActivity.
        assertEquals(1, fullScreenAds());
        assertTrue(isAd(bottom.getChildAt(0)));
        assertTrue(isAd(mid.getChildAt(0)));

        // Within the interval nothing is asked again.
        bottom.removeAllViews();
        // Emptied so that any new ad would show up again as a child.
        mid.removeAllViews();
        feedback.showFullScreenAndBanners(bottom, mid);
        assertEquals(1, fullScreenAds());
        assertEquals(0, bottom.getChildCount() + mid.getChildCount());

        // Mode 0, after the interval: the bottom banner only, no full-screen ad.
        AdConfig.adMode = 0;
        // Moving lastAdTime back by one interval, 3 600 000 ms, makes the next check see the
        // interval as passed.
        BaseAdActivity.lastAdTime -= BaseAdActivity.adIntervalMillis;
        feedback.showFullScreenAndBanners(bottom, mid);
        assertEquals(1, fullScreenAds());
        assertTrue(isAd(bottom.getChildAt(0)));
        assertEquals(0, mid.getChildCount());

        // MainActivity in mode 2: the interval has passed, so a full-screen ad and the banner show,
        // and a full-screen video is preloaded: it shows later though the interstitial id is gone.
        AdConfig.adMode = 2;
        // Reset to 0 so MainActivity's own start counts as after the interval; the running total
        // becomes 2.
        BaseAdActivity.lastAdTime = 0L;
        MainActivity main = start(MainActivity.class);
        assertEquals(2, fullScreenAds());
        assertTrue(isAd(((ViewGroup) main.findViewById(R.id.bannerView)).getChildAt(0)));
        AdConfig.setInterstitialCodeId("");
        main.showInterstitialThenContinue();
        assertEquals(3, fullScreenAds());
    }

    // onAdFinished runs once, for the requesting page only.
    @Test
    public void interstitialContinuesRequestingPageOnce() {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = tab3(main).getView().findViewById(R.id.list);
        // Baseline taken after MainActivity has started, so later checks count only ads from the
        // article taps.
        int shown = fullScreenAds();

        // The ad cannot load (no code id): the knowledge page goes on to the article, once.
        AdConfig.setInterstitialCodeId("");
        assertArticleOpensOnce(main, list);
        assertEquals(shown, fullScreenAds());

        // The ad loads, shows and closes (a new run, as the launcher resets the flag).
        BaseAdActivity.fullScreenAllowed = true;
        AdConfig.setInterstitialCodeId("947");
        assertArticleOpensOnce(main, list);
        // One more full-screen ad than the baseline, and the article still opens exactly once.
        assertEquals(shown + 1, fullScreenAds());

        // Ads off: no ad, straight on.
        AdConfig.adDisabled = true;
        assertArticleOpensOnce(main, list);
        assertEquals(shown + 1, fullScreenAds());
    }

    private static void assertArticleOpensOnce(MainActivity main, RecyclerView list) {
        // Taps the first row; the test expects ArticleDetailActivity with type 2, and a second
        // getNextStartedActivity returning null shows it was started only once.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        assertNull(shadowOf(main).getNextStartedActivity());
        // lastActivityName must be back to null once the page has continued.
        assertNull(BaseAdActivity.lastActivityName);
    }

    // Banner and native express ads fill their containers; a dislike empties one.
    @Test
    public void expressAdsRenderAndDislikeEmptiesContainer() {
        MainActivity main = start(MainActivity.class);
        ViewGroup banner = main.findViewById(R.id.bannerView);
        ViewGroup nativeBox = tab3(main).getView().findViewById(R.id.bannerContainer);
        assertTrue(isAd(nativeBox.getChildAt(0)));

        banner.getChildAt(0).performClick();
        // The test expects a tap on the banner's ad view to make a DislikeDialog the latest
        // dialog.
        DislikeDialog dialog = (DislikeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView reasons = dialog.findViewById(R.id.lv_dislike_custom);
        // A reason with sub-reasons is replaced by them.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            names.add(((FilterWord) reasons.getAdapter().getItem(i)).getName());
        }
        assertEquals("[不感兴趣, 内容重复, 内容虚假]", names.toString());
        // Picks the second reason, position 1 with id 1.
        reasons.performItemClick(reasons.getAdapter().getView(1, null, reasons), 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals(0, banner.getChildCount());
        // Only the banner's container empties; the native ad on the knowledge tab keeps its view.
        assertTrue(isAd(nativeBox.getChildAt(0)));
    }

    // An empty banner answer leaves the banner empty; a native ad without dislike reasons still shows.
    @Test
    public void emptyBannerAnswerAndNativeAdWithoutReasons() throws Exception {
        // The double must be in place before MainActivity starts so that every load in this test
        // goes through it; setUp's reset of the singleton gives the next test a fresh manager.
        Field adNative = FullScreenAdManager.class.getDeclaredField("adNative");
        adNative.setAccessible(true);
        adNative.set(FullScreenAdManager.getInstance(), new BareAdNative(RuntimeEnvironment.getApplication()));
        MainActivity main = start(MainActivity.class);
        // The banner load answers with an empty list, so the container gets no child.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertTrue(isAd(((ViewGroup) tab3(main).getView().findViewById(R.id.bannerContainer)).getChildAt(0)));
    }

    // One init with the stored personal-ads setting.
    @Test
    public void sdkInitialisesOnceWithPersonalAdsData() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.qib4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The test expects this tab and click to leave the personal-ads setting that the init
        // below reads as 0.
        main.findViewById(R.id.qib_user_notice).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        final List<String> calls = new ArrayList<>();
        AdSdkInitializer.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                calls.add("ok");
            }

            @Override
            public void fail(int code, String msg) {
                calls.add("fail");
            }
        });
        Object config = TTAdSdk.config;
        assertEquals("5001", TTAdSdk.config.appId);
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.config.data);
        // Changing the app id before the second init shows whether that init builds a new config.
        AdConfig.setAppId("other");
        AdSdkInitializer.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                calls.add("again");
            }

            @Override
            public void fail(int code, String msg) {
                calls.add("fail");
            }
        });
        // Both callbacks report success, and assertSame shows the second call kept the config
        // object from the first.
        assertEquals("[ok, again]", calls.toString());
        assertSame(config, TTAdSdk.config);
        assertTrue(TTAdSdk.isInitSuccess());
    }
}
