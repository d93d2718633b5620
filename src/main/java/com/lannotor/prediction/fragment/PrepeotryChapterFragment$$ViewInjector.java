/*
 * Binds the title, image and content views of PrepeotryChapterFragment's layout. inject fetches
 * each one by id as a required view through the finder and casts it to its field's type. reset
 * sets all three fields back to null.
 */
package com.lannotor.prediction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class PrepeotryChapterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.PrepeotryChapterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chapter_content_title, "field 'mTitle'");
    target.mTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.chapter_content_img, "field 'mImg'");
    target.mImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.chapter_content_text, "field 'mContent'");
    target.mContent = (android.widget.TextView) view;
  }

  public static void reset(com.lannotor.prediction.fragment.PrepeotryChapterFragment target) {
    target.mTitle = null;
    target.mImg = null;
    target.mContent = null;
  }
}
