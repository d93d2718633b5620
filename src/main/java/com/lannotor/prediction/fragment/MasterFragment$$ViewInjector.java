/*
 * Binds MasterFragment's two annotated view fields. inject looks each one up by its resource ID in
 * the given source and casts it to the field's type. reset sets both back to null so the fragment
 * no longer holds the views.
 */
package com.lannotor.prediction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;

// Generated code from Butter Knife. Do not modify!
public class MasterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.MasterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_master_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_master_list_list_view, "field 'mListView'");
    target.mListView = (LoadMoreListView) view;
  }

  public static void reset(com.lannotor.prediction.fragment.MasterFragment target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
