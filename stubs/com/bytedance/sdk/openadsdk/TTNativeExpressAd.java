// Stand-in for the Pangle ad SDK's TTNativeExpressAd (banner and native express ads): render()
// hands a placeholder view to the listener; tapping the view (its close mark) opens the dislike
// dialog the app set. Each ad carries two dislike reasons, the second with two sub-reasons.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final float width;
    private final float height;
    private final DislikeInfo dislikeInfo;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    int slideIntervalTime;

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
        FilterWord quality = new FilterWord("2", "内容质量差");
        quality.addOption(new FilterWord("2:1", "内容重复"));
        quality.addOption(new FilterWord("2:2", "内容虚假"));
        dislikeInfo = new DislikeInfo(Arrays.asList(new FilterWord("1", "不感兴趣"), quality),
                new PersonalizationPrompt("个性化推荐"));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    public void setSlideIntervalTime(int millis) {
        // Only stored; no carousel rotates by it here.
        this.slideIntervalTime = millis;
    }

    public void render() {
        TextView view = TTAdNative.adView(context, Color.rgb(0x2E, 0x7D, 0x32), 50);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap opens the dislike dialog and onAdClicked is never called, unlike the
                // Pangle SDK, which reports clicks through onAdClicked.
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                }
            }
        });
        if (listener != null) {
            listener.onRenderSuccess(view, width, height);
            listener.onAdShow(view, 1);
        }
    }
}
