/*
 * Binds HoroscopeFragment's one view field to the view with id lucky_power_detail_text through the
 * ButterKnife Finder, failing if the layout has none, and reset sets that field back to null.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class HoroscopeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.HoroscopeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lucky_power_detail_text, "field 'mLuckyPowerDetailText'");
    target.mLuckyPowerDetailText = (TextView) view;
  }

  public static void reset(com.lannotor.prediction.fragment.HoroscopeFragment target) {
    target.mLuckyPowerDetailText = null;
  }
}
