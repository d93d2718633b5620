/*
 * Binds the views of StarLuckyPowerFragment's layout to that fragment's package-private fields,
 * and clears those fields again. inject looks up each id in source through the Finder and casts
 * the view to the field's type. reset sets the same fifteen fields back to null. Both lists must
 * be kept in step with the @InjectView fields of the fragment.
 */
package com.lannotor.prediction.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zj.library.widget.GoodRatingBar;
import com.lannotor.prediction.R;

public class StarLuckyPowerFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails here with the
   * quoted field name in the error instead of leaving a null field behind. A view of a different
   * class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.StarLuckyPowerFragment target, Object source) {
    target.mDescList = (ListView) finder.findRequiredView(source, R.id.star_lucky_desc_list, "field 'mDescList'");
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.lucky_power_star_lucky_title, "field 'mTitle'");
    target.mLuckyNumber = (TextView) finder.findRequiredView(source, R.id.lucky_power_lucky_number_text, "field 'mLuckyNumber'");
    target.mSummary = (TextView) finder.findRequiredView(source, R.id.lucky_power_summary_text, "field 'mSummary'");
    // mBadStarLayout is kept as a plain View with no cast, because the fragment only changes its
    // visibility.
    target.mBadStarLayout = finder.findRequiredView(source, R.id.lucky_power_bad_star_layout, "field 'mBadStarLayout'");
    target.mBadStarText = (TextView) finder.findRequiredView(source, R.id.lucky_power_bad_star_text, "field 'mBadStarText'");
    target.mLuckyStarCaption = (TextView) finder.findRequiredView(source, R.id.lucky_power_lucky_star_caption, "field 'mLuckyStarCaption'");
    target.mLuckyColor = (TextView) finder.findRequiredView(source, R.id.lucky_power_color_text, "field 'mLuckyColor'");
    target.mLuckyStar = (TextView) finder.findRequiredView(source, R.id.lucky_power_lucky_star_text, "field 'mLuckyStar'");
    target.mLoveScore = (GoodRatingBar) finder.findRequiredView(source, R.id.lucky_power_love_score, "field 'mLoveScore'");
    target.mCareerScore = (GoodRatingBar) finder.findRequiredView(source, R.id.lucky_power_career_score, "field 'mCareerScore'");
    target.mHealthScore = (GoodRatingBar) finder.findRequiredView(source, R.id.lucky_power_health_score, "field 'mHealthScore'");
    target.mMoneyScore = (GoodRatingBar) finder.findRequiredView(source, R.id.lucky_power_money_score, "field 'mMoneyScore'");
    target.mContactScore = (GoodRatingBar) finder.findRequiredView(source, R.id.lucky_power_contact_score, "field 'mContactScore'");
    target.mAllScore = (GoodRatingBar) finder.findRequiredView(source, R.id.lucky_power_all_score, "field 'mAllScore'");
  }

  /**
   * After this runs, the fragment holds no views from the old layout. Any use of these fields
   * before the next inject throws NullPointerException.
   */
  public static void reset(com.lannotor.prediction.fragment.StarLuckyPowerFragment target) {
    target.mDescList = null;
    target.mTitle = null;
    target.mLuckyNumber = null;
    target.mSummary = null;
    target.mBadStarLayout = null;
    target.mBadStarText = null;
    target.mLuckyStarCaption = null;
    target.mLuckyColor = null;
    target.mLuckyStar = null;
    target.mLoveScore = null;
    target.mCareerScore = null;
    target.mHealthScore = null;
    target.mMoneyScore = null;
    target.mContactScore = null;
    target.mAllScore = null;
  }
}
