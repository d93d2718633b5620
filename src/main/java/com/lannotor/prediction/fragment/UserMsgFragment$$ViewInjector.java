/*
 * Binds UserMsgFragment's swipe layout and list fields to their views in source, and reset sets
 * both back to null.
 */
package com.lannotor.prediction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;

public class UserMsgFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.UserMsgFragment target, Object source) {
    View view;
    // Each lookup throws if its id is absent, with the field name in the message; these ids come
    // from the fav list layout.
    view = finder.findRequiredView(source, R.id.fragment_fav_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_fav_list_view, "field 'mListView'");
    target.mListView = (LoadMoreListView) view;
  }

  public static void reset(com.lannotor.prediction.fragment.UserMsgFragment target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
