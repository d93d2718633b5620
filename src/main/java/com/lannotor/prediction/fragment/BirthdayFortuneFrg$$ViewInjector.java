/*
 * Looks up six views by id in the source and stores them in the fragment's fields: the name and
 * date inputs, the date picker icon, the detail container, the calculate button and the expandable
 * list. Any missing id makes findRequiredView fail with the quoted field name.
 */
package com.lannotor.prediction.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class BirthdayFortuneFrg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BirthdayFortuneFrg target, Object source) {
    target.mChineseName = (EditText) finder.findRequiredView(source, R.id.birthday_fortune_chinesename, "field 'mChineseName'");
    target.mSelDate = (EditText) finder.findRequiredView(source, R.id.birthday_fortune_date_text, "field 'mSelDate'");
    target.mSelImage = (ImageView) finder.findRequiredView(source, R.id.birthday_fortune_date_sel_img, "field 'mSelImage'");
    target.mFortuneDetail = (LinearLayout) finder.findRequiredView(source, R.id.birthday_fortune_detail, "field 'mFortuneDetail'");
    target.mCalButton = (Button) finder.findRequiredView(source, R.id.birthday_fortune_cal, "field 'mCalButton'");
    target.mFortuneContent = (ExpandableListView) finder.findRequiredView(source, R.id.birthday_fortune_content, "field 'mFortuneContent'");
  }

  /**
   * Clears all six fields that inject set, leaving the fragment with no view references until the
   * next inject.
   */
  public static void reset(BirthdayFortuneFrg target) {
    target.mChineseName = null;
    target.mSelDate = null;
    target.mSelImage = null;
    target.mFortuneDetail = null;
    target.mCalButton = null;
    target.mFortuneContent = null;
  }
}
