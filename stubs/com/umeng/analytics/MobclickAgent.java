// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): page events are accepted and not sent
// anywhere.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
