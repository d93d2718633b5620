/*
 * Connects the six annotated view fields of StarScopeFragment to their views and disconnects them
 * again. inject looks up each id in source through the finder and casts the view it finds to the
 * field's type. reset nulls the same fields.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.zj.library.ui.ZJAutoScrollViewPager;
import com.lannotor.prediction.R;

public class StarScopeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.StarScopeFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is missing and names the field in its message, so any
    // fields after the failing lookup stay unset.
    view = finder.findRequiredView(source, R.id.star_scope_content_layout, "field 'mScopeLayout'");
    target.mScopeLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.star_scope_focus_list_view, "field 'focusListView'");
    target.focusListView = (ZJAutoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.star_scope_navigate_view, "field 'mNavGridView'");
    target.mNavGridView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.star_scope_girl_idx, "field 'spinner_girl_idx'");
    target.spinner_girl_idx = (Spinner) view;
    view = finder.findRequiredView(source, R.id.star_scope_boy_idx, "field 'spinner_boy_idx'");
    target.spinner_boy_idx = (Spinner) view;
    view = finder.findRequiredView(source, R.id.star_scope_pair_button, "field 'pairBtn'");
    target.pairBtn = (Button) view;
  }

  public static void reset(com.lannotor.prediction.fragment.StarScopeFragment target) {
    // Clears every field that inject assigns, so the fragment keeps no view references after
    // reset.
    target.mScopeLayout = null;
    target.focusListView = null;
    target.mNavGridView = null;
    target.spinner_girl_idx = null;
    target.spinner_boy_idx = null;
    target.pairBtn = null;
  }
}
