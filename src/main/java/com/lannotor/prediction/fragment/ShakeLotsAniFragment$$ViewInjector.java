/*
 * Fills the four view fields of a ShakeLotsAniFragment from its layout by id, casting each to its
 * widget type, and reset sets them back to null. The last argument of each lookup names the field
 * for the error ButterKnife raises when that id is not found.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class ShakeLotsAniFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShakeLotsAniFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shakelot_ani_image, "field 'mAniImage'");
    target.mAniImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.shakelots_list_item_image, "field 'mItemImage'");
    target.mItemImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.shakelots_list_item_title_text, "field 'mTitleText'");
    target.mTitleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.shakelot_ani_parser_lot, "field 'mParserLot'");
    target.mParserLot = (TextView) view;
  }

  /**
   * Nulls the same four fields that inject filled, so the fragment holds no views after reset.
   */
  public static void reset(ShakeLotsAniFragment target) {
    target.mAniImage = null;
    target.mItemImage = null;
    target.mTitleText = null;
    target.mParserLot = null;
  }
}
