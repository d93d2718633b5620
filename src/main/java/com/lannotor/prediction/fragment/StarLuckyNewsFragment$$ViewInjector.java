/*
 * Binds StarLuckyNewsFragment's news list, its more-news text and its title text by resource id.
 * findRequiredView fails if any of the three ids is missing from the source.
 */
package com.lannotor.prediction.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class StarLuckyNewsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, StarLuckyNewsFragment target, Object source) {
    target.mNewsView = (ListView) finder.findRequiredView(source, R.id.start_lucky_news_list, "field 'mNewsView'");
    target.mMoreNews = (TextView) finder.findRequiredView(source, R.id.lucky_power_detail_text, "field 'mMoreNews'");
    target.mTitleTextView = (TextView) finder.findRequiredView(source, R.id.star_lastest_news_title, "field 'mTitleTextView'");
  }

  /**
   * Clears the same three fields that inject set.
   */
  public static void reset(StarLuckyNewsFragment target) {
    target.mNewsView = null;
    target.mMoreNews = null;
    target.mTitleTextView = null;
  }
}
