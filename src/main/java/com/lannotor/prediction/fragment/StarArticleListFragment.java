/*
 * Shows a paged, pull-to-refresh list of articles and opens an article's detail page when a row is
 * chosen. Each method here overrides the base list fragment, supplying its presenter, its widgets,
 * the row adapter, how to pull rows out of a response and whether another page may exist.
 * reqParams is filled from the JSON string handed to setInitParams, and it carries the item value
 * that is passed on to the detail page.
 */
package com.lannotor.prediction.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zj.library.entity.FocusImgBean;
import com.zj.library.fragment.BaseListFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.StartLuckyNewsEntity;
import com.lannotor.prediction.presenter.impl.StarArticleListPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.List;
import org.json.JSONObject;

public class StarArticleListFragment extends BaseListFragment<StartLuckyNewsEntity,FocusImgBean> {

    /**
     * These two fields are filled by StarArticleListFragment$$ViewInjector, so both ids must exist
     * in the layout named by getContentViewLayoutID.
     */
    @InjectView(R.id.fragment_master_list_swipe_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.fragment_master_list_list_view)
    LoadMoreListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter GetPresenter() {
        return new StarArticleListPresenterImpl(mContext,this);
    }

    /**
     * Replaces reqParams with the map parsed from params, so params must be a JSON object string
     * such as {"item":"1"}. StarLuckyNewsFragment builds one of that shape for this class name,
     * and navigateToNewsDetail reads the item key back out.
     */
    @Override
    public void setInitParams(String params) {
        reqParams = ZJCommonUtils.parserJsonString(params);
        Log.e("StarArticleList","author_id"+reqParams.get("author_id"));
    }

    @Override
    protected List<FocusImgBean> GetListItems(StartLuckyNewsEntity topicResult) {
        return topicResult.getData();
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
        return this.mSwipeRefreshLayout;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_master;
    }

    /**
     * Each row holder inflates star_lucky_news_item once in createView and keeps its three child
     * views. showData then fills those views for whichever item the row is showing at that moment.
     */
    @Override
    protected ListViewDataAdapter<FocusImgBean> getListViewDataAdapter() {
        return new ListViewDataAdapter<FocusImgBean>(new ViewHolderCreator<FocusImgBean>() {

            @Override
            public ViewHolderBase<FocusImgBean> createViewHolder(int viewType) {
                return new ViewHolderBase<FocusImgBean>() {
                    ImageView img;
                    TextView  title;
                    TextView summary;
                    @Override
                    public View createView(LayoutInflater layoutInflater) {
                        View view = layoutInflater.inflate(R.layout.star_lucky_news_item,  null);
                        img = ButterKnife.findById(view, R.id.star_news_item_img);
                        title = ButterKnife.findById(view, R.id.star_news_item_title);
                        summary = ButterKnife.findById(view, R.id.star_news_item_summary);
                        return view;
                    }
                    @Override
                    public void showData(int i, FocusImgBean item) {
                        // A null item leaves the row exactly as it was drawn before.
                        if(item != null){
                            // A row view is reused, so an empty field clears what the earlier row showed.
                            if(!(CommonUtils.isEmpty(item.getTitle()))){
                                title.setText(item.getTitle());
                            }else{
                                title.setText("");
                            }
                            if(!(CommonUtils.isEmpty(item.getSummary()))){
                                summary.setText(item.getSummary());
                            }else{
                                summary.setText("");
                            }
                            // The image URL needs both the row id and its path, so a row with no
                            // path loads no image; a null URL clears the view and stops its load.
                            if(!(CommonUtils.isEmpty(item.getPath()))){
                                String imgUrl = AppHelper.getInstance().getArticleImagePath(
                                        item.getId(), item.getPath());
                                ImageLoader.getInstance().displayImage(imgUrl,img);
                            }else{
                                ImageLoader.getInstance().displayImage(null,img);
                            }
                        }
                    }
                };
            }
        });
    }


    /**
     * A page of 20 or more rows counts as a sign that another page may exist. For example, 20 rows
     * returns true and 19 returns false, so when the total is an exact multiple of 20 the last
     * full page still reports more.
     */
    @Override
    public boolean hasMoreData(StartLuckyNewsEntity newsList) {
        if(newsList.getData().size()>=20){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Builds the detail page's JSON parameters by hand. Item and id go inside quotes as they are,
     * while the title goes through JSONObject.quote, which escapes quotes and backslashes. For
     * example, item 1, id 42 and title A"B give {"item":"1","id":"42","title":"A\"B"}. A missing
     * item is written as the text null inside its quotes.
     */
    @Override
    public void navigateToNewsDetail(int position, FocusImgBean item){
        String params= "{\"item\":\""+reqParams.get("item")+"\",\"id\":\""+item.getId()+"\",\"title\":"+JSONObject.quote(item.getTitle())+"}";
        AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class,getContext(),
                StarScopeDetailFragment.class.getSimpleName(),item.getTitle(),params);
    }
}
