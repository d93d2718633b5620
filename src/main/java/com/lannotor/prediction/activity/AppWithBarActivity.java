/*
 * Hosts one fragment chosen at run time. getBundleExtras stores the class name, title and
 * parameter string from the launching extras. initViewsAndEvents reads those fields, so it relies
 * on getBundleExtras having run first. It sets the title, creates the fragment through AppHelper,
 * passes it the parameters and places it in the container. If the fragment cannot be made, the
 * activity closes, and the bar's home button closes it too.
 */
package com.lannotor.prediction.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.zj.library.activity.BaseActivity;
import com.zj.library.fragment.BaseFragment;
import com.lannotor.prediction.R;
import com.lannotor.prediction.utils.AppHelper;

/**
 * Shows the fragment named by the extra "name" under a bar titled "frgtitle", handing it "params".
 */
public class AppWithBarActivity extends BaseActivity {

    private String mName;
    private String mTitle;
    private String mParams;

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Each value is null when the extra is absent.
        mName = extras.getString("name");
        mTitle = extras.getString("frgtitle");
        mParams = extras.getString("params");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_app_with_bar;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle(mTitle);
        // A theme without an action bar gives null here, so the up arrow is only enabled when a
        // bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        try {
            // getClassByName turns the stored name into a class, and newInstance needs a public
            // no-argument constructor. A class that is not a BaseFragment fails the cast. Every
            // such failure falls to the catch below.
            BaseFragment fragment = (BaseFragment) AppHelper.getInstance().getClassByName(mName).newInstance();
            fragment.setInitParams(mParams);
            // replace: a re-created activity gets its old fragment back, without its params
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        } catch (Exception e) {
            // Without a fragment the screen would stay empty, so it is closed instead.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above finishes this screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
