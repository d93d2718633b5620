/*
 * Binds and clears the one view field of StarPairDescFragment. inject looks up the list view in
 * the source by its resource id and requires it to be present, and reset sets the field to null.
 */
package com.lannotor.prediction.fragment;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.lannotor.prediction.R;

public class StarPairDescFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final StarPairDescFragment target, Object source) {
        target.mDescList = (ListView) finder.findRequiredView(source, R.id.star_pair_desc_listview,"field 'mDescList'");
    }

    public static void reset(StarPairDescFragment target) {
        target.mDescList = null;
    }
}
