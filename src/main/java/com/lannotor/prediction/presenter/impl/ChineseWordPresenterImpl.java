/*
 * Provides the network request for ChineseWordEntity results. The returned BaseRequestImpl is
 * bound to this presenter, takes its URL from getChineseWordUrl and its token from AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.ChineseWordEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

/**
 * Loads Chinese word data; the URL comes from UriHelper using the caller's params and page.
 */
public class ChineseWordPresenterImpl extends BasePresenterImpl<ChineseWordEntity> {
    public ChineseWordPresenterImpl(Context context, BaseListView<ChineseWordEntity> listView) {
        super(context, listView);
    }
    @Override
    protected BaseRequestImpl<ChineseWordEntity> getRequestImpl() {
        // A separate request instance comes back from each call, each one tied to this presenter.
        return new BaseRequestImpl<ChineseWordEntity>(this){

            @Override
            protected String getRequestUrl(Map<String, String> params, int page) {
                return UriHelper.getInstance().getChineseWordUrl(params, page);
            }

            @Override
            protected String getToken() {
                // The token comes from AppHelper whenever getToken runs, not once when the request
                // is built.
                return AppHelper.getInstance().getToken();
            }
        };
    }
}
