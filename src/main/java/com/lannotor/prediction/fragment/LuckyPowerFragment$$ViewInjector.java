/*
 * Binds LuckyPowerFragment's view fields to the views under their layout ids in the source, and
 * clears them again. inject looks up each of the eight ids through the ButterKnife Finder, which
 * fails naming the quoted field if a view is missing, and casts the result to the field's type.
 * reset sets the same eight fields back to null.
 */
package com.lannotor.prediction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.widget.GoodRatingBar;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;

public class LuckyPowerFragment$$ViewInjector {
  /**
   * The swipe layout and list view come first, then the six rating bars. Each lookup is
   * independent, so order carries no meaning, and a wrong widget type under an id fails at its
   * cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.LuckyPowerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_lucky_power_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_lucky_power_list_view, "field 'mListView'");
    target.mListView = (LoadMoreListView) view;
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
  }

  /**
   * After this, the getters for the swipe layout and the list view return null.
   */
  public static void reset(com.lannotor.prediction.fragment.LuckyPowerFragment target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mLoveScore = null;
    target.mCareerScore = null;
    target.mHealthScore = null;
    target.mMoneyScore = null;
    target.mContactScore = null;
    target.mAllScore = null;
  }
}
