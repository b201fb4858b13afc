package com.elnodor.image.nten.ads;

/**
 * 广告关闭事件。
 *
 * 由 {@link FullScreenAdManager} 在全屏视频广告关闭或无法展示时发出，
 * 由 {@link BaseAdActivity} 与 {@link BaseAdFragment} 订阅，
 * 只有发起广告的页面（按 {@code getClass().getName()} 校验）才会触发 {@code onAdFinished()}。
 */
public class AdCloseEvent {
}
