/*
 * Loads a fragment's data through a BasePresenter obtained from GetPresenter when the fragment
 * first becomes visible. Requests from one fragment are throttled to at most one per 2 seconds.
 * Offline, it tries cached data and otherwise shows a network error with a retry click; online, it
 * posts the load to the handler. A connectivity receiver is registered in onResume and
 * unregistered in onPause, and a change to connected triggers another request while
 * IsFirstVisibleReqData is true.
 */
package com.zj.library.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import com.github.obsessive.library.netstatus.NetUtils;
import com.zj.library.listener.BasePresenter;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BaseReqFragment<T> extends BaseFragment implements BaseListView<T> {
    /**
     * Passed with every presenter call; subclasses fill it before requests are made.
     */
    protected Map<String, String> reqParams = new HashMap<String, String>();
    /**
     * Null until onFirstUserVisible assigns GetPresenter(), and requestDataFromSvr and the list
     * callbacks dereference it, so it must be set first.
     */
    protected BasePresenter mListPresenter = null;
    protected boolean mIsPost = false;
    BaseReqFragment<T>.NetworkStateReceiver networkStateReceiver = null;
    /**
     * Time in milliseconds of the last request that passed the throttle; the initial 0 lets the
     * first call through.
     */
    private long lastReqTime = 0;
    protected int mCurrentPage = 0;
    protected boolean IsFirstVisibleReqData = true;
    /**
     * For example, after a request is accepted at t=0, a call at t=1500 or t=2000 returns, because
     * the check is <=, and a call at t=2001 passes.
     */
    private static final long MIN_REQUEST_TIME = 2000;

    private class NetworkStateReceiver extends BroadcastReceiver {
        private WeakReference<BaseReqFragment> mReference = null;
        /**
         * onReceive uses this strong copy, taken once in the constructor, rather than the weak
         * reference.
         */
        private BaseReqFragment mFragment = null;

        public NetworkStateReceiver(BaseReqFragment fragment) {
            mReference = new WeakReference<BaseReqFragment>(fragment);
            if (mReference != null) {
                mFragment = mReference.get();
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            mFragment.onNetworkStateChanged();
        }

    }

    protected void requestDataFromSvr()
    {
        // The lock is the class object, shared by all instances, while lastReqTime is per
        // instance, so calls are serialized across fragments but throttled per fragment.
        synchronized (BaseReqFragment.class) {
            if (System.currentTimeMillis() - lastReqTime <= MIN_REQUEST_TIME) {
                return;
            }
            // The timestamp is recorded before the context and network checks, so an attempt that
            // fails those checks still starts a new 2-second window.
            lastReqTime = System.currentTimeMillis();

            if(mContext == null)
            {
                Log.e("BaseReqFragment", "Context is null");
                return;
            }

            if (!NetUtils.isNetworkConnected(mContext)) {
                // When offline, cached data for the current page is tried first, and the error
                // view appears only if getCacheData returns false; its retry click calls the
                // presenter directly, bypassing the throttle.
                if (!mListPresenter.getCacheData(BaseRequestImpl.EVENT_REFRESH_DATA, reqParams, mCurrentPage)) {
                    toggleNetworkError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListPresenter.loadListData(TAG_LOG, BaseRequestImpl.EVENT_REFRESH_DATA, reqParams, mCurrentPage, false, mIsPost);
                        }
                    });
                    return;
                }
            }
            else
            {
                // When online, the load is posted to run 10 ms later on the handler instead of
                // inside the synchronized block.
                myBaseFragmentHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListPresenter.loadListData(TAG_LOG, BaseRequestImpl.EVENT_REFRESH_DATA, reqParams, mCurrentPage, false, mIsPost);
                    }
                }, 10);
            }
        }
    }

    protected BasePresenter GetPresenter() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        mListPresenter = GetPresenter();
        // Subclasses set IsFirstVisibleReqData to false to turn off both this automatic load and
        // the reload on connectivity change.
        if(IsFirstVisibleReqData)
        {
            requestDataFromSvr();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // One receiver is reused across resumes; each onResume registers it and each onPause
        // unregisters it, so the two must stay paired.
        if (networkStateReceiver == null) {
            networkStateReceiver = new BaseReqFragment<T>.NetworkStateReceiver(this);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getContext().registerReceiver(networkStateReceiver, filter);
    }

    @Override
    public void onPause() {
        getContext().unregisterReceiver(networkStateReceiver);
        super.onPause();
    }

    @Override
    public void refreshListData(T data) {

    }

    @Override
    public void addMoreListData(T data) {

    }

    private void onNetworkStateChanged()
    {
        // Reloads only while automatic loading is on and the network is connected, and still goes
        // through the throttle in requestDataFromSvr.
        if(IsFirstVisibleReqData && mContext != null && NetUtils.isNetworkConnected(mContext))
        {
            Log.e("BaseReqFragment", "NetworkStateChanged");
            requestDataFromSvr();
        }
    }
}
