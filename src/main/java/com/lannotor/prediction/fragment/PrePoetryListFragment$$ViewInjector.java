/*
 * Binds PrePoetryListFragment's swipe layout and load-more list to its fields. inject looks each
 * id up as a required view through the finder and casts it to the field's type. reset sets both
 * fields back to null.
 */
package com.lannotor.prediction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class PrePoetryListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.PrePoetryListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_prepoetry_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (com.github.obsessive.library.widgets.XSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_prepoetry_list_view, "field 'mListView'");
    target.mListView = (com.zj.library.widget.LoadMoreListView) view;
  }

  /**
   * Clears both view references set by inject.
   */
  public static void reset(com.lannotor.prediction.fragment.PrePoetryListFragment target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
