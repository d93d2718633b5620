/*
 * Binds the views of AnimalsArchivesFragment to its annotated fields, and clears them again.
 * inject looks up each view by its resource id in source and casts it to the field's type.
 * findRequiredView fails if the view is missing, and the quoted field name is used in its error
 * message. reset sets every bound field back to null, so the fragment stops holding views it no
 * longer shows.
 */
package com.lannotor.prediction.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class AnimalsArchivesFragment$$ViewInjector {
  /**
   * A cast fails if the layout's view with that id is not the field's type. For example,
   * animals_archive_img must be an ImageView.
   */
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.AnimalsArchivesFragment target, Object source) {
    target.mBornYears = (TextView) finder.findRequiredView(source, R.id.animals_archive_birthday_year, "field 'mBornYears'");
    target.mArchive_intr = (TextView) finder.findRequiredView(source, R.id.animals_arvhive_intr, "field 'mArchive_intr'");
    target.mAnimalsName = (TextView) finder.findRequiredView(source, R.id.animals_archive_name, "field 'mAnimalsName'");
    target.mAnimalsIcon = (ImageView) finder.findRequiredView(source, R.id.animals_archive_img, "field 'mAnimalsIcon'");
    target.mKidney = (LinearLayout) finder.findRequiredView(source, R.id.animals_archive_kidney, "field 'mKidney'");
    target.mMono = (LinearLayout) finder.findRequiredView(source, R.id.animals_archive_mono, "field 'mMono'");
    target.mParse = (LinearLayout) finder.findRequiredView(source, R.id.animals_archive_parse_layout, "field 'mParse'");
    target.mkidneyCaption = (TextView) finder.findRequiredView(source, R.id.animals_archive_kidney_caption, "field 'mkidneyCaption'");
    // No cast here, because the line fields are declared as plain View.
    target.mkidneyLine = finder.findRequiredView(source, R.id.animals_archive_kidney_caption_line, "field 'mkidneyLine'");
    target.mMonoCaption = (TextView) finder.findRequiredView(source, R.id.animals_archive_mono_caption, "field 'mMonoCaption'");
    target.mMonoLine = finder.findRequiredView(source, R.id.animals_archive_mono_caption_line, "field 'mMonoLine'");
    target.mParseCaption = (TextView) finder.findRequiredView(source, R.id.animals_archive_parse_caption, "field 'mParseCaption'");
    target.mParseLine = finder.findRequiredView(source, R.id.animals_archive_parse_caption_line, "field 'mParseLine'");
  }

  /**
   * Must clear the same thirteen fields that inject sets. A field left out would keep its old view
   * after reset.
   */
  public static void reset(com.lannotor.prediction.fragment.AnimalsArchivesFragment target) {
    target.mBornYears = null;
    target.mArchive_intr = null;
    target.mAnimalsName = null;
    target.mAnimalsIcon = null;
    target.mKidney = null;
    target.mMono = null;
    target.mParse = null;
    target.mkidneyCaption = null;
    target.mkidneyLine = null;
    target.mMonoCaption = null;
    target.mMonoLine = null;
    target.mParseCaption = null;
    target.mParseLine = null;
  }
}
