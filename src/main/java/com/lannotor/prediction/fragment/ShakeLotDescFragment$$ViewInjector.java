/*
 * Binds ShakeLotDescFragment's title, image, content and ask-master views to its fields. inject
 * fetches each one by id as a required view through the finder and casts it to the field's type.
 * reset sets all four fields back to null.
 */
package com.lannotor.prediction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class ShakeLotDescFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.ShakeLotDescFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shakelot_desc_title, "field 'mTitle'");
    target.mTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shakelot_desc_image, "field 'mImage'");
    target.mImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.shakelot_desc_content, "field 'mContent'");
    target.mContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shakelot_desc_ques_master, "field 'mQA'");
    target.mQA = (android.widget.TextView) view;
  }

  public static void reset(com.lannotor.prediction.fragment.ShakeLotDescFragment target) {
    target.mTitle = null;
    target.mImage = null;
    target.mContent = null;
    target.mQA = null;
  }
}
