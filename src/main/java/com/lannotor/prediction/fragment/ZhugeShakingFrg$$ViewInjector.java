/*
 * Binds the five views of ZhugeShakingFrg, which are the input field, two result texts, their
 * layout and the button. inject fills each field from the source by id, and reset clears them all.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class ZhugeShakingFrg$$ViewInjector {
  /**
   * Each view is required and carries the field name for its error report, and every one is cast
   * to the field's declared class.
   */
  public static void inject(ButterKnife.Finder finder, final ZhugeShakingFrg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shaking_zhuge_text, "field 'mText'");
    target.mText = (EditText) view;
    view = finder.findRequiredView(source, R.id.shaking_zhuge_peotry, "field 'mShakingPeotry'");
    target.mShakingPeotry = (TextView) view;
    view = finder.findRequiredView(source, R.id.shaking_zhuge_content, "field 'mShakingContent'");
    target.mShakingContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.shaking_zhuge_content_layout, "field 'mContentLayout'");
    target.mContentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shaking_zhuge_cal, "field 'mCalButton'");
    target.mCalButton = (Button) view;
  }

  /**
   * Nulling the fields lets the fragment drop its hold on the old view hierarchy; it changes no
   * views.
   */
  public static void reset(ZhugeShakingFrg target) {
    target.mText = null;
    target.mShakingPeotry = null;
    target.mShakingContent = null;
    target.mContentLayout = null;
    target.mCalButton = null;
  }
}
