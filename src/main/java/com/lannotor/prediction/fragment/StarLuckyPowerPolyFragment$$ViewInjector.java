/*
 * Binds the five views of StarLuckyPowerPolyFragment's layout to its fields and nulls them on
 * reset. Each lookup uses findRequiredView, so a missing id fails at once with the quoted field
 * name. mChangeLayout stays a plain View because only its click listener is used.
 */
package com.lannotor.prediction.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class StarLuckyPowerPolyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.StarLuckyPowerPolyFragment target, Object source) {
    target.mTabLayout = (TabLayout) finder.findRequiredView(source, R.id.start_lucky_tab, "field 'mTabLayout'");
    target.mArchiveName = (TextView) finder.findRequiredView(source, R.id.star_archive_name, "field 'mArchiveName'");
    target.mStage = (TextView) finder.findRequiredView(source, R.id.star_archive_stage, "field 'mStage'");
    target.mChangeLayout = finder.findRequiredView(source, R.id.star_archive_change_layout, "field 'mChangeLayout'");
    target.mContentVp = (ViewPager) finder.findRequiredView(source, R.id.start_lucky_viewpage, "field 'mContentVp'");
  }

  /**
   * Clears exactly the fields inject sets, so the two methods must change together.
   */
  public static void reset(com.lannotor.prediction.fragment.StarLuckyPowerPolyFragment target) {
    target.mTabLayout = null;
    target.mArchiveName = null;
    target.mStage = null;
    target.mChangeLayout = null;
    target.mContentVp = null;
  }
}
