/*
 * Binds DreamFragment's search box and its two hot-word rows by id, and reset nulls the same three
 * fields.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class DreamFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is absent; results are
   * cast to EditText and LinearLayout to match the field types.
   */
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.DreamFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_dream_edittext, "field 'mSearchEditText'");
    target.mSearchEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.search_dream_hot_word_list_1, "field 'mWordList1'");
    target.mWordList1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.search_dream_hot_word_list_2, "field 'mWordList2'");
    target.mWordList2 = (LinearLayout) view;
  }

  public static void reset(DreamFragment target) {
    target.mSearchEditText = null;
    target.mWordList1 = null;
    target.mWordList2 = null;
  }
}
