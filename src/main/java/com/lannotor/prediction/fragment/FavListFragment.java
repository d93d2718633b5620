/*
 * Lists the user's saved favorites as a pull-to-refresh, load-more list. setInitParams replaces
 * the request parameters with the key/value pairs parsed from a JSON string. The response's
 * getData list feeds the adapter, whose rows show each caption and a formatted favorite time.
 * hasMoreData decides whether another page is requested. navigateToNewsDetail opens whichever
 * fragment the item's own JSON data names, and passes that JSON on as the fragment's parameters.
 */
package com.lannotor.prediction.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.entity.FavEntity;
import com.zj.library.fragment.BaseListFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.FavListEntity;
import com.lannotor.prediction.presenter.impl.FavListPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.List;
import java.util.Map;

/**
 * 收藏列表
 */
public class FavListFragment extends BaseListFragment<FavListEntity, FavEntity> {

    @InjectView(R.id.fragment_fav_list_swipe_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.fragment_fav_list_view)
    LoadMoreListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_fav_list;
    }

    @Override
    protected BasePresenter GetPresenter() {
        return new FavListPresenterImpl(mContext, this);
    }

    @Override
    public void setInitParams(String params) {
        // Assigns a new map instead of merging, so any parameters already in reqParams are
        // dropped.
        reqParams = ZJCommonUtils.parserJsonString(params);
    }

    @Override
    protected List<FavEntity> GetListItems(FavListEntity entity) {
        return entity.getData();
    }

    @Override
    public XSwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    @Override
    public LoadMoreListView getLoadMoreListView() {
        return mListView;
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected ListViewDataAdapter<FavEntity> getListViewDataAdapter() {
        // Each view holder inflates one row and keeps its caption and time views, which showData
        // overwrites on every bind.
        return new ListViewDataAdapter<>(new ViewHolderCreator<FavEntity>() {
            @Override
            public ViewHolderBase<FavEntity> createViewHolder(int position) {
                return new ViewHolderBase<FavEntity>() {

                    TextView title;
                    TextView time;

                    @Override
                    public View createView(LayoutInflater layoutInflater) {
                        View convertView = layoutInflater.inflate(R.layout.fragment_fav_list_item, null);
                        title = ButterKnife.findById(convertView, R.id.fav_list_item_caption);
                        time = ButterKnife.findById(convertView, R.id.fav_list_item_time);
                        return convertView;
                    }

                    @Override
                    public void showData(final int position, final FavEntity itemData) {
                        if (itemData != null) {
                            // A row view is reused, so an empty caption or favtime clears what the
                            // earlier row showed.
                            if (!CommonUtils.isEmpty(itemData.getCaption())) {
                                title.setText(itemData.getCaption());
                            } else {
                                title.setText("");
                            }
                            if (!CommonUtils.isEmpty(itemData.getFavtime())) {
                                time.setText(ZJCommonUtils.getTimeDisplay(itemData.getFavtime()));
                            } else {
                                time.setText("");
                            }
                        }
                    }
                };
            }
        });
    }

    @Override
    public boolean hasMoreData(FavListEntity entity) {
        // A full page is taken to be 20 items. A page of 20 or more reports more data, and 19 or
        // fewer ends loading. A final page of exactly 20 therefore causes one more request, which
        // comes back short.
        return entity.getData().size() >= 20;

    }

    @Override
    public void navigateToNewsDetail(int position, FavEntity data) {
        Log.e("FavListFragment","Data:"+data.getData());
        // The item's data string is JSON whose "fragment" key names the target fragment. For
        // example, {"fragment":"DreamDescFragment","id":"42"} opens DreamDescFragment with that
        // whole string as its parameters. The item caption becomes the title.
        Map<String, String> params = ZJCommonUtils.parserJsonString(data.getData());
        AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(), params.get("fragment"), data.getCaption(),data.getData());
    }
}
