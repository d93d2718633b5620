/*
 * Binds MineFragment's nine annotated view fields. inject looks up each view by its resource ID in
 * the source, stores the six clickable rows and images as plain View, and casts the avatar and the
 * two text views. reset nulls every field.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

// Generated code from Butter Knife. Do not modify!
public class MineFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lannotor.prediction.fragment.MineFragment target, Object source) {
    View view;
    // The third argument names the field in the message produced when the required view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.re_mine_feedback, "field 'mFeedBack'");
    target.mFeedBack = view;
    view = finder.findRequiredView(source, R.id.iv_mine_avatar, "field 'avatarImg'");
    target.avatarImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_name, "field 'mNickName'");
    target.mNickName = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_mine, "field 'mMine'");
    target.mMine = view;
    view = finder.findRequiredView(source, R.id.re_mine_fav, "field 'mFav'");
    target.mFav = view;
    view = finder.findRequiredView(source, R.id.re_mine_message, "field 'mMessage'");
    target.mMessage = view;
    view = finder.findRequiredView(source, R.id.iv_mine_app_good_img, "field 'mAppGood'");
    target.mAppGood = view;
    view = finder.findRequiredView(source, R.id.re_mine_clear_buffer, "field 'mClearBuffer'");
    target.mClearBuffer = view;
    view = finder.findRequiredView(source, R.id.iv_mine_cache_size, "field 'mCacheSize'");
    target.mCacheSize = (TextView) view;
  }

  /**
   * Nulling each field drops the fragment's references to the views so they can be collected with
   * the layout.
   */
  public static void reset(com.lannotor.prediction.fragment.MineFragment target) {
    target.mFeedBack = null;
    target.avatarImg = null;
    target.mNickName = null;
    target.mMine = null;
    target.mFav = null;
    target.mMessage = null;
    target.mAppGood = null;
    target.mClearBuffer = null;
    target.mCacheSize = null;
  }
}
