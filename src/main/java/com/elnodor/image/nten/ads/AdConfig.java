/*
 * Holds the ad settings as static fields that the other ad classes read at call time: the SDK app
 * id, one code id per slot type (splash, interstitial, full-screen, banner, native), and several
 * public switches that are written directly, while the ids go through getters and setters.
 */
package com.elnodor.image.nten.ads;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.App;

public class AdConfig {
    public static String appKey = "YOUR_APP_KEY";
    /** 穿山甲 SDK 的应用Id */
    private static String appId = "1";
    /**
     * Each code id is read through its getter when a request is built, so a setter call affects
     * only requests made after it.
     */
    private static String splashCodeId = "";

    private static String interstitialCodeId = "";

    private static String fullScreenCodeId = "";

    /** Banner广告位代码Id */
    private static String bannerCodeId = "";

    /** NativeExpress广告位代码Id */
    private static String nativeCodeId = "";

    /** 是否开启广告功能*/
    public static boolean adEnabled = true;

    /** 所有广告全面禁用开关 */
    public static boolean adDisabled = false;
    public static boolean bannerEnabled = true;
    // 广告模式：0=不展示插屏，2=始终直接展示全屏视频；华为渠道下 4=不展示插屏，5=不展示横幅
    public static int adMode = 1;

    public static String getAppId() {
        return appId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static String getNativeCodeId() {
        return nativeCodeId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    /**
     * True only when the channel string resource equals "huawei" exactly; it reads the resource
     * through the App singleton on every call, so App must already exist.
     */
    public static boolean isHuawei() {
        return "huawei".equals(App.getInstance().getString(R.string.channel));
    }

    public static void setAppId(String appid) {
        appId=appid;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setFullScreenCodeId(String fullScreenCodeId) {
        AdConfig.fullScreenCodeId = fullScreenCodeId;
    }

    public static void setNativeCodeId(String nativeCodeId) {
        AdConfig.nativeCodeId = nativeCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdConfig.splashCodeId = splashCodeId;
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
        AdConfig.interstitialCodeId = interstitialCodeId;
    }

}
