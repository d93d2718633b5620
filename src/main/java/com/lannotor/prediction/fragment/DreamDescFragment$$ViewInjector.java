/*
 * Binds the title and content text views of DreamDescFragment by id and nulls both in reset;
 * findRequiredView fails with the quoted field description when an id is missing, so both fields
 * are set once inject returns.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class DreamDescFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.DreamDescFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dream_desc_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.dream_desc_content, "field 'mContent'");
    target.mContent = (TextView) view;
  }

  public static void reset(DreamDescFragment target) {
    target.mTitle = null;
    target.mContent = null;
  }
}
