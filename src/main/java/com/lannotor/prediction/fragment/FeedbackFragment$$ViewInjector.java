/*
 * Binds the feedback form's widgets by resource id from the given source: three radio buttons for
 * the feedback type, the contact and content text fields, and the submit button. findRequiredView
 * fails with the quoted field name if any id is missing. reset nulls all six fields, so the
 * fragment must not touch them after reset until inject runs again.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class FeedbackFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedbackFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_suggest, "field 'mSuggest'");
    target.mSuggest = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.feedback_bug, "field 'mBug'");
    target.mBug = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.feedback_part, "field 'mPart'");
    target.mPart = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.feedback_contact, "field 'mContact'");
    target.mContact = (EditText) view;
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'mContent'");
    target.mContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.feedback_submit, "field 'mSubmit'");
    target.mSubmit = (Button) view;
  }

  public static void reset(FeedbackFragment target) {
    target.mSuggest = null;
    target.mBug = null;
    target.mPart = null;
    target.mContact = null;
    target.mContent = null;
    target.mSubmit = null;
  }
}
