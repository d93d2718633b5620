/*
 * Fills the swipe layout and list view fields of a ShakeLotsListFragment from its layout by id,
 * casting each to its widget class, and reset sets both back to null.
 */
package com.lannotor.prediction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;

public class ShakeLotsListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShakeLotsListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_shakelots_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_shakelots_list_view, "field 'mListView'");
    target.mListView = (LoadMoreListView) view;
  }

  /**
   * Nulls the two fields inject filled.
   */
  public static void reset(ShakeLotsListFragment target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
