/*
 * Serves the favourites list from local storage, with no network request. loadListData reads one
 * page from LocalConfigFile, wraps it in a FavListEntity and passes it to onSuccess with the
 * caller's event tag. getCacheData reuses the same path, so cached and normal loads return the
 * same data.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.entity.FavEntity;
import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.utils.LocalConfigFile;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.FavListEntity;

import java.util.List;
import java.util.Map;

/**
 * 收藏列表
 */
public class FavListPresenterImpl extends BasePresenterImpl<FavListEntity> {

    public FavListPresenterImpl(Context context, BaseListView<FavListEntity> listView) {
        super(context, listView);
    }

    @Override
    public void loadListData(String tag, int event_tag, Map<String, String> params, int page, boolean silent, boolean post) {
        // Any loading indicator is hidden first, so the one that may follow is the only one left
        // showing.
        mListView.hideLoading();
        // The loading message is shown only when silent is false.
        if (!silent)
            mListView.showLoading(mContext.getString(R.string.common_loading_message));
        // The page number alone selects which stored favourites come back.
        List<FavEntity> entities = LocalConfigFile.getInstance().getFavList(page);
        FavListEntity favListEntity = new FavListEntity();
        favListEntity.setData(entities);
        // The result is delivered at once, inside this call, before loadListData returns.
        onSuccess(event_tag, favListEntity);
    }

    // Offline the favourites are read from the local store just the same.
    @Override
    public boolean getCacheData(int event_tag, Map<String, String> params, int page) {
        // The reload passes silent as true, so no loading message appears, and it passes a null
        // tag; the method returns true in every case.
        loadListData(null, event_tag, params, page, true, false);
        return true;
    }
}
