/*
 * Shows a paged list of lot sets loaded by a presenter inside a base list fragment. The base class
 * calls these hooks: GetListItems takes the rows from each response, hasMoreData decides whether
 * another page may follow, and the adapter builds and fills one row view per item. Tapping a row
 * calls navigateToNewsDetail, which opens ShakeLotsAniFragment with the row's id, highest lot
 * number, title and album as the JSON that setInitParams reads.
 */
package com.lannotor.prediction.fragment;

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
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.ResponseShakeLotsItemEntity;
import com.lannotor.prediction.entity.ShakeLotsItemEntity;
import com.lannotor.prediction.presenter.impl.ShakeLotsListPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.List;
import org.json.JSONObject;

public class ShakeLotsListFragment extends BaseListFragment<ResponseShakeLotsItemEntity, ShakeLotsItemEntity> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter GetPresenter() {
        // The presenter fetches pages and hands each response to the base class, which passes it
        // to GetListItems and hasMoreData.
        return new ShakeLotsListPresenterImpl(mContext, this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shakelots_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected List<ShakeLotsItemEntity> GetListItems(ResponseShakeLotsItemEntity response) {
        // Rows of one page; the same list decides hasMoreData.
        return response.getItemList();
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
        // The swipe layout is where the loading view is shown.
        return mSwipeRefreshLayout;
    }

    @Override
    protected ListViewDataAdapter<ShakeLotsItemEntity> getListViewDataAdapter() {
        // Each holder keeps the three child views it found in createView and refills them in
        // showData for every row it is given.
        return new ListViewDataAdapter<ShakeLotsItemEntity>(new ViewHolderCreator<ShakeLotsItemEntity>() {
            @Override
            public ViewHolderBase<ShakeLotsItemEntity> createViewHolder(int position) {
                return new ViewHolderBase<ShakeLotsItemEntity>() {
                    TextView mItemTitle;
                    ImageView mItemImage;
                    TextView mDesc;

                    @Override
                    public View createView(LayoutInflater layoutInflater) {
                        // Inflated without a parent view.
                        View view = layoutInflater.inflate(R.layout.fragment_shakelots_list_item, null);

                        mItemTitle = ButterKnife.findById(view, R.id.shakelots_list_item_title_text);
                        mItemImage = ButterKnife.findById(view, R.id.shakelots_list_item_image);
                        mDesc = ButterKnife.findById(view, R.id.shakelots_list_item_desc_text);

                        return view;
                    }

                    // A row view is reused, so an empty field clears what the earlier row showed.
                    // Text passes through decodeUnicodeStr before display.
                    @Override
                    public void showData(int i, ShakeLotsItemEntity shakeLotsItemEntity) {
                        if (shakeLotsItemEntity != null) {
                            if (!CommonUtils.isEmpty(shakeLotsItemEntity.getTitle())) {
                                mItemTitle.setText(CommonUtils.decodeUnicodeStr(shakeLotsItemEntity.getTitle()));
                            } else {
                                mItemTitle.setText("");
                            }

                            if (!CommonUtils.isEmpty(shakeLotsItemEntity.getDesc())) {
                                mDesc.setText(CommonUtils.decodeUnicodeStr(shakeLotsItemEntity.getDesc()));
                            } else {
                                mDesc.setText("");
                            }

                            if(!CommonUtils.isEmpty(shakeLotsItemEntity.getalbum())) {
                                // album is an image name, made into a URL the same way the shake
                                // screen does for img.
                                String imgUrl = AppHelper.getInstance().getImageUrlByShakeLotMD5(shakeLotsItemEntity.getalbum());
                                ImageLoader.getInstance().displayImage(imgUrl, mItemImage);
                            } else {
                                // A null URL clears the view and stops its earlier load.
                                ImageLoader.getInstance().displayImage(null, mItemImage);
                            }
                        }
                    }
                };
            }
        });
    }

    @Override
    public boolean hasMoreData(ResponseShakeLotsItemEntity response) {
        // A full page of 20 rows means another may follow, e.g. 20 rows gives true and 13 gives
        // false.
        return response.getItemList().size() >= 20 ? true : false;
    }

    @Override
    public void navigateToNewsDetail(int position, ShakeLotsItemEntity shakeLotsItemEntity) {
        // class_id:签筒编号,max_count:最大签号,title:签筒名称
        String params = "{\"class_id\":\"" + shakeLotsItemEntity.getId() + "\"" +
                ",\"max_count\":\"" + shakeLotsItemEntity.getMax_count() + "\"" +
                ", \"title\":" + JSONObject.quote(shakeLotsItemEntity.getTitle()) +
                ",\"img\":\"" + shakeLotsItemEntity.getalbum() + "\"}";

        // The simple name ShakeLotsAniFragment and the title 占卜抽签 go to AppHelper along with the
        // params.
        AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(),
                ShakeLotsAniFragment.class.getSimpleName(), "占卜抽签", params);
    }

    /**
     * Filled by ShakeLotsListFragment$$ViewInjector.inject and nulled by its reset.
     */
    @InjectView(R.id.fragment_shakelots_list_swipe_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.fragment_shakelots_list_view)
    LoadMoreListView mListView;
}
