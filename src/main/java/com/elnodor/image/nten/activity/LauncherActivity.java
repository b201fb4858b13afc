/*
 * Splash entry screen that fetches ad settings from the server, then either shows a full-screen
 * splash ad or goes straight to MainActivity. init picks one of two config requests. Each one
 * parses the reply into static AdConfig and BaseAdActivity fields, retries on error through the
 * shared retryCount, and ends in proceedToAds. proceedToAds waits 500 ms and runs initAds, which
 * starts analytics and the ad SDK and calls showSplashAd only when ads are on and bannerEnabled is
 * set. Every exit goes through openMainActivity, which starts the main screen and finishes this
 * one: ad closed, load or render failure, SDK failure, or ads off.
 */
package com.elnodor.image.nten.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.ads.AdConfig;
import com.elnodor.image.nten.ads.AdSdkInitializer;
import com.elnodor.image.nten.ads.BaseAdActivity;
import com.elnodor.image.nten.ads.ScreenUtils;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Counts config request attempts. It starts at 1 and both fetchAdConfig and fetchAppConfig use
     * it.
     */
    private int retryCount = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置全屏，隐藏标题栏和状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window flags and requestWindowFeature come before super.onCreate because Android
        // accepts window features only before any content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }


    @Override
    public void finish() {
        super.finish();
        // Zero animation ids make this screen close without a transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void init() {
        //被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Resets the shared ad timing state kept in BaseAdActivity before the new config is
        // applied.
        BaseAdActivity.pendingAdTime = 0L;
        BaseAdActivity.lastAdTime = 0L;
        BaseAdActivity.fullScreenAllowed = true;
        // With a stored app id other than "1" and a known splash slot id, only the ad switches are
        // fetched. Otherwise fetchAppConfig first loads the ids themselves.
        if (!"1".equals(AdConfig.getAppId()) && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            fetchAdConfig();
        } else {
            fetchAppConfig();
        }
    }

    /**
     * 获取广告配置信息
     */
    private void fetchAdConfig() {
        // The stored app id is the config key. RxLife.toMain delivers callbacks on the main
        // thread, tied to this activity's lifecycle.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAppId())
                .asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onError(Throwable e) {
                // retryCount goes 1 to 2 to 3 over the first two errors, so a third consecutive
                // error reaches proceedToAds with whatever AdConfig already holds.
                if (retryCount > 2) {
                    proceedToAds();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                // Only a code of 200 with a non-null map is parsed in full. Any other reply just
                // sets adDisabled from getCloseAd().
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> map = adConfigModel.getObj();
                    if (map!=null){
                        // Ads are turned off when "status" is "0" and the entry keyed by this
                        // build's channel string equals "1.1", ignoring case. In this branch, this
                        // check and the getCloseAd() check below only ever set adDisabled to true.
                        if ("0".equals(map.get("status")) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                            AdConfig.adDisabled = true;
                        }
                        if (adConfigModel.getCloseAd() == 1) {
                            AdConfig.adDisabled = true;
                        }

                        // getVacation() supplies the default mode. A map "adMode" of "1" to "5"
                        // overrides it, and any other or missing value keeps the default.
                        AdConfig.adMode = adConfigModel.getVacation();

                        String mode = map.get("adMode");
                        if (("1").equals(mode)){
                            AdConfig.adMode = 1;
                        }else if (("2").equals(mode)){
                            AdConfig.adMode = 2;
                        }else if (("3").equals(mode)){
                            AdConfig.adMode = 3;
                        }else if (("4").equals(mode)){
                            AdConfig.adMode = 4;
                        }else if (("5").equals(mode)){
                            AdConfig.adMode = 5;
                        }


                        String adDelay= map.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)){
                            try{
                                // adDelay is read in minutes and stored in milliseconds; for
                                // example, "5" gives 5*60*1000 = 300000. A non-numeric value is
                                // printed and the previous interval is kept.
                                BaseAdActivity. adIntervalMillis =Integer.parseInt(adDelay)*60*1000;
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }

                        // bannerEnabled is true whenever isHuawei() is false. Otherwise it needs
                        // "zol" missing or empty and adMode other than 3; for example, isHuawei()
                        // true with adMode 3 gives false. initAds uses this flag to decide whether
                        // the splash ad is shown at all.
                        if ((TextUtils.isEmpty(map.get("zol"))&& AdConfig.adMode!=3)|| !AdConfig.isHuawei()){
                            AdConfig.bannerEnabled=true;
                        }else {
                            AdConfig.bannerEnabled = false;
                        }

                    }else {
                        AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                }

                // Reached for every reply delivered to onNext, whatever its code, so the flow
                // always moves on to proceedToAds.
                proceedToAds();
            }
        });
    }

    private void openMainActivity() {
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            // Clears the splash ad view out of the container before this screen finishes.
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    private void initAnalytics() {
        // Analytics is set up only on the ads-enabled path, using AdConfig.appKey and the build's
        // channel string.
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化广告相关设置
     */
    private void initAds() {
        if (!AdConfig.adDisabled) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            // If the SDK is already initialized in this process, the splash decision is made
            // immediately without a callback.
            if (!TTAdSdk.isInitSuccess()) {
                AdSdkInitializer.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                         if(AdConfig.bannerEnabled) {
                            showSplashAd();
                            } else {
                                  // Navigation from the SDK init callbacks is posted with
                                  // runOnUiThread so MainActivity is started from the main thread.
                                  runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                            openMainActivity();
                                          }
                                       });
                                    }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // Setting adDisabled here records for the rest of the app that the SDK
                        // could not start.
                        AdConfig.adDisabled = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openMainActivity();
                            }
                        });

                    }
                });
            } else {
                Log.i("广告TAG", "初始化成功1");
                if(AdConfig.bannerEnabled) {
                    showSplashAd();
                }else{
                    openMainActivity();
                }
            }
        } else {
            openMainActivity();
        }
    }

    // 显示开屏广告
    private void showSplashAd() {


        // The express view size is given in dp and the image size in pixels, both covering the
        // full screen.
        int widthPx = ScreenUtils.getScreenWidth(this);
        int heightPx = ScreenUtils.getScreenHeight(this);

        float widthDp = ScreenUtils.getScreenWidthDp(this);
        float heightDp = ScreenUtils.pxToDp(this, heightPx);


        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(widthPx, heightPx)
                .build();
        // The final argument, 3500, is the load timeout in milliseconds. A failed or timed-out
        // load reaches onSplashLoadFail and moves on to MainActivity.
        AdSdkInitializer.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                openMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container becomes visible only here, right before the rendered ad view is
                // placed in it.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        openMainActivity();
                    }

                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                openMainActivity();
            }
        }, 3500);
    }

    /**
     * 获取应用配置及广告位ID
     */
    private void fetchAppConfig() {
        // A fixed key is used here because the app id and slot ids are not known yet; the reply
        // fills them in.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "com.gnnghson.puoyiakt.iitgi")
                .asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    proceedToAds();
                } else {
                    retryCount++;
                    fetchAppConfig();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> map = adConfigModel.getObj();
                    if (map!=null){
                        // Each slot id comes from a fixed map key, so a missing key stores null.
                        // Unlike fetchAdConfig, no status or channel check is made here.
                        AdConfig.setAppId(map.get("appName"));
                        AdConfig.setSplashCodeId(map.get("huawei"));
                        AdConfig.setInterstitialCodeId(map.get("vivo"));
                        AdConfig.setFullScreenCodeId(map.get("xiaomi"));
                        AdConfig.setBannerCodeId(map.get("oppo"));
                        AdConfig.setNativeCodeId(map.get("three"));
                        if (adConfigModel.getCloseAd() == 1) {
                            AdConfig.adDisabled = true;
                        }
                        AdConfig.adMode = adConfigModel.getVacation();

                        String mode=map.get("adMode");
                        if (("1").equals(mode)){
                            AdConfig.adMode = 1;
                        }else if (("2").equals(mode)){
                            AdConfig.adMode = 2;
                        }else if (("3").equals(mode)){
                            AdConfig.adMode = 3;
                        }else if (("4").equals(mode)){
                            AdConfig.adMode = 4;
                        }else if (("5").equals(mode)){
                            AdConfig.adMode = 5;
                        }


                        String adDelay= map.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)){
                            try{
                                BaseAdActivity. adIntervalMillis =Integer.parseInt(adDelay)*60*1000;
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }


                       // Same bannerEnabled rule as in fetchAdConfig.
                       if ((TextUtils.isEmpty(map.get("zol"))&& AdConfig.adMode!=3)|| !AdConfig.isHuawei()){
                            AdConfig.bannerEnabled=true;
                        }else {
                            AdConfig.bannerEnabled = false;
                        }

                    }else {
                        AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                }

                proceedToAds();
            }
        });
    }

    private void proceedToAds() {
        // Without a splash slot id no splash ad can be requested, so ads are marked disabled
        // before initAds runs.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisabled = true;
        }
        // new Handler() binds to the calling thread's looper, which is the main thread here
        // because the callbacks come through RxLife.toMain.
        new Handler().postDelayed(this::initAds, 500L);
    }
}
