/*
 * Handles the logon request. The presenter's BaseRequestImpl uses getThirdLogonUrl for its address
 * and AppHelper for its token, and it returns a SimpleResponseEntity to the list view passed in.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.entity.SimpleResponseEntity;
import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

/**
 * 登录
 */
public class LogonPresenterImpl extends BasePresenterImpl<SimpleResponseEntity> {

    /**
     * Sends the third-party logon request; the URL comes from UriHelper using the caller's params
     * and page.
     */
    public LogonPresenterImpl(Context context, BaseListView<SimpleResponseEntity> listView) {
        super(context, listView);
    }

    @Override
    protected BaseRequestImpl<SimpleResponseEntity> getRequestImpl() {
        // A new request that holds this presenter is returned on each call.
        return new BaseRequestImpl<SimpleResponseEntity>(this){
            @Override
            protected String getRequestUrl(Map<String, String> params, int page) {
                return UriHelper.getInstance().getThirdLogonUrl(params, page);
            }

            @Override
            protected String getToken() {
                // Logon uses the same AppHelper token source as the other presenters, and reads it
                // each time this method runs.
                return AppHelper.getInstance().getToken();
            }
        };
    }
}
