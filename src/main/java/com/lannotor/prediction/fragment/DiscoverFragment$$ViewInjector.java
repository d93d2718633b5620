/*
 * Binds the six entry rows of DiscoverFragment's layout to its fields and clears them in reset.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class DiscoverFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is missing; five results
   * are cast to RelativeLayout, while mAnimalsLayout is assigned as a plain View to match its
   * field type.
   */
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.DiscoverFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.re_discover_birthday, "field 'mBirthday'");
    target.mBirthday = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.re_discover_drawlots, "field 'mDrawlotsLayout'");
    target.mDrawlotsLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.re_discover_dream, "field 'mDreamLayout'");
    target.mDreamLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.re_discover_prepoetry, "field 'mPrepoetryLayout'");
    target.mPrepoetryLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.re_discover_zhuge, "field 'mZhugeLayout'");
    target.mZhugeLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.re_discover_animals, "field 'mAnimalsLayout'");
    target.mAnimalsLayout = view;
  }

  /**
   * Nulls all six fields so the fragment stops referencing the views bound by inject.
   */
  public static void reset(DiscoverFragment target) {
    target.mBirthday = null;
    target.mDrawlotsLayout = null;
    target.mDreamLayout = null;
    target.mPrepoetryLayout = null;
    target.mZhugeLayout = null;
    target.mAnimalsLayout = null;
  }
}
