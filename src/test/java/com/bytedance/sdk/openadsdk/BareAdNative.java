package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

/** Test double: banner loads answer with no ad, native loads with an ad that has no dislike reasons. */
public class BareAdNative extends TTAdNative {
    private final Context context;

    public BareAdNative(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(new ArrayList<>());
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, 0, 0) {
            @Override
            public DislikeInfo getDislikeInfo() {
                return null;
            }
        }));
    }
}
