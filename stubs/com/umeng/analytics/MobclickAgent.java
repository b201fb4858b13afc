// Stand-in for Umeng's MobclickAgent (analytics, not rebuilt): keeps the page collection mode; it sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    private static PageMode pageMode;

    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
