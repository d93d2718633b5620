/*
 * Shows a list of master entries, each with a name, description and avatar image, and opens an
 * author's article list when an entry is chosen. The fragment supplies its hooks to the generic
 * list base class. These are a presenter built with this fragment, the swipe layout and load-more
 * list filled by the view injector, and an adapter whose row holder fills views from each
 * MasterItemEntity. They also include the rules that pull items out of a response and decide
 * whether another page may follow. Event bus binding is turned off, and the visibility and event
 * hooks do nothing.
 */
package com.lannotor.prediction.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zj.library.fragment.BaseListFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.MasterItemEntity;
import com.lannotor.prediction.entity.ReponseMasterItemListEntity;
import com.lannotor.prediction.presenter.impl.MasterItemListPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MasterFragment extends BaseListFragment<ReponseMasterItemListEntity, MasterItemEntity> {
    /**
     * Filled by MasterFragment$$ViewInjector.inject from the fragment's layout and cleared to null
     * by its reset.
     */
    @InjectView(R.id.fragment_master_list_swipe_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.fragment_master_list_list_view)
    LoadMoreListView mListView;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected BasePresenter GetPresenter() {
        // The presenter is given the context and this fragment, and a new instance is made on each
        // call.
        return new MasterItemListPresenterImpl(mContext, this);
    }

    @Override
    protected List<MasterItemEntity> GetListItems(ReponseMasterItemListEntity entity)
    {
        // Pulls the row list out of a response; the same list drives the page-size test in
        // hasMoreData.
        return entity.getItemList();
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
    protected ListViewDataAdapter<MasterItemEntity> getListViewDataAdapter() {
        // Each row holder inflates fragment_master_item once in createView and keeps its image and
        // two text views, which showData then fills for whichever item the row currently shows.
        return new ListViewDataAdapter<>(
                new ViewHolderCreator<MasterItemEntity>() {
                    @Override
                    public ViewHolderBase<MasterItemEntity> createViewHolder(int position) {
                        return new ViewHolderBase<MasterItemEntity>() {

                            ImageView mItemImage;
                            TextView mName;
                            TextView mDesc;

                            @Override
                            public View createView(LayoutInflater layoutInflater) {
                                // Inflated with a null parent, so the row's layout params are not
                                // resolved against the list at this point.
                                View itemView = layoutInflater.inflate(R.layout.fragment_master_item, null);
                                mItemImage = ButterKnife.findById(itemView, R.id.master_list_item_image);
                                mName = ButterKnife.findById(itemView, R.id.master_list_item_title);
                                mDesc = ButterKnife.findById(itemView, R.id.master_list_item_desc_text);
                                return itemView;
                            }

                            @Override
                            public void showData(int position, MasterItemEntity itemData) {
                                // A row view is reused, so null or empty fields clear the matching
                                // view's earlier content.
                                if (null != itemData) {
                                    if (!CommonUtils.isEmpty(itemData.getAuthor_name())) {
                                        mName.setText(itemData.getAuthor_name());
                                    } else {
                                        mName.setText("");
                                    }
                                    if(!CommonUtils.isEmpty(itemData.getIntr())){
                                        mDesc.setText(itemData.getIntr());
                                    }else{
                                        mDesc.setText("");
                                    }
                                    if(!CommonUtils.isEmpty(itemData.getImg()))
                                    {
                                        // AppHelper maps the item's image value to the URL handed
                                        // to the image loader.
                                        String img_url = AppHelper.getInstance().getAuthorImageUrl(itemData.getImg());
                                        ImageLoader.getInstance().displayImage(img_url, mItemImage);
                                    }
                                    else
                                    {
                                        // A null URL clears the view and stops its earlier load.
                                        ImageLoader.getInstance().displayImage(null, mItemImage);
                                    }
                                }
                            }
                        };
                    }
                }
        );
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_master;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter)
    {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public boolean hasMoreData(ReponseMasterItemListEntity entity) {
        // A full page is taken to be 20 items: a response with 20 or more rows reports more data,
        // one with 19 or fewer ends paging, and an empty list gives false.
        return (entity.getItemList().size()>=20);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void navigateToNewsDetail(int position, MasterItemEntity entity)
    {
        // The author ID is packed into a map and turned into a JSON string, which is passed as the
        // selection argument to the article list screen. That screen's title is the author name
        // followed by a fixed suffix.
        Map<String, String> params = new HashMap<>();
        params.put("author_id",entity.getAuthor_id());
        String selectionJson = ZJCommonUtils.StringToJson(params);

        AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(),
                StarArticleListFragment.class.getSimpleName(),
                entity.getAuthor_name()+"专栏", selectionJson);
    }
}
