/*
 * Fetches file content for display. getRequestImpl gives a BaseRequestImpl tied to this presenter,
 * with its URL from getFileContentUrl and its token from AppHelper. The constructor takes a raw
 * BaseListView, so the view type is not checked against FileContentEntity.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.FileContentEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

/**
 * 内容详情
 */
public class DisplayContentPresenterImpl extends BasePresenterImpl<FileContentEntity> {

    public DisplayContentPresenterImpl(Context context, BaseListView listView) {
        super(context, listView);
    }

    @Override
    protected BaseRequestImpl<FileContentEntity> getRequestImpl() {
        // Each call creates a new request that holds this presenter.
        return new BaseRequestImpl<FileContentEntity>(this) {
            @Override
            protected String getRequestUrl(Map<String, String> params, int page) {
                // The URL comes from UriHelper using the caller's params and page.
                return UriHelper.getInstance().getFileContentUrl(params, page);
            }

            @Override
            protected String getToken() {
                // The token is looked up in AppHelper every time it is asked for.
                return AppHelper.getInstance().getToken();
            }
        };
    }
}
