/*
 * Starts the ad SDK once per process and keeps the user's personalised-ads choice in shared
 * preferences "ADNotice" under key "isOpen", which defaults to true. The config takes the app id
 * from AdConfig; adMode 2 selects a builder without directDownloadNetworkType. Repeat calls skip
 * the SDK and report success at once. setPersonalAdsEnabled saves the choice and pushes the same
 * data string to the running SDK.
 */
package com.elnodor.image.nten.ads;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnodor.image.nten.App;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告 SDK 初始化器。
 *
 * 负责只执行一次的广告 SDK 初始化，并管理个性化广告开关。
 */
public class AdSdkInitializer {

    /**
     * Becomes true as soon as TTAdSdk.init has been called, before its callback reports any
     * outcome; every later call then takes the success branch.
     */
    private static boolean initialized = false;

    /**
     * 初始化广告 SDK，只执行一次。
     *
     * @param callback 可选的初始化回调，已初始化时直接回调 success
     */
    public static void init(TTAdSdk.InitCallback callback) {
        initSdkOnce(callback);
    }

    private static void initSdkOnce(TTAdSdk.InitCallback callback) {
        if (!initialized) {
            TTAdConfig adConfig = buildAdConfig();
            TTAdSdk.init(App.getInstance(), adConfig, callback);
            initialized = true;
        } else if (callback != null) {
            callback.success();
        }
    }

    private static TTAdConfig buildAdConfig() {
        TTAdConfig.Builder builder = (AdConfig.adMode == 2)
                ? new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .data(buildPersonalAdsData(isPersonalAdsEnabled()))
                .useTextureView(true)
                .debug(false)
                .allowShowNotify(true)
                : new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalAdsData(isPersonalAdsEnabled()))
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false);
        TTAdConfig config=builder.supportMultiProcess(false).build();
        return config;
    }

    /**
     * Builds a one-element JSON array such as [{"name":"personal_ads_type","value":"1"}] when
     * enabled, with value "0" otherwise.
     */
    private static String buildPersonalAdsData(boolean enabled) {
        try {
            JSONArray extra = new JSONArray();
            JSONObject personalAds = new JSONObject();
            personalAds.put("name", "personal_ads_type");
            personalAds.put("value", enabled ? "1" : "0");
            extra.put(personalAds);
            return extra.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isPersonalAdsEnabled() {
        return App.getInstance()
                .getSharedPreferences("ADNotice", 0)
                .getBoolean("isOpen", true);
    }

    public static void setPersonalAdsEnabled(boolean enabled) {
        App.getInstance()
                .getSharedPreferences("ADNotice", 0)
                .edit()
                .putBoolean("isOpen", enabled)
                .apply();
        // Only the data field is set, so this update carries just the new personalised-ads value
        // built from enabled.
        TTAdConfig config = new TTAdConfig.Builder()
                .data(buildPersonalAdsData(enabled))
                .build();
        TTAdSdk.updateAdConfig(config);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
