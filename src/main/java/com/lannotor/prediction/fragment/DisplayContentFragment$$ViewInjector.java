/*
 * Binds and clears the single text view of DisplayContentFragment; findRequiredView fails with the
 * quoted field description if the id is absent from the layout.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class DisplayContentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.DisplayContentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.file_content_display_text, "field 'mDisplayText'");
    target.mDisplayText = (TextView) view;
  }

  public static void reset(DisplayContentFragment target) {
    target.mDisplayText = null;
  }
}
