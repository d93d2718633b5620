/*
 * Binds NineImageTitleFragment's grid, caption and more-link fields by looking each up by resource
 * ID in the source and casting it, failing on any that are missing. reset sets all three back to
 * null so the fragment drops its view references.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

// Generated code from Butter Knife. Do not modify!
public class NineImageTitleFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.NineImageTitleFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nine_image_title_list, "field 'mItemList'");
    target.mItemList = (GridView) view;
    view = finder.findRequiredView(source, R.id.nine_image_title_caption, "field 'mCaption'");
    target.mCaption = (TextView) view;
    view = finder.findRequiredView(source, R.id.nine_image_title_more, "field 'mMore'");
    target.mMore = (TextView) view;
  }

  public static void reset(com.lannotor.prediction.fragment.NineImageTitleFragment target) {
    target.mItemList = null;
    target.mCaption = null;
    target.mMore = null;
  }
}
