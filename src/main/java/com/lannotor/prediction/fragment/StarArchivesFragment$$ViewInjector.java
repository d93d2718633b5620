/*
 * Binds the 23 view fields of a StarArchivesFragment to views in its layout, and later clears them
 * again. inject looks up each view by resource id through the ButterKnife Finder and assigns it,
 * cast to the field's declared type, straight into the fragment's package-visible fields. reset
 * sets the same fields back to null. inject has to run after the fragment's layout is inflated,
 * and reset once those views are no longer in use.
 */
package com.lannotor.prediction.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class StarArchivesFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the given "field '…'" text in its
   * message if the id is absent from source, so a layout missing any one of these ids stops
   * binding at that point. source is whatever object the Finder knows how to search, such as the
   * fragment's root view.
   */
  public static void inject(ButterKnife.Finder finder, final StarArchivesFragment target, Object source) {
    target.mIntr = (TextView) finder.findRequiredView(source, R.id.star_arvhive_intr, "field 'mIntr'");
    target.mStarName = (TextView) finder.findRequiredView(source, R.id.star_archive_name, "field 'mStarName'");
    target.mStarStage = (TextView) finder.findRequiredView(source, R.id.star_archive_stage, "field 'mStarStage'");
    target.mStarIcon = (ImageView) finder.findRequiredView(source, R.id.star_archive_img, "field 'mStarIcon'");
    target.mKidney = (LinearLayout) finder.findRequiredView(source, R.id.star_archive_kidney, "field 'mKidney'");
    target.mKeyword = (ListView) finder.findRequiredView(source, R.id.star_archive_keyword, "field 'mKeyword'");
    target.mNewFrame = (LinearLayout) finder.findRequiredView(source, R.id.star_news_frag_layout, "field 'mNewFrame'");
    target.mDatingLayout = (LinearLayout) finder.findRequiredView(source, R.id.star_archive_dating_layout, "field 'mDatingLayout'");
    target.mLoveLayout = (LinearLayout) finder.findRequiredView(source, R.id.star_archive_love_layout, "field 'mLoveLayout'");
    target.mKidney2Layout = (LinearLayout) finder.findRequiredView(source, R.id.star_archive_kidney2_layout, "field 'mKidney2Layout'");
    target.mWealthLayout = (LinearLayout) finder.findRequiredView(source, R.id.star_archive_wealth_layout, "field 'mWealthLayout'");
    target.mKidneyCaption = (TextView) finder.findRequiredView(source, R.id.star_archive_kidney_caption, "field 'mKidneyCaption'");
    // The caption-line fields are declared as plain View, so these lookups need no cast.
    target.mKidneyLine = finder.findRequiredView(source, R.id.star_archive_kidney_caption_line, "field 'mKidneyLine'");
    target.mKeywordCaption = (TextView) finder.findRequiredView(source, R.id.star_archive_keyword_caption, "field 'mKeywordCaption'");
    target.mKeywordCaptionLine = finder.findRequiredView(source, R.id.star_archive_keyword_caption_line, "field 'mKeywordCaptionLine'");
    target.mDatingCaption = (TextView) finder.findRequiredView(source, R.id.star_archive_dating_caption, "field 'mDatingCaption'");
    target.mDatingCaptionLine = finder.findRequiredView(source, R.id.star_archive_dating_caption_line, "field 'mDatingCaptionLine'");
    target.mLoveCaption = (TextView) finder.findRequiredView(source, R.id.star_archive_love_caption, "field 'mLoveCaption'");
    target.mLoveCaptionLine = finder.findRequiredView(source, R.id.star_archive_love_caption_line, "field 'mLoveCaptionLine'");
    target.mKidney2Caption = (TextView) finder.findRequiredView(source, R.id.star_archive_kidney2_caption, "field 'mKidney2Caption'");
    target.mKidney2CaptionLine = finder.findRequiredView(source, R.id.star_archive_kidney2_caption_line, "field 'mKidney2CaptionLine'");
    target.mWealthCaption = (TextView) finder.findRequiredView(source, R.id.star_archive_wealth_caption, "field 'mWealthCaption'");
    target.mWealthCaptionLine = finder.findRequiredView(source, R.id.star_archive_wealth_caption_line, "field 'mWealthCaptionLine'");
  }

  /**
   * Nulls every field that inject assigned so the fragment no longer holds views from a layout it
   * has discarded; a field added to inject needs a matching line here.
   */
  public static void reset(StarArchivesFragment target) {
    target.mIntr = null;
    target.mStarName = null;
    target.mStarStage = null;
    target.mStarIcon = null;
    target.mKidney = null;
    target.mKeyword = null;
    target.mNewFrame = null;
    target.mDatingLayout = null;
    target.mLoveLayout = null;
    target.mKidney2Layout = null;
    target.mWealthLayout = null;
    target.mKidneyCaption = null;
    target.mKidneyLine = null;
    target.mKeywordCaption = null;
    target.mKeywordCaptionLine = null;
    target.mDatingCaption = null;
    target.mDatingCaptionLine = null;
    target.mLoveCaption = null;
    target.mLoveCaptionLine = null;
    target.mKidney2Caption = null;
    target.mKidney2CaptionLine = null;
    target.mWealthCaption = null;
    target.mWealthCaptionLine = null;
  }
}
