/*
 * Binds and clears the six view fields of StarScopeDetailFragment: the cover image, the font
 * enlarge and reduce buttons, the favourite toggle, the title text and the content list.
 */
package com.lannotor.prediction.fragment;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class StarScopeDetailFragment$$ViewInjector {
    /**
     * Each lookup is required, so a layout that lacks any of these ids makes injection fail, and
     * the quoted field name appears in the message.
     */
    public static void inject(ButterKnife.Finder finder, final StarScopeDetailFragment target, Object source) {
        target.mImgView = (ImageView) finder.findRequiredView(source, R.id.star_scope_detail_img, "field 'mImgView'");
        target.mFontAdd = (ImageView) finder.findRequiredView(source, R.id.star_scope_detail_font_add, "field 'mFontAdd'");
        target.mFav = (ImageView) finder.findRequiredView(source, R.id.star_scope_fav, "field 'mFav'");
        target.mFontReduce = (ImageView) finder.findRequiredView(source, R.id.star_scope_detail_font_reduce, "field 'mFontReduce'");
        target.mTitleText = (TextView) finder.findRequiredView(source, R.id.star_scope_detail_title, "field 'mTitleText'");
        target.mContent = (ListView) finder.findRequiredView(source, R.id.star_scope_content, "field 'mContent'");
    }

    /**
     * Nulls every bound field so the fragment holds no views after reset.
     */
    public static void reset(StarScopeDetailFragment target) {
        target.mImgView = null;
        target.mFontAdd = null;
        target.mFav = null;
        target.mFontReduce = null;
        target.mTitleText = null;
        target.mContent = null;
    }
}
