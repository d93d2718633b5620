/*
 * Shows a paged list in a load-more list view inside a swipe-refresh layout. T is the response
 * type and T1 the row type, and subclasses supply the views, the adapter, how rows are taken from
 * a response, and whether more pages remain. Pulling to refresh resets the page to 0, and
 * scrolling to the end requests the next page. Both requests go through the presenter from
 * BaseReqFragment, which answers with refreshListData to replace the rows or addMoreListData to
 * append them. Each answer then updates whether more can be loaded.
 */
package com.zj.library.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.R;
import com.zj.library.listener.PageSelectedListener;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.widget.LoadMoreListView;

import java.util.List;
import java.util.Map;

public class BaseListFragment<T, T1> extends BaseReqFragment<T> implements
        PageSelectedListener,
        LoadMoreListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    protected MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    protected ListViewDataAdapter<T1> mListViewAdapter = null;
    /**
     * Holds the last result of hasMoreData(data), which is pushed to the list view's
     * setCanLoadMore.
     */
    private boolean hasMoreData = true;

    @Override
    protected void initViewsAndEvents() {
        mListViewAdapter = getListViewDataAdapter();
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        // getLoadMoreListView and getSwipeRefreshLayout return null by default, and this method
        // dereferences both, so subclasses must override them before views are set up.
        getLoadMoreListView().setAdapter(mMultiItemRowListAdapter);
        getLoadMoreListView().setOnLoadMoreListener(this);
        // 点击事件监听
        getLoadMoreListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int pos, long id) {
                // Forwards the clicked position and its row from the inner adapter;
                // navigateToNewsDetail does nothing unless overridden.
                navigateToNewsDetail(pos, mListViewAdapter.getItem(pos));
            }
        });
        getSwipeRefreshLayout()
                .setColorSchemeColors(
                        getResources().getColor(R.color.gplus_color_1),
                        getResources().getColor(R.color.gplus_color_2),
                        getResources().getColor(R.color.gplus_color_3),
                        getResources().getColor(R.color.gplus_color_4));
        getSwipeRefreshLayout().setOnRefreshListener(this);
    }

    protected View getLoadingTargetView()
    {
        // The swipe layout, which wraps the list, serves as the loading target instead of the null
        // default.
        return getSwipeRefreshLayout();
    }

    protected ListViewDataAdapter<T1> getListViewDataAdapter() {
        return null;
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request: after a refresh sets 0, the first load-more
        // asks for page 1, then 2, and so on.
        mCurrentPage++;

        // EVENT_LOAD_MORE_DATA here versus EVENT_REFRESH_DATA in onRefresh marks an append rather than a
        // fresh load.
        mListPresenter.loadListData(TAG_LOG, BaseRequestImpl.EVENT_LOAD_MORE_DATA, reqParams, mCurrentPage, true, mIsPost);
    }

    @Override
    public void onRefresh() {
        // Reset to 0 so the reload starts from the first page and the next load-more asks for page
        // 1.
        mCurrentPage = 0;
        mListPresenter.loadListData(TAG_LOG, BaseRequestImpl.EVENT_REFRESH_DATA, reqParams, mCurrentPage, true, mIsPost);
    }

    public void navigateToNewsDetail(int position, T1 news) {

    }

    /**
     * The default true keeps load-more enabled after every non-empty page unless overridden.
     */
    public boolean hasMoreData(T data) {
        return true;
    }

    /**
     * The default null makes both refreshListData and addMoreListData return early, so nothing is
     * shown until this is overridden.
     */
    protected List<T1> GetListItems(T data) {
        return null;
    }

    @Override
    public void refreshListData(T data) {
        // The spinner is stopped before the null check, so a null response still ends the
        // refresh.
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setRefreshing(false);
        }

        // A null result keeps the old rows and load-more state; an empty list clears the rows.
        // GetListItems is called twice, so it should be cheap and return the same list each time.
        if (data == null || GetListItems(data) == null) {
            return;
        }

        if (mListViewAdapter != null) {
            // Clear then addAll replaces the rows rather than appending.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(GetListItems(data));
            mListViewAdapter.notifyDataSetChanged();
        }

        hasMoreData = hasMoreData(data);

        getLoadMoreListView().setCanLoadMore(hasMoreData);
    }

    @Override
    public void addMoreListData(T data) {

        if (getLoadMoreListView() != null) {
            // The load-more indicator is ended first, so a null or empty page still completes the
            // loading state.
            getLoadMoreListView().onLoadMoreComplete();
        }

        // Unlike refresh, an empty list also returns early, which leaves hasMoreData and
        // setCanLoadMore at their previous values.
        if (data == null || GetListItems(data) == null || GetListItems(data).isEmpty()) {
            return;
        }

        if (mListViewAdapter != null) {
            // Appended after the existing rows, without clearing.
            mListViewAdapter.getDataList().addAll(GetListItems(data));
            mListViewAdapter.notifyDataSetChanged();
        }

        hasMoreData = hasMoreData(data);

        getLoadMoreListView().setCanLoadMore(hasMoreData);
    }

    @Override
    public void onPageSelected(int pageId, Map<String, String> params) {

    }

    public LoadMoreListView getLoadMoreListView() {
        return null;
    }

    public XSwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

}
