/*
 * Creates the request for dream search results, which arrive as one DreamSearchResultListEntity.
 * The request belongs to this presenter, gets its address from getDreamSearchResultUrl and gets
 * its token from AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.DreamSearchResultListEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

/**
 * Loads dream search results as one list entity; the URL comes from UriHelper using the caller's
 * params and page.
 */
public class DreamSearchResultPresenterImpl extends BasePresenterImpl<DreamSearchResultListEntity> {
    public DreamSearchResultPresenterImpl(Context context, BaseListView<DreamSearchResultListEntity> listView) {
        super(context, listView);
    }
    @Override
    protected BaseRequestImpl<DreamSearchResultListEntity> getRequestImpl() {
        // Each call hands back a new request object that holds this presenter.
        return new BaseRequestImpl<DreamSearchResultListEntity>(this){

            @Override
            protected String getRequestUrl(Map<String, String> params, int page) {
                return UriHelper.getInstance().getDreamSearchResultUrl(params, page);
            }

            @Override
            protected String getToken() {
                // The token is read from AppHelper when the request calls this method, so it
                // always reflects AppHelper's state at that moment.
                return AppHelper.getInstance().getToken();
            }
        };
    }
}
