/*
 * Shows the fortune page: five topic rating bars and their mean above a list of titled entries in
 * a swipe-to-refresh layout. BaseListFragment drives the list: GetPresenter supplies the
 * presenter, GetListItems takes rows out of a LuckyPowerItemListEntity, and hasMoreData is always
 * false. The scores are not loaded here. getListViewDataAdapter reads whatever AppHelper holds,
 * such as the values HomeFragment.refreshListData stored, fills the bars, and then builds the row
 * adapter.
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
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.fragment.BaseListFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.widget.GoodRatingBar;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.LuckyPowerItemEntity;
import com.lannotor.prediction.entity.LuckyPowerItemListEntity;
import com.lannotor.prediction.presenter.impl.LuckyPoweItemListPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.List;

/**
 * <p/>
 * 运程Fragment实现
 * <p/>
 */
public class LuckyPowerFragment extends BaseListFragment<LuckyPowerItemListEntity, LuckyPowerItemEntity> {
    @InjectView(R.id.fragment_lucky_power_swipe_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.fragment_lucky_power_list_view)
    LoadMoreListView mListView;

    @InjectView(R.id.lucky_power_love_score)
    GoodRatingBar mLoveScore;

    @InjectView(R.id.lucky_power_career_score)
    GoodRatingBar mCareerScore;

    @InjectView(R.id.lucky_power_health_score)
    GoodRatingBar mHealthScore;

    @InjectView(R.id.lucky_power_money_score)
    GoodRatingBar mMoneyScore;

    @InjectView(R.id.lucky_power_contact_score)
    GoodRatingBar mContactScore;

    @InjectView(R.id.lucky_power_all_score)
    GoodRatingBar mAllScore;

    @Override
    protected BasePresenter GetPresenter() {
        return new LuckyPoweItemListPresenterImpl(mContext, this);
    }

    @Override
    protected List<LuckyPowerItemEntity> GetListItems(LuckyPowerItemListEntity listEntity) {
        // The list from getItemList is passed on as is, including null.
        return listEntity.getItemList();
    }

    @Override
    public boolean hasMoreData(LuckyPowerItemListEntity listEntity) {
        // The whole list comes in one answer (its URL has no page), so there is no next page.
        return false;
    }

    @Override
    public XSwipeRefreshLayout getSwipeRefreshLayout() {
        // The base class gets its refresh layout and list through these two getters, so they
        // return null after reset.
        return mSwipeRefreshLayout;
    }

    @Override
    public LoadMoreListView getLoadMoreListView() {
        return mListView;
    }

    @Override
    protected View getLoadingTargetView() {
        // The swipe layout is the view the base class uses for its loading state.
        return mSwipeRefreshLayout;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_lucky_power;
    }


    @Override
    protected ListViewDataAdapter<LuckyPowerItemEntity> getListViewDataAdapter() {
        // Besides building the adapter this fills the bars, so it needs the injected views. The
        // mean uses float division, e.g. 5, 5, 4, 3 and 3 give 20/5.0 = 4.0 for mAllScore.
        float allScore = (AppHelper.getInstance().getCareerScore() +
                AppHelper.getInstance().getContactScore() +
                AppHelper.getInstance().getHealthScore() +
                AppHelper.getInstance().getLoveScore() +
                AppHelper.getInstance().getMoneyScore()) / 5.0f;
        Log.e("LuckyPowerFragment", "Score:" + allScore);
        mMoneyScore.setStarProgress(AppHelper.getInstance().getMoneyScore());
        mCareerScore.setStarProgress(AppHelper.getInstance().getCareerScore());
        mContactScore.setStarProgress(AppHelper.getInstance().getContactScore());
        mHealthScore.setStarProgress(AppHelper.getInstance().getHealthScore());
        mLoveScore.setStarProgress(AppHelper.getInstance().getLoveScore());

        mAllScore.setStarProgress(allScore);

        // createViewHolder ignores position and returns a new holder each time. Each holder keeps
        // its own title and description views, found once when its row is inflated.
        return new ListViewDataAdapter<LuckyPowerItemEntity>(new ViewHolderCreator<LuckyPowerItemEntity>() {
            @Override
            public ViewHolderBase<LuckyPowerItemEntity> createViewHolder(int position) {

                return new ViewHolderBase<LuckyPowerItemEntity>() {
                    TextView mItemTitle;
                    TextView mDesc;

                    @Override
                    public View createView(LayoutInflater layoutInflater) {
                        // Inflated with a null parent, so the row root's layout params are not
                        // applied here.
                        View view = layoutInflater.inflate(R.layout.fragment_lucky_power_item, null);
                        mItemTitle = ButterKnife.findById(view, R.id.lucky_power_item_caption_text);
                        mDesc = ButterKnife.findById(view, R.id.lucky_power_item_detail_text);
                        return view;
                    }

                    @Override
                    public void showData(int position, LuckyPowerItemEntity itemData) {
                        // A null item leaves the row untouched; an empty title or description
                        // clears what a reused row showed. Non-empty text is unicode-decoded before
                        // display.
                        if (itemData != null){
                            if (!CommonUtils.isEmpty(itemData.getTitle())){
                                mItemTitle.setText(CommonUtils.decodeUnicodeStr(itemData.getTitle()));
                            }else{
                                mItemTitle.setText("");
                            }
                            if(!CommonUtils.isEmpty(itemData.getDesc())){
                                mDesc.setText(CommonUtils.decodeUnicodeStr(itemData.getDesc()));
                            }else{
                                mDesc.setText("");
                            }
                        }
                    }
                };
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event bus is bound, so onEventComming is left empty.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
