/*
 * Menu screen of six rows, each opening a different feature page. initViewsAndEvents attaches one
 * click listener per row, and every listener hands AppWithBarActivity, this fragment's context,
 * the simple class name of a target fragment and a Chinese title to AppHelper.jump2Fragment. The
 * fragment makes no requests: it binds no event bus, returns no loading target view and leaves the
 * visibility hooks empty.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.github.obsessive.library.eventbus.EventCenter;
import com.zj.library.fragment.BaseFragment;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.utils.AppHelper;

public class DiscoverFragment extends BaseFragment {

    @InjectView(R.id.re_discover_birthday)
    RelativeLayout mBirthday;

    @InjectView(R.id.re_discover_drawlots)
    RelativeLayout mDrawlotsLayout;

    @InjectView(R.id.re_discover_dream)
    RelativeLayout mDreamLayout;

    @InjectView(R.id.re_discover_prepoetry)
    RelativeLayout mPrepoetryLayout;

    @InjectView(R.id.re_discover_zhuge)
    RelativeLayout mZhugeLayout;

    /**
     * Only setOnClickListener is used on this row, which plain View provides.
     */
    @InjectView(R.id.re_discover_animals)
    View mAnimalsLayout;

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Each row passes its target as a simple class name string, so renaming a target fragment
        // class changes the string handed to jump2Fragment.
        mBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing empty string is the same for all six rows; only the class name and
                // the title differ between them.
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, DiscoverFragment.this.getContext(), BirthdayFortuneFrg.class.getSimpleName(), "八字排盘", "");
            }
        });

        mDrawlotsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, DiscoverFragment.this.getContext(), ShakeLotsListFragment.class.getSimpleName(), "占卜抽签", "");
            }
        });

        mDreamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, DiscoverFragment.this.getContext(), DreamFragment.class.getSimpleName(), "周公解梦", "");
            }
        });

        mZhugeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, DiscoverFragment.this.getContext(), ZhugeShakingFrg.class.getSimpleName(), "诸葛测字", "");
            }
        });

        mPrepoetryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, DiscoverFragment.this.getContext(), PrePoetryListFragment.class.getSimpleName(), "预言诗歌", "");
            }
        });

        mAnimalsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, DiscoverFragment.this.getContext(), AnimalsHomeFragment.class.getSimpleName(), "生肖运势", "");
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // Null gives the base class no view to tie loading state to, in line with this screen
        // loading nothing.
        return null;
    }

    /**
     * Left empty: nothing on this page changes when it is shown or hidden.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_discover;
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
