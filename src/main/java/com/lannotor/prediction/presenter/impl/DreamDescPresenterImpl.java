/*
 * Loads a dream description as a DreamSearchResultEntity. The request from getRequestImpl builds
 * its URL with getDreamDescUrl and takes the token from AppHelper; the constructor accepts a raw
 * BaseListView.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.DreamSearchResultEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class DreamDescPresenterImpl extends BasePresenterImpl<DreamSearchResultEntity> {
    public DreamDescPresenterImpl(Context context, BaseListView listView) {
        super(context, listView);
    }
    @Override
    protected BaseRequestImpl<DreamSearchResultEntity> getRequestImpl() {
        // A new request bound to this presenter is created on each call.
        return new BaseRequestImpl<DreamSearchResultEntity>(this) {

            @Override
            protected String getRequestUrl(Map<String, String> params, int page) {
                // The URL comes from UriHelper using the caller's params and page.
                return UriHelper.getInstance().getDreamDescUrl(params, page);
            }

            @Override
            protected String getToken() {
                // getToken reads AppHelper's current token on each call.
                return AppHelper.getInstance().getToken();
            }
        };
    }

}
