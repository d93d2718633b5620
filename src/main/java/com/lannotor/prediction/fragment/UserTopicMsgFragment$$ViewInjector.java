/*
 * Binds the five views that UserTopicMsgFragment declares and unbinds them again. inject looks up
 * each view by id in the source and casts it into the matching field, and reset sets the same five
 * fields back to null.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;

public class UserTopicMsgFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView with the field's name as its description, so a
   * missing id is reported under that name; the cast that follows fails if the view has a
   * different class.
   */
  public static void inject(ButterKnife.Finder finder, final UserTopicMsgFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_user_msg_topic_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_user_msg_topic_list_view, "field 'mListView'");
    target.mListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.fragment_user_msg_content, "field 'mContent'");
    target.mContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_user_msg_from_user, "field 'mFromUser'");
    target.mFromUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_user_msg_time, "field 'mTime'");
    target.mTime = (TextView) view;
  }

  /**
   * Only the fields are cleared and no view is touched, so the fragment stops holding references
   * to a layout it no longer shows.
   */
  public static void reset(UserTopicMsgFragment target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mContent = null;
    target.mFromUser = null;
    target.mTime = null;
  }
}
