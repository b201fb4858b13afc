/*
 * Loads and shows ads through one lazily created singleton: full-screen videos, plus banner and
 * native-express ads put into a container that the caller passes in. Callers first call
 * setActivity, and every later show or dialog uses that activity until it is replaced.
 * showFullScreenVideo is the gated path: it turns BaseAdActivity.fullScreenAllowed off, shows a
 * preloaded video from fullScreenAd or else loads and shows one, and after each close posts
 * AdCloseEvent and preloads the next. loadAndShowFullScreenVideo loads from the full-screen slot
 * and shows on arrival.
 */
package com.elnodor.image.nten.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elnodor.image.nten.App;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FullScreenAdManager {

    /**
     * Created on first use by getInstance, without synchronisation.
     */
    private static FullScreenAdManager instance;

    private TTAdNative adNative;
    /**
     * Set by setActivity and read whenever a video is shown, a dislike dialog is built or the
     * screen width is needed; it is never cleared here.
     */
    private Activity activity;
    /**
     * Holds a video preloaded by loadFullScreenVideo(false); null means nothing is ready, and it
     * returns to null once the held video is closed.
     */
    private TTFullScreenVideoAd fullScreenAd;


    private FullScreenAdManager() {
        adNative = AdSdkInitializer.getAdManager().createAdNative(App.getInstance());
    }
    private void postAdClose() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdFlowDone() {
        EventBus.getDefault().post(new AdFlowDoneEvent());
    }

    public static FullScreenAdManager getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager();
        }

        // If an earlier attempt left adNative null, creation is tried again on each access until
        // one succeeds.
        if (instance.adNative == null) {
            instance.adNative = AdSdkInitializer.getAdManager().createAdNative(App.getInstance());
        }

        return instance;
    }

    private void showCachedFullScreenVideo() {
        // With nothing preloaded, the load-and-show path runs, which still posts AdCloseEvent if
        // loading fails, so the waiting page continues.
        if (this.fullScreenAd == null) {
            this.loadFullScreenVideo(true);
        } else {
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Cleared before posting so that a request made before the next preload
                    // arrives loads afresh instead of reusing the closed ad.
                    FullScreenAdManager.this.fullScreenAd = null;
                    FullScreenAdManager.this.postAdClose();
                    // Preloads the next video without showing it; it lands in fullScreenAd when
                    // loaded.
                    FullScreenAdManager.this.loadFullScreenVideo(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            this.fullScreenAd.showFullScreenVideoAd(this.activity);
        }
    }

    public void loadAndShowFullScreenVideo() {
        // Only these early exits post AdFlowDoneEvent, which clears adDialogPending without
        // resuming the page.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            this.postAdFlowDone();
            return;
        }

        // Requests the full-screen slot with a 500 by 500 accepted express size and deep links
        // allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)//期望视频的播放方向
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error here is only logged and no event is posted.
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The loaded ad is shown at once on the current activity and is not kept in
                // fullScreenAd.
                ad.showFullScreenVideoAd(FullScreenAdManager.this.activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {

            }
        });


    }

    public void showNativeExpressAd(ViewGroup mBannerContainer) {
        // Returns quietly when ads are off or no container is given; the container is emptied
        // before the request so an old ad does not stay up while the new one loads.
        if (!AdConfig.adEnabled || AdConfig.adDisabled || mBannerContainer == null) {return;}
        mBannerContainer.removeAllViews();
        final ViewGroup container = mBannerContainer;

        float screenWidth = ScreenUtils.getScreenWidth(activity);
        float expectWidth = screenWidth;
        float expectHeight = 0;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getNativeCodeId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectWidth, expectHeight) // 期望模板广告view的size
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "loadExpressAd code==" + code + ", message = " + message);
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first returned ad is used, in line with setAdCount(1).
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces whatever the container holds, so repeated
                        // calls do not stack ads.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });

                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // With no filter words there is nothing to list, so the ad renders without the
                // custom dialog.
                if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                    ad.render();
                    return;
                }

                DislikeDialog dialog = new DislikeDialog(activity, dislikeInfo);
                dialog.setListener(new DislikeDialog.FilterWordListener() {
                    @Override
                    public void onWordSelected(FilterWord filterWord) {
                        // Picking any reason removes the ad from the container; the chosen word
                        // itself is not used.
                        container.removeAllViews();
                    }
                });
                dialog.setShowListener(new DislikeDialog.ShowListener() {

                });
                ad.setDislikeDialog(dialog);

                ad.render();
            }
        });

    }

    /**
     * Loads from the interstitial code id. With showImmediately true it shows on the current
     * activity and posts AdCloseEvent either on close or on a load error; with false it only
     * stores the ad in fullScreenAd for showCachedFullScreenVideo and posts nothing on error.
     */
    public void loadFullScreenVideo(boolean showImmediately){
        AdSlot adSlot = new AdSlot.Builder()
                //广告代码位ID
                .setCodeId(AdConfig.getInterstitialCodeId())
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);

                if (showImmediately){postAdClose();}
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if(!showImmediately){
                    // Replaces any video held before, without showing it.
                    fullScreenAd = ad;
                }else{
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");

                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");

                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");

                            FullScreenAdManager.this.postAdClose();

                            // After a shown video closes, the next one is preloaded so that the
                            // following showFullScreenVideo call can take the cached path.
                            FullScreenAdManager.this.loadFullScreenVideo(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
            }
        });
    }
    /**
     * Returns this for chaining; the stored activity serves every later request until replaced.
     */
    public FullScreenAdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void showBannerAd(final ViewGroup container){
        if (!AdConfig.adEnabled || AdConfig.adDisabled) {return;}

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId()) //广告代码位ID
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90) //期望模板广告view的size
                .build();
        // Asks for up to three ads at a 600 by 90 accepted size but places only the first one.
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                final TTNativeExpressAd ad = ads.get(0);
                // Sets a slide interval of 3000 milliseconds on the banner ad.
                ad.setSlideIntervalTime(3000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Guards against a caller that passed no container, since rendering
                        // happens later in a callback.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }

                });

                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                    ad.render();
                    return;
                }

                DislikeDialog dialog = new DislikeDialog(activity, dislikeInfo);
                dialog.setListener(new DislikeDialog.FilterWordListener() {
                    @Override
                    public void onWordSelected(FilterWord filterWord) {
                        container.removeAllViews();

                    }
                });
                dialog.setShowListener(new DislikeDialog.ShowListener() {

                });
                ad.setDislikeDialog(dialog);

                ad.render();
            }
        });
    }



    public void showFullScreenVideo() {

        // Each failed check posts AdCloseEvent rather than AdFlowDoneEvent, so the requesting page
        // still runs onAdFinished and its flow continues without an ad.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled || !BaseAdActivity.fullScreenAllowed) {
            this.postAdClose();
            return;
        }
        // Nothing in this class sets it back to true, so unless other code does, every later call
        // takes the early exit above and resumes the page at once.
        BaseAdActivity.fullScreenAllowed = false;
        this.showCachedFullScreenVideo();
    }

}
