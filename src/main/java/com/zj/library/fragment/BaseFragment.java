/*
 * Reports each page's start and end to PageStatUtils in onResume and onPause, under a name that
 * defaults to the class's simple name. It also gives subclasses empty hooks for the lazy-fragment
 * lifecycle and the loading/error view callbacks. A per-instance handler delivers messages to
 * handleMsg.
 */
package com.zj.library.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.obsessive.library.base.BaseLazyFragment;
import com.github.obsessive.library.eventbus.EventCenter;
import com.zj.library.utils.PageStatUtils;
import com.zj.library.view.BaseView;

import java.lang.ref.WeakReference;

public class BaseFragment extends BaseLazyFragment implements BaseView {
    protected String mInitParams;
    /**
     * Built at field initialization, one per fragment. Subclasses can post work to it, as
     * BaseReqFragment does with postDelayed.
     */
    protected MyBaseFragmentHandler myBaseFragmentHandler = new MyBaseFragmentHandler(this);

    protected static class MyBaseFragmentHandler extends Handler
    {
        /**
         * A weak reference, so messages still queued do not keep a finished fragment reachable.
         */
        private WeakReference<BaseFragment> mReference = null;
        public MyBaseFragmentHandler(BaseFragment fragment)
        {
            mReference = new WeakReference<BaseFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // Every message goes to handleMsg of the fragment captured when the handler was built,
            // on the looper of the thread that constructed the fragment, while that fragment lives.
            BaseFragment fragment = mReference.get();
            if (fragment != null) {
                fragment.handleMsg(msg);
            }
        }
    }

    /**
     * By default every message is ignored; subclasses override this to act on the handler's
     * messages.
     */
    protected void handleMsg(Message msg)
    {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackEndPage in onPause under the same getPageName value, so overriding the
        // name changes both ends.
        PageStatUtils.instance().trackBeginPage(getPageName());
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatUtils.instance().trackEndPage(getPageName());
    }

    @Override
    protected int getContentViewLayoutID() {
        // Returning 0 means no layout is given here; subclasses such as GridViewFragment supply a
        // real layout id.
        return 0;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onUserInvisible() {

    }
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }
    @Override
    protected void initViewsAndEvents() {

    }

    protected View getLoadingTargetView()
    {
        // Null means no view is offered as the loading target; BaseListFragment returns its swipe
        // layout.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, which in the Android fragment lifecycle comes before the view is
        // created, so this hook cannot use the fragment's views.
        initFragmentViews();
    }

    protected void initFragmentViews()
    {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    public void setInitParams(String initParams)
    {
        // Stored for subclasses to read; nothing in this class uses it.
        mInitParams = initParams;
    }
}
