/*
 * Binds PrepeotryFragment's cover image, name text, introduction text and chapter list to its
 * fields. inject looks each id up as a required view through the finder and casts it to the
 * field's type. reset sets all four fields back to null again.
 */
package com.lannotor.prediction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class PrepeotryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.PrepeotryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prepoetry_item_image, "field 'mImg'");
    target.mImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.prepoetry_item_title_text, "field 'mName'");
    target.mName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.prepeotry_intr_text, "field 'mIntr'");
    target.mIntr = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.prepeotry_chapter_list, "field 'mChapters'");
    target.mChapters = (android.widget.ListView) view;
  }

  public static void reset(com.lannotor.prediction.fragment.PrepeotryFragment target) {
    target.mImg = null;
    target.mName = null;
    target.mIntr = null;
    target.mChapters = null;
  }
}
