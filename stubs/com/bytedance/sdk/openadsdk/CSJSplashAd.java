// Stand-in for the Pangle ad SDK's CSJSplashAd: shows a placeholder splash in the container,
// then reports show and close on the next main-thread turn (after the caller set its listener).
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private SplashAdListener listener;

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(TTAdNative.adView(container.getContext(), Color.rgb(0x3F, 0x51, 0xB5), 0),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                    // 1 = the countdown ran out.
                    listener.onSplashAdClose(CSJSplashAd.this, 1);
                }
            }
        });
    }
}
