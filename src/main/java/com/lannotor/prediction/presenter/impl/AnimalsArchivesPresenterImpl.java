/*
 * Gives the presenter its network request for AnimalsDocEntity data. getRequestImpl builds a
 * BaseRequestImpl that points back at this presenter; its URL comes from getAnimalsDocUrl and its
 * token comes from AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.AnimalsDocEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

/**
 * Loads animal archive data; the URL comes from UriHelper using the caller's params and page.
 */
public class AnimalsArchivesPresenterImpl extends BasePresenterImpl<AnimalsDocEntity> {
    public AnimalsArchivesPresenterImpl(Context context, BaseListView<AnimalsDocEntity> listView) {
        super(context, listView);
    }
    @Override
    protected BaseRequestImpl<AnimalsDocEntity> getRequestImpl() {
        // A new request object is built on each call and tied to this presenter through this.
        return new BaseRequestImpl<AnimalsDocEntity>(this){

            @Override
            protected String getRequestUrl(Map<String, String> params, int page) {
                return UriHelper.getInstance().getAnimalsDocUrl(params, page);
            }

            @Override
            protected String getToken() {
                // The token is fetched from AppHelper each time the request asks for it, and the
                // request does not keep its own copy.
                return AppHelper.getInstance().getToken();
            }
        };
    }
}
