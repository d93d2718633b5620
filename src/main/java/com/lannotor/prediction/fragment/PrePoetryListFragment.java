/*
 * Shows a paged list of poetry items with pull-to-refresh and opens a detail screen for an item.
 * BaseListFragment drives the flow through the overrides here. GetPresenter supplies the
 * presenter, built with this fragment. GetListItems pulls the rows out of each
 * PrePoetryItemListEntity, the adapter draws them, and hasMoreData decides whether loading more
 * stays on. The swipe layout and list reach the base class through their getters.
 * navigateToNewsDetail hands an item, as JSON, to PrepeotryFragment inside AppWithBarActivity.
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
import com.lannotor.prediction.entity.PrePoetryItemEntity;
import com.lannotor.prediction.entity.PrePoetryItemListEntity;
import com.lannotor.prediction.presenter.impl.PrepoetryItemListPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.List;
import org.json.JSONObject;

public class PrePoetryListFragment extends BaseListFragment<PrePoetryItemListEntity,
		PrePoetryItemEntity>{
	@InjectView(R.id.fragment_prepoetry_swipe_layout)
	XSwipeRefreshLayout mSwipeRefreshLayout;
	@InjectView(R.id.fragment_prepoetry_list_view)
    LoadMoreListView mListView;
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_prepoetry;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {
		
	}

	@Override
	protected boolean isBindEventBusHere() {
		// Returns false, so no event bus is bound here, and onEventComming is left empty to match.
		return false;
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

	@Override
	protected BasePresenter GetPresenter() {
		// The presenter receives this fragment as its second argument alongside the context.
		return new PrepoetryItemListPresenterImpl(mContext, this);
	}

	@Override
	protected List<PrePoetryItemEntity> GetListItems(
			PrePoetryItemListEntity data) {
		return data.getItemList();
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
		// The swipe layout also serves as the area where the loading state is shown, so that state
		// covers the whole list.
		return mSwipeRefreshLayout;
	}

	@Override
	protected ListViewDataAdapter<PrePoetryItemEntity> getListViewDataAdapter() {
		// Each row's holder inflates its layout once in createView and keeps the title and image
		// views in its fields. showData then fills those cached views for a given item.
		return new ListViewDataAdapter<PrePoetryItemEntity>(
				new ViewHolderCreator<PrePoetryItemEntity>() {

					@Override
					public ViewHolderBase<PrePoetryItemEntity> createViewHolder(
							int postion) {
						return new ViewHolderBase<PrePoetryItemEntity>() {
							TextView mName = null;
							ImageView mItemImage = null;

							@Override
							public View createView(LayoutInflater layoutInflater) {
								View view = layoutInflater.inflate(
										R.layout.fragment_prepoetry_item, null);
								mName = ButterKnife.<TextView> findById(view,
										R.id.prepoetry_item_title_text);
								mItemImage = 
										ButterKnife.<ImageView>findById(view, 
												R.id.prepoetry_item_image);

								return view;
							}

							@Override
							public void showData(int position,PrePoetryItemEntity data) {
								// A null item, an empty name or an empty image id skips that
								// update, so the view keeps whatever text or image it already had.
								if (data != null) {
									if (!CommonUtils.isEmpty(data.getName())){
										mName.setText(data.getName());
									}

									if (!CommonUtils.isEmpty(data.getImg_md5())) {
										// AppHelper turns the image id into a full URL, and the
										// image loader fetches it into this row's ImageView.
										ImageLoader
												.getInstance()
												.displayImage(
														AppHelper
																.getInstance().getPrepeotryImageUrl(
																		data.getImg_md5()),
														mItemImage);
									}
								}
							}
						};
					}
				});
	}

	@Override
	public boolean hasMoreData(PrePoetryItemListEntity data) {
		// A page counts as full when it holds 20 or more items. For example, 20 items keep loading
		// more enabled, while 19 mark the end of the list.
		return data.getItemList().size() >= 20 ? true : false;
	}

	@Override
	public void navigateToNewsDetail(int position, PrePoetryItemEntity data) {
		// PrepeotryFragment reads back the name, img and intr keys built here. The idx key is
		// passed along as well. quote escapes the texts, which may hold quotes or line breaks.
		String jsonData = "{\"idx\":\""+data.getId()+"\",\"name\":"+JSONObject.quote(data.getName())+", \"img\":\""+data.getImg_md5()
				+"\",\"intr\":"+JSONObject.quote(data.getIntr())+"}";
		// Opens PrepeotryFragment in AppWithBarActivity, with the item name as the screen title
		// and the JSON as its init params.
		AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class,getContext(), 
				PrepeotryFragment.class.getSimpleName(), data.getName(), jsonData);
	}
}
