/*
 * Shows a pair-ranking detail entity as a list in which each content item becomes one row with a
 * fixed default icon, a title and a body text. initViewsAndEvents attaches a private adapter to
 * the list view. refreshListData replaces the content field and notifies that adapter, so it
 * depends on the adapter already existing. The adapter reads the content field directly, so it
 * starts with an empty list and reflects whichever list was last assigned. Request parameters come
 * from the JSON string given to setInitParams.
 */
package com.lannotor.prediction.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.StarArticleContentEntity;
import com.lannotor.prediction.entity.StarPairDescEntity;
import com.lannotor.prediction.presenter.impl.StarPairDescPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 配对榜详情
 */
public class StarPairDescFragment extends BaseReqFragment<StarPairDescEntity>{

    @InjectView(R.id.star_pair_desc_listview) ListView mDescList;


	/**
	 * 数据内容列表
	 */
	private List<StarArticleContentEntity> content = new ArrayList<StarArticleContentEntity>();

	/**
	 * Stays null until initViewsAndEvents runs, and refreshListData calls it without a check.
	 */
	private StarPairDescAdapter adapter = null;

	@Override
	public void setInitParams(String inStr) {
		this.reqParams = ZJCommonUtils.parserJsonString(inStr);
	}
	
	@Override
	protected BasePresenter GetPresenter() {
		return new StarPairDescPresenterImpl(mContext, this);
	}

	/**
	 * Swaps in the entity's list by reference. The adapter reads the content field on every call,
	 * so notifying it shows the new list.
	 */
	@Override
	public void refreshListData(StarPairDescEntity data) {
		Log.e("StarPairDesc", "recv data:"+data.getPair_index());
		this.content = data.getContent();
		adapter.notifyDataSetChanged();
	}

	/**
	 * 加载内容的目标视图
	 */
	@Override
	protected View getLoadingTargetView() {
		return mDescList;
	}

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_star_pair_desc;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new StarPairDescAdapter();
        mDescList.setAdapter(adapter);
    }


	/**
	 * 配对榜 详细页 listview适配器
	 */
	private class StarPairDescAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return content.size();
		}

		@Override
		public StarArticleContentEntity getItem(int i) {
			return content.get(i);
		}

		@Override
		public long getItemId(int i) {
			// The id is only the row position, so it does not follow an item when the list is
			// swapped.
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			Holder holder = null;
			// A row is inflated only when no recycled view is offered; the holder kept in the tag
			// saves repeating the three lookups on later binds.
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.fragment_lucky_power_item, null);
				holder = new Holder();
				holder.img = ButterKnife.findById(view, R.id.lucky_power_icon_image);
				holder.tvTitle = ButterKnife.findById(view, R.id.lucky_power_item_caption_text);
				holder.tvDesc = ButterKnife.findById(view, R.id.lucky_power_item_detail_text);
				view.setTag(holder);
			} else {
				holder = (Holder) view.getTag();
			}
			// The icon is set on every bind because a recycled row keeps what it last showed. Here
			// it is always the default icon.
			holder.img.setImageResource(R.mipmap.horoscope_default);
			StarArticleContentEntity item = getItem(i);
			holder.tvTitle.setText(item.getTitle());
			holder.tvDesc.setText(item.getContent());
			return view;
		}

		private class Holder {
			ImageView img;
			TextView tvTitle;
			TextView tvDesc;
		}
	}

}
