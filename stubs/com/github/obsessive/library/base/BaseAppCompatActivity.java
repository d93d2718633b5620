// Stand-in for the obsessive library's BaseAppCompatActivity: the activity lifecycle hooks the app's activities implement.
package com.github.obsessive.library.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;

import butterknife.ButterKnife;

/**
 * onCreate runs getBundleExtras (only when the intent has extras), sets the content view from
 * getContentViewLayoutID(), injects the views, then calls initViewsAndEvents(). While the activity
 * exists, connectivity changes reach onNetworkConnected / onNetworkDisConnected.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    public enum TransitionMode {
        FADE, SLIDE
    }

    private BroadcastReceiver mNetworkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransition(true);

        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }

        if (isApplyStatusBarTranslucency() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        }
        ButterKnife.inject(this);

        mNetworkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isInitialStickyBroadcast()) {
                    return;
                }
                if (NetUtils.isNetworkConnected(context)) {
                    onNetworkConnected(NetUtils.getAPNType(context));
                } else {
                    onNetworkDisConnected();
                }
            }
        };
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        initViewsAndEvents();
    }

    @Override
    public void finish() {
        super.finish();
        applyTransition(false);
    }

    @Override
    protected void onDestroy() {
        if (mNetworkReceiver != null) {
            unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }
        ButterKnife.reset(this);
        super.onDestroy();
    }

    private void applyTransition(boolean enter) {
        TransitionMode mode = getOverridePendingTransitionMode();
        if (!toggleOverridePendingTransition() || mode == null) {
            return;
        }
        if (mode == TransitionMode.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (enter) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        } else {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
        }
    }

    /**
     * The transition used on start and finish when toggleOverridePendingTransition() is true.
     */
    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract boolean isApplyStatusBarTranslucency();

    /**
     * Not used here; left to subclasses that tint the status bar.
     */
    protected abstract boolean isApplyKitKatTranslucency();

    protected abstract boolean isBindEventBusHere();

    protected abstract View getLoadingTargetView();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();
}
