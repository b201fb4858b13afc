// Stand-in for the Pangle ad SDK's TTFullScreenVideoAd: shows a full-screen placeholder, reports
// show, then closes it at once and reports close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Dialog dialog = null;
        if (activity != null && !activity.isFinishing()) {
            dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(TTAdNative.adView(activity, Color.rgb(0xE6, 0x51, 0x00), 0));
            dialog.show();
        }
        if (listener != null) {
            listener.onAdShow();
        }
        if (dialog != null) {
            // Dismissed right after onAdShow, so onAdClose follows at once; Pangle reports close
            // only when the user closes the ad.
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
