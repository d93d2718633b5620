/*
 * Binds the search field, close image and separator view of DreamSearchActivity from source by id;
 * reset sets all three back to null.
 */
package com.lannotor.prediction.activity;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class DreamSearchActivity$$ViewInjector {
  /**
   * findRequiredView takes each field's name to use in its error when a view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.activity.DreamSearchActivity target, Object source) {
    target.mSearchText = (EditText) finder.findRequiredView(source, R.id.search_dream_edittext, "field 'mSearchText'");
    target.mCloseImage = (ImageView) finder.findRequiredView(source, R.id.search_dream_close_img, "field 'mCloseImage'");
    target.mSepView = finder.findRequiredView(source, R.id.search_dream_sep_view, "field 'mSepView'");
  }

  public static void reset(com.lannotor.prediction.activity.DreamSearchActivity target) {
    target.mSearchText = null;
    target.mCloseImage = null;
    target.mSepView = null;
  }
}
