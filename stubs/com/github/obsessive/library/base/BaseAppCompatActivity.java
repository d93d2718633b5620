// Stand-in for the obsessive library's BaseAppCompatActivity: the activity lifecycle hooks the app's activities implement.
package com.github.obsessive.library.base;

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
 * getContentViewLayoutID(), injects the views, then calls initViewsAndEvents().
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /** Only named: every activity turns transitions off. */
    public enum TransitionMode {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.reset(this);
        super.onDestroy();
    }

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
