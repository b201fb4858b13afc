package com.elnodor.image.nten.activity.function;

import com.elnodor.image.nten.ads.BaseAdActivity;

/**
 * 功能类页面基类。
 *
 * 继承自 {@link BaseAdActivity}，
 * 提供统一的广告触发能力，无需在子类中重复管理广告状态。
 *
 * 使用方式：
 * 子类直接调用 {@code showAdsOnInterval(container)} 或 {@code showInterstitialThenContinue()}，
 * 广告关闭事件由父类的 EventBus 订阅统一处理，子类按需重写 {@code onAdFinished()} 继续后续逻辑。
 */
public abstract class BaseFunActivity extends BaseAdActivity {
}
