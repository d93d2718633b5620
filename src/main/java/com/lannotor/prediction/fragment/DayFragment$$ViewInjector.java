/*
 * Binds the twelve views of DayFragment's layout to its fields by resource id and clears them
 * again; inject fills eleven TextViews and one ImageView, and reset sets the same twelve fields
 * back to null.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class DayFragment$$ViewInjector {
  /**
   * Looks each id up in source through the ButterKnife finder; findRequiredView fails with the
   * quoted field description when an id is absent, so every field is non-null once this returns,
   * and each cast matches the widget type of the field it fills.
   */
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.DayFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.day_month_text, "field 'mMonthText'");
    target.mMonthText = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_week_text, "field 'mSolarWeekText'");
    target.mSolarWeekText = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_year_text, "field 'mYearText'");
    target.mYearText = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_schedule, "field 'mSchedule'");
    target.mSchedule = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_weather_text, "field 'mWeatherText'");
    target.mWeatherText = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_number_text, "field 'mSolarDay'");
    target.mSolarDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_chinese_day, "field 'mLunarDay'");
    target.mLunarDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_chinese_year, "field 'mLunarYear'");
    target.mLunarYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_chinese_month, "field 'mLunarMonthAndDay'");
    target.mLunarMonthAndDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_lucky_text, "field 'mLuckyDesc'");
    target.mLuckyDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_forbid_text, "field 'mForbidDesc'");
    target.mForbidDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_background_image, "field 'mDayBkgImage'");
    target.mDayBkgImage = (ImageView) view;
  }

  /**
   * Drops the references set by inject so the fragment no longer holds its old views; any field
   * read after this and before the next inject is null.
   */
  public static void reset(DayFragment target) {
    target.mMonthText = null;
    target.mSolarWeekText = null;
    target.mYearText = null;
    target.mSchedule = null;
    target.mWeatherText = null;
    target.mSolarDay = null;
    target.mLunarDay = null;
    target.mLunarYear = null;
    target.mLunarMonthAndDay = null;
    target.mLuckyDesc = null;
    target.mForbidDesc = null;
    target.mDayBkgImage = null;
  }
}
