/*
 * Shows the horoscope page: initViewsAndEvents puts a new DayFragment into day_fragment_layout and
 * makes the detail text open LuckyPowerFragment through AppHelper. The page binds no event bus,
 * gives no loading target view, and leaves its visibility callbacks empty.
 */
package com.lannotor.prediction.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.github.obsessive.library.eventbus.EventCenter;
import com.zj.library.fragment.BaseFragment;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.utils.AppHelper;

public class HoroscopeFragment extends BaseFragment {
    @InjectView(R.id.lucky_power_detail_text)
    TextView mLuckyPowerDetailText;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_horoscope;
    }

    @Override
    protected void initViewsAndEvents() {
        // A new DayFragment is added on each run of initViewsAndEvents. commit() schedules the add
        // rather than running it at once.
        final FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        DayFragment dayFragment = new DayFragment();
        t.add(R.id.day_fragment_layout, dayFragment);
        t.commit();
        mLuckyPowerDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target is named by simple class name, with a fixed title and empty data,
                // hosted by AppWithBarActivity.
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(),
                        LuckyPowerFragment.class.getSimpleName(), "今日运程", "");
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // Null gives the base class no view for a loading state.
        return null;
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
}
