/*
 * Connects a list view to a request object: loadListData shows a loading message unless silent and
 * sends a GET or POST through the object from getRequestImpl. Results come back through onSuccess,
 * onError or onException, each of which hides the loading indicator before updating the view.
 */
package com.zj.library.listener.impl;

import android.content.Context;

import com.zj.library.R;
import com.zj.library.listener.BaseMultiLoadedListener;
import com.zj.library.listener.BasePresenter;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;

import java.util.Map;

public class BasePresenterImpl<T> implements BasePresenter, BaseMultiLoadedListener<T> {

    protected BaseListView<T> mListView = null;
    protected Context mContext = null;

    public BasePresenterImpl(Context context, BaseListView<T> listView) {
        mContext = context;
        mListView = listView;
    }

    /**
     * Returns null here, so a subclass must override it before loadListData or getCacheData is
     * called.
     */
    protected BaseRequestImpl<T> getRequestImpl() {
        return null;
    }

    @Override
    public void onSuccess(int event_tag, T response) {
        mListView.hideLoading();
        // Event tag 1 replaces the list and tag 2 appends to it; any other tag, such as the 0 sent
        // by ValidUserReqImpl, only hides the loading indicator.
        if (event_tag == BaseRequestImpl.EVENT_REFRESH_DATA) {
            mListView.refreshListData(response);
        } else if (event_tag == BaseRequestImpl.EVENT_LOAD_MORE_DATA) {
            mListView.addMoreListData(response);
        }
    }

    @Override
    public void onError(String msg) {
        mListView.hideLoading();
        mListView.showError(msg);
    }

    @Override
    public void onException(int errorCode, String msg) {
        mListView.hideLoading();
        mListView.showError(msg);
    }

    @Override
    public void loadListData(String tag, int event_tag, Map<String, String> params, int page, boolean silent, boolean post) {
        mListView.hideLoading();
        if (!silent)
            mListView.showLoading(mContext.getString(R.string.common_loading_message));
        if (post) {
            getRequestImpl().postDataToSvr(tag, event_tag, params, page);
        } else
            getRequestImpl().getDataFromSvr(tag, event_tag, params, page);
    }

    @Override
    public boolean getCacheData(int event_tag, Map<String, String> params, int page) {
        mListView.hideLoading();
        // Returns true when a cached copy was found and already passed to onSuccess.
        return getRequestImpl().getCacheData(event_tag, params, page);
    }
}
