/*
 * Supplies the list framework with a request that always targets the user-question URL and carries
 * the stored login token. The base presenter takes its request object from getRequestImpl, and
 * results of type SimpleResponseEntity go to the list view passed to the constructor.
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

public class UserQuestionPresenterImpl extends BasePresenterImpl<SimpleResponseEntity> {

    public UserQuestionPresenterImpl(Context mContext, BaseListView<SimpleResponseEntity> mBaseListView) {
        super(mContext, mBaseListView);
    }

    @Override
    protected BaseRequestImpl<SimpleResponseEntity> getRequestImpl() {
        return new BaseRequestImpl<SimpleResponseEntity>(this) {
            @Override
            protected String getRequestUrl(Map<String, String> map, int pageIndex) {
                // The filter map and page index are ignored, so every page and every filter asks
                // for the same URL.
                return UriHelper.getInstance().getUserQuestionUrl();
            }

            @Override
            protected String getToken() {
                // The token is read from the config store on each request, so a token saved after
                // logon applies to the next call.
                return AppHelper.getInstance().getToken();
            }
        };
    }
}
