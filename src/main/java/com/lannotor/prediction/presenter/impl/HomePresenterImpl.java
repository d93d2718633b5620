/*
 * Gives the home screen its network request. The BaseRequestImpl built here belongs to this
 * presenter, takes its URL from getHomeUrl and sends the token kept by AppHelper, and it yields a
 * HomeDataEntity.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.HomeDataEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

/**
 * Loads home screen data; the URL comes from UriHelper using the caller's params and page.
 */
public class HomePresenterImpl extends BasePresenterImpl<HomeDataEntity> {
    public HomePresenterImpl(Context context, BaseListView<HomeDataEntity> listView) {
        super(context, listView);
    }
    @Override
    protected BaseRequestImpl<HomeDataEntity> getRequestImpl() {
        // Each call produces a new request instance linked to this presenter.
        return new BaseRequestImpl<HomeDataEntity>(this){

            @Override
            protected String getRequestUrl(Map<String, String> params, int page) {
                return UriHelper.getInstance().getHomeUrl(params, page);
            }

            @Override
            protected String getToken() {
                // The token is fetched from AppHelper whenever this runs, and the request does not
                // keep its own copy.
                return AppHelper.getInstance().getToken();
            }
        };
    }
}
