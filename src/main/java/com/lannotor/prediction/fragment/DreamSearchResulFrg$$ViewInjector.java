/*
 * Binds the two list widgets of DreamSearchResulFrg by resource id from the given source. inject
 * must run before the fragment uses mSwipeRefreshLayout or mListView. findRequiredView fails,
 * naming the field in its message, if an id is missing, and reset nulls both fields.
 */
package com.lannotor.prediction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;

public class DreamSearchResulFrg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DreamSearchResulFrg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_dream_search_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_dream_search_list_view, "field 'mListView'");
    target.mListView = (LoadMoreListView) view;
  }

  public static void reset(DreamSearchResulFrg target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
