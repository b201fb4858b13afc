/*
 * Gives fragments the same ad hooks as BaseAdActivity, writing the fragment's class name into the
 * static BaseAdActivity.lastActivityName so that an AdCloseEvent resumes only the page that asked
 * for the ad. Ads go through the FullScreenAdManager singleton bound to the host from
 * requireActivity, which throws if the fragment is not attached. EventBus registration spans
 * onCreate to onDestroy.
 */
package com.elnodor.image.nten.ads;

import android.os.Bundle;
import android.view.ViewGroup;

import com.elnodor.image.nten.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 广告基类。
 *
 * 与 {@link BaseAdActivity} 共用 lastActivityName，
 * 广告关闭后只通知发起广告的页面。
 */
public abstract class BaseAdFragment extends BaseFragment {

    private boolean adDialogPending = false;

    /** 插屏广告，与 BaseAdActivity 共用 lastActivityName 校验 */
    protected void showInterstitialThenContinue() {
        if (AdConfig.adDisabled) {
            onAdFinished();
            return;
        }
        // The slot is shared with activities, so a later request from any page overwrites this
        // name and this fragment then gets no onAdFinished.
        BaseAdActivity.lastActivityName = getClass().getName();
        boolean directShow = AdConfig.adMode == 2 || !AdConfig.isHuawei();
        if (directShow) {
            FullScreenAdManager adManager = FullScreenAdManager.getInstance();
            adManager.setActivity(requireActivity());
            adManager.showFullScreenVideo();
        } else {
            onAdFinished();
        }
    }

    /** 原生模板广告，加载到 container 中 */
    protected void showBannerAd(ViewGroup container) {
        if (AdConfig.adDisabled) {
            return;
        }
        FullScreenAdManager ad = FullScreenAdManager.getInstance();
        ad.setActivity(requireActivity());
        // Unlike the activity's banner, this uses the native-express slot sized to the full screen
        // width.
        ad.showNativeExpressAd(container);
    }

    protected void onAdFinished() {}

    // ==================== 防串台：监听广告事件 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(BaseAdActivity.lastActivityName)) {
            BaseAdActivity.lastActivityName = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdFlowDoneEvent event) {
        if (adDialogPending) {
            adDialogPending = false;
        }
    }

    // ==================== 生命周期 ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
