/*
 * Binds UserQuestionFragment's four view fields (the top image, the tips text, the question input
 * and the submit button) to views in source, and reset nulls them. Each findRequiredView call
 * throws on a missing id, naming the field in its message.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class UserQuestionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.UserQuestionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_user_question_top_image_view, "field 'mTopImage'");
    target.mTopImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.frg_user_question_tips, "field 'mTips'");
    target.mTips = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_question_content, "field 'mContent'");
    target.mContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.user_question_submit, "field 'mSubmit'");
    target.mSubmit = (Button) view;
  }

  /**
   * Clears exactly the four fields that inject assigns.
   */
  public static void reset(com.lannotor.prediction.fragment.UserQuestionFragment target) {
    target.mTopImage = null;
    target.mTips = null;
    target.mContent = null;
    target.mSubmit = null;
  }
}
