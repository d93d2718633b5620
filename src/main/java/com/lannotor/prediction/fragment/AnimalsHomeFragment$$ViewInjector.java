/*
 * Copies three views found by id in the source into the fragment's fields. If an id is missing
 * from the layout, findRequiredView fails with the quoted field name.
 */
package com.lannotor.prediction.fragment;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zj.library.ui.ZJAutoScrollViewPager;
import com.lannotor.prediction.R;

public class AnimalsHomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AnimalsHomeFragment target, Object source) {
    target.mContentLayout = (LinearLayout) finder.findRequiredView(source, R.id.animals_home_content_layout, "field 'mContentLayout'");
    target.focusListView = (ZJAutoScrollViewPager) finder.findRequiredView(source, R.id.animals_home_focus_list_view, "field 'focusListView'");
    target.mNavGridView = (LinearLayout) finder.findRequiredView(source, R.id.animals_home_navigate_view, "field 'mNavGridView'");
  }

  /**
   * Nulls the same three fields that inject set, so none of them still points at an old view.
   */
  public static void reset(AnimalsHomeFragment target) {
    target.mContentLayout = null;
    target.focusListView = null;
    target.mNavGridView = null;
  }
}
