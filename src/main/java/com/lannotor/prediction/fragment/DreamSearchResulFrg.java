/*
 * Shows the results of a dream-interpretation keyword search as a pull-to-refresh, load-more list.
 * Search stores the trimmed keyword in the inherited reqParams. It then requests at once if the
 * fragment is resumed, or sets isResumeNeedReq so that onUserVisible makes the request later. The
 * response entity reaches the list through GetListItems. The adapter built in
 * getListViewDataAdapter renders each item's title and its description, passed through
 * CommonUtils.decodeUnicodeStr. Tapping a description calls navigateToNewsDetail, which opens a
 * detail fragment with the item id as JSON.
 */
package com.lannotor.prediction.fragment;

import android.content.Context;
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
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.fragment.BaseListFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.DreamSearchResultEntity;
import com.lannotor.prediction.entity.DreamSearchResultListEntity;
import com.lannotor.prediction.presenter.impl.DreamSearchResultPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.List;

/**
 * 周公解梦搜索结果界面
 */
public class DreamSearchResulFrg extends BaseListFragment<DreamSearchResultListEntity, DreamSearchResultEntity> {
    @InjectView(R.id.fragment_dream_search_swipe_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.fragment_dream_search_list_view)
    LoadMoreListView mListView;

    /**
     * Pending-request flag. Search sets it when the fragment is not resumed, and onUserVisible
     * clears it after one request so later visibility changes do not fetch again.
     */
    boolean isResumeNeedReq=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dream_search_result;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter center) {
    }

    @Override
    protected BasePresenter GetPresenter() {
        // The presenter gets this fragment as its view, so results come back through the
        // BaseListFragment callbacks.
        return new DreamSearchResultPresenterImpl(mContext,this);
    }

    @Override
    protected List<DreamSearchResultEntity> GetListItems(DreamSearchResultListEntity dreamSearchResultListEntity) {
        return  dreamSearchResultListEntity.getItemList();
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public XSwipeRefreshLayout getSwipeRefreshLayout() {
        return this.mSwipeRefreshLayout;
    }

    @Override
    public LoadMoreListView getLoadMoreListView() {
        return this.mListView;
    }

    @Override
    protected void onUserVisible() {
        // Only a search deferred while the fragment was not resumed triggers a request here, so
        // becoming visible alone never reloads the list.
        if(isResumeNeedReq) {
            requestDataFromSvr();
            isResumeNeedReq = false;
        }
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading state is shown over the swipe layout, which covers the whole list.
        return mSwipeRefreshLayout;
    }

    @Override
    protected ListViewDataAdapter<DreamSearchResultEntity> getListViewDataAdapter() {
        Log.e("DreamResult", "initViews");
        // Each view holder inflates one row and keeps its own title and description references,
        // which showData writes on every bind.
        return new ListViewDataAdapter<>(new ViewHolderCreator<DreamSearchResultEntity>() {
            @Override
            public ViewHolderBase<DreamSearchResultEntity> createViewHolder(int position) {
                return new ViewHolderBase<DreamSearchResultEntity>() {

                    TextView mItemTitle;
                    TextView mDesc;
                    TextView mViewCount;

                    @Override
                    public View createView(LayoutInflater layoutInflater) {
                        // Inflated with a null parent, so the row is not attached here.
                        View convertView = layoutInflater.inflate(R.layout.dream_search_result_item, null);
                        mItemTitle = ButterKnife.findById(convertView, R.id.dream_search_result_item_title);
                        mDesc = ButterKnife.findById(convertView, R.id.dream_search_result_item_desc);
                        return convertView;
                    }
                    @Override
                    public void showData(final int position, final DreamSearchResultEntity itemData) {
                        if(itemData!=null){
                            // A row view is reused, so an empty title or description clears what
                            // the earlier row showed.
                            if(!CommonUtils.isEmpty(itemData.getTitle()))
                                mItemTitle.setText(itemData.getTitle());
                            else
                                mItemTitle.setText("");
                            if(!CommonUtils.isEmpty(itemData.getDesc()))
                                mDesc.setText(CommonUtils.decodeUnicodeStr(itemData.getDesc()));
                            else
                                mDesc.setText("");
                        }
                        // The listener is reattached on every bind, and it is set even when
                        // itemData is null. The bounds check reads the adapter's data list at
                        // click time, not at bind time, so a stale position past the current end
                        // does nothing.
                        mDesc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(mListViewAdapter!=null && position>=0 && position<mListViewAdapter.getDataList().size())
                                    navigateToNewsDetail(position,mListViewAdapter.getDataList().get(position));
                            }
                        });

                    }
                };
            }
        });
    }

    /**
     * The key must not be null. A blank or whitespace-only key is ignored and leaves reqParams
     * unchanged. For example, "  snake " stores "snake" under "keyword", replacing any earlier
     * keyword.
     */
    public  void Search(String key)
    {
        if(key.trim().length()>0){
            reqParams.put("keyword",key.trim());
            Log.e("DreamSearchResultFrg", "search from server, key:" + key.trim());
            // A fragment that is not resumed cannot show results yet, so the request waits for
            // onUserVisible.
            if (isResumed()) {
                requestDataFromSvr();
            } else {
                isResumeNeedReq=true;
            }
        }
    }

    @Override
    public void navigateToNewsDetail(int position, DreamSearchResultEntity data) {
        // The detail parameters are built by string concatenation; an id of 42 gives {"id":"42"}.
        // The fragment is named by DreamDescFragment's simple class name, and "周公解梦" is used as
        // its title.
        AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(), DreamDescFragment.class.getSimpleName(), "周公解梦",
                "{\"id\":\"" + data.getId() + "\"}");
    }
}
