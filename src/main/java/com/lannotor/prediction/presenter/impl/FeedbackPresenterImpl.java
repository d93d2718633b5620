/*
 * Sends user feedback. getRequestImpl returns a BaseRequestImpl bound to this presenter whose
 * address is the feedback URL from UriHelper and whose token is AppHelper's, and the reply is read
 * as a SimpleResponseEntity.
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
 * 反馈
 */
public class FeedbackPresenterImpl extends BasePresenterImpl<SimpleResponseEntity> {

    public FeedbackPresenterImpl(Context context, BaseListView<SimpleResponseEntity> listView) {
        super(context, listView);
    }

    @Override
    protected BaseRequestImpl<SimpleResponseEntity> getRequestImpl() {
        // A fresh request tied to this presenter is built on each call.
        return new BaseRequestImpl<SimpleResponseEntity>(this) {
            @Override
            protected String getRequestUrl(Map<String, String> params, int page) {
                // The feedback URL is fixed; params and page do not change it.
                return UriHelper.getInstance().getFeedbackUrl();
            }

            @Override
            protected String getToken() {
                // AppHelper is asked for the token each time the request needs one.
                return AppHelper.getInstance().getToken();
            }
        };
    }
}
