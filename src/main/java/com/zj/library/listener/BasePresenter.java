package com.zj.library.listener;

import java.util.Map;

public interface BasePresenter {

    /**
     * Loads from the server (POST when post is true); silent loads show no loading indicator.
     */
    void loadListData(String tag, int event_tag, Map<String, String> params, int page, boolean silent, boolean post);

    /**
     * Delivers cached data for the request, if any; returns whether there was some.
     */
    boolean getCacheData(int event_tag, Map<String, String> params, int page);
}
