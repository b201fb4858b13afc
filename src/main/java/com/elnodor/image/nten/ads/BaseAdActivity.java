/*
 * Gives activities a timed ad trigger and an ad-then-continue step, both driving the shared
 * FullScreenAdManager singleton after pointing it at this activity. The timed methods show a
 * full-screen ad plus banners at most once per adIntervalMillis across all activities, because
 * lastAdTime is static. showInterstitialThenContinue records the class name in lastActivityName,
 * and when an AdCloseEvent arrives over EventBus only an instance of that class runs onAdFinished.
 * The subscription lasts from onCreate to onDestroy.
 */
package com.elnodor.image.nten.ads;

import android.os.Bundle;
import android.view.ViewGroup;

import com.elnodor.image.nten.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用广告基类。
 *
 * 任何 Activity 只要继承此类，即可使用统一的广告触发能力，
 * 无需重复编写广告逻辑或防串台代码。
 *
 * 使用方式：
 * 1. 继承 BaseAdActivity
 * 2. 调用 showInterstitialThenContinue() 触发插屏广告
 * 3. 广告结束后，子类实现 onAdFinished() 继续业务逻辑
 *
 * @see AdCloseEvent      广告关闭事件
 * @see AdFlowDoneEvent   广告流程结束通知
 */

public abstract class BaseAdActivity extends BaseActivity {

    public static  boolean fullScreenAllowed = true;

    /**
     * 60*60*1000 = 3,600,000 ms, one hour; with lastAdTime starting at 0 the first check always
     * passes.
     */
    public static  long adIntervalMillis = 60*60*1000;

    public static long pendingAdTime;

    public static long lastAdTime;

    protected boolean adDialogPending = false;

    protected void onAdFinished() {}

    /** 插屏/全屏广告 */
    private void showFullScreenAd() {
        if (AdConfig.adMode == 0) {
            return;
        }
        if (AdConfig.isHuawei() && AdConfig.adMode == 4) {
            return;
        }
        // Set before loading; the AdFlowDoneEvent handler clears it when the manager gives up
        // early.
        adDialogPending = true;
        FullScreenAdManager ad = FullScreenAdManager.getInstance();
        ad.setActivity(this);
        ad.loadAndShowFullScreenVideo();
    }

    /** 横幅广告 */
    private void showBannerAd(ViewGroup container) {
        if (AdConfig.isHuawei() && AdConfig.adMode == 5) {
            return;
        }
        FullScreenAdManager ad = FullScreenAdManager.getInstance();
        ad.setActivity(this);
        ad.showBannerAd(container);
    }

    protected void showFullScreenAndBanners(ViewGroup bottomBannerContainer,ViewGroup midBannerContainer) {
        if (AdConfig.adDisabled) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastAdTime >= adIntervalMillis) {
            lastAdTime = System.currentTimeMillis();
            showFullScreenAd();
            // In adMode 0 the full-screen ad and the middle banner are both skipped, leaving only
            // the bottom banner.
            if (AdConfig.adMode != 0) {
                showBannerAd(midBannerContainer);
            }
            showBannerAd(bottomBannerContainer);
        }
    }
    protected void showAdsOnInterval(ViewGroup container) {
        if (AdConfig.adDisabled) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastAdTime >= adIntervalMillis) {
            lastAdTime = System.currentTimeMillis();
            showFullScreenAd();
            showBannerAd(container);
        }

    }

    protected void showInterstitialThenContinue() {
        if (AdConfig.adDisabled) {
            onAdFinished();
            return;
        }
        lastActivityName = getClass().getName();
        // Outside the "huawei" channel this is always true; on that channel only adMode 2 shows
        // the video, and any other mode continues at once with no ad.
        boolean directShow = AdConfig.adMode == 2 || !AdConfig.isHuawei();
        if (directShow) {
            FullScreenAdManager adManager = FullScreenAdManager.getInstance();
            adManager.setActivity(this);
            adManager.showFullScreenVideo();
        } else {
            onAdFinished();
        }
    }


    public static String lastActivityName;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Every registered instance receives the event; matching the class name lets only the page
        // that started the ad continue, and clearing the name keeps a second event from repeating
        // it.
        if (getClass().getName().equals(lastActivityName)) {
            lastActivityName = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdFlowDoneEvent event) {
        if (adDialogPending) {
            adDialogPending = false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
