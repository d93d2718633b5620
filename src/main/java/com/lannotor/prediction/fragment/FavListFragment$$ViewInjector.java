/*
 * Binds the favorites fragment's swipe layout and load-more list by resource id from the given
 * source. findRequiredView fails with the quoted field name if either view is missing. reset
 * clears both fields so the fragment stops holding the views.
 */
package com.lannotor.prediction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;

public class FavListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FavListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_fav_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_fav_list_view, "field 'mListView'");
    target.mListView = (LoadMoreListView) view;
  }

  public static void reset(FavListFragment target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
