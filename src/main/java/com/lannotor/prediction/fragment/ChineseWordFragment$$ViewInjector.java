/*
 * Binds the GIF view, the word input and the button by id, failing with the quoted field name if
 * one is missing.
 */
package com.lannotor.prediction.fragment;

import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

import pl.droidsonroids.gif.GifImageView;

public class ChineseWordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChineseWordFragment target, Object source) {
    target.mGifView = (GifImageView) finder.findRequiredView(source, R.id.chinese_word_gifview, "field 'mGifView'");
    target.mWordText = (EditText) finder.findRequiredView(source, R.id.chinese_word_edittext, "field 'mWordText'");
    target.mButton = (Button) finder.findRequiredView(source, R.id.chinese_word_button, "field 'mButton'");
  }

  /**
   * Nulls each field that inject set.
   */
  public static void reset(ChineseWordFragment target) {
    target.mGifView = null;
    target.mWordText = null;
    target.mButton = null;
  }
}
