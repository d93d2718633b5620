package com.zj.library.utils;

/**
 * Page statistics hooks. A subclass (an analytics back end) sets instance; until one does,
 * instance() hands out a default that records nothing.
 */
public class PageStatUtils {

    protected static PageStatUtils instance = null;

    private static final PageStatUtils NO_STAT = new PageStatUtils();

    protected PageStatUtils() {
    }

    public static PageStatUtils instance() {
        PageStatUtils current = instance;
        return current != null ? current : NO_STAT;
    }

    public void initMtaConfig(String appId, String appKey) {
    }

    public void trackBeginPage(String pageName) {
    }

    public void trackEndPage(String pageName) {
    }
}
