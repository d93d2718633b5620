/*
 * Binds the two list widgets of StarArticleListFragment by resource id from a given source, and
 * reset clears them again. findRequiredView fails when either id is absent from that source, so
 * the fragment's layout must contain both.
 */
package com.lannotor.prediction.fragment;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;

public class StarArticleListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, StarArticleListFragment target, Object source) {
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) finder.findRequiredView(source, R.id.fragment_master_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mListView = (LoadMoreListView) finder.findRequiredView(source, R.id.fragment_master_list_list_view, "field 'mListView'");
  }

  /**
   * Nulls exactly the fields that inject assigned, dropping the fragment's references to those
   * views.
   */
  public static void reset(StarArticleListFragment target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
