/*
 * Binds each view field of HomeFragment to the view found under its layout id in the given source,
 * and clears those fields again. inject looks up every id through the ButterKnife Finder and casts
 * the result to the field's type. The Finder's required lookup fails, naming the quoted field, if
 * the layout has no view with that id. reset sets the same ten fields back to null, so after it
 * the fragment holds none of these views.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zj.library.ui.ZJAutoScrollViewPager;
import com.zj.library.widget.GoodRatingBar;
import com.lannotor.prediction.R;

public class HomeFragment$$ViewInjector {
  /**
   * Each lookup is independent of the others, so their order does not matter. A cast fails with
   * ClassCastException if the layout puts a different widget type under that id, for example a
   * plain View where a GoodRatingBar is expected.
   */
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_focus_list_view, "field 'focusListView'");
    target.focusListView = (ZJAutoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.home_navigate_view, "field 'mNavigateView'");
    target.mNavigateView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lucky_power_love_score, "field 'mLoveScore'");
    target.mLoveScore = (GoodRatingBar) view;
    view = finder.findRequiredView(source, R.id.lucky_power_career_score, "field 'mCareerScore'");
    target.mCareerScore = (GoodRatingBar) view;
    view = finder.findRequiredView(source, R.id.lucky_power_health_score, "field 'mHealthScore'");
    target.mHealthScore = (GoodRatingBar) view;
    view = finder.findRequiredView(source, R.id.lucky_power_money_score, "field 'mMoneyScore'");
    target.mMoneyScore = (GoodRatingBar) view;
    view = finder.findRequiredView(source, R.id.lucky_power_contact_score, "field 'mContactScore'");
    target.mContactScore = (GoodRatingBar) view;
    view = finder.findRequiredView(source, R.id.lucky_power_all_score, "field 'mAllScore'");
    target.mAllScore = (GoodRatingBar) view;
    view = finder.findRequiredView(source, R.id.lucky_power_detail_text, "field 'mLuckyPowerDetailText'");
    target.mLuckyPowerDetailText = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_more_layout, "field 'mMoreLayout'");
    target.mMoreLayout = (LinearLayout) view;
  }

  /**
   * Nulls exactly the fields inject filled. Any use of them after this, such as a late
   * refreshListData, meets null.
   */
  public static void reset(com.lannotor.prediction.fragment.HomeFragment target) {
    target.focusListView = null;
    target.mNavigateView = null;
    target.mLoveScore = null;
    target.mCareerScore = null;
    target.mHealthScore = null;
    target.mMoneyScore = null;
    target.mContactScore = null;
    target.mAllScore = null;
    target.mLuckyPowerDetailText = null;
    target.mMoreLayout = null;
  }
}
