package com.elnodor.image.nten.ads;

/**
 * 广告流程结束通知。
 *
 * 插屏广告无法加载时由 {@link FullScreenAdManager} 发出，
 * 只重置等待标记，不触发 {@code onAdFinished()}。
 */
public class AdFlowDoneEvent {
}
