/*
 * Shows a poetry work's cover, name and introduction, taken from its JSON init params, and lists
 * its chapters. setInitParams parses the params into reqParams. initViewsAndEvents reads them and
 * creates the adapter. The presenter later hands the chapter list to refreshListData, which swaps
 * the shared data field and redraws. Tapping a chapter packs its url, title and img into JSON and
 * opens PrepeotryChapterFragment, titled with the work's name.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.obsessive.library.utils.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.PrepeotryChapterEntity;
import com.lannotor.prediction.entity.PrepeotryChapterListEntity;
import com.lannotor.prediction.presenter.impl.PrepeotryChapterPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.HashMap;
import java.util.Map;

public class PrepeotryFragment extends BaseReqFragment<PrepeotryChapterListEntity> {
	@InjectView(R.id.prepoetry_item_image)
	ImageView mImg;
	@InjectView(R.id.prepoetry_item_title_text)
	TextView mName;
	@InjectView(R.id.prepeotry_intr_text)
	TextView mIntr;
	@InjectView(R.id.prepeotry_chapter_list)
	ListView mChapters;
	
	/**
	 * Holds a fresh entity until the first response replaces it. The adapter reads this field on
	 * every call, so reassigning it is all that is needed before notifyDataSetChanged.
	 */
	PrepeotryChapterListEntity data = new PrepeotryChapterListEntity();
	PrepeotryChapterAdapter adapter = null;
	@Override
	protected BasePresenter GetPresenter() {
		return new PrepeotryChapterPresenterImpl(mContext, this);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_prepeotry_chapters;
	}

	@Override
	public void refreshListData(PrepeotryChapterListEntity data) {
		this.data = data;
		// adapter is created in initViewsAndEvents, so this relies on that method having already
		// run.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void setInitParams(String params) {
		reqParams = ZJCommonUtils.parserJsonString(params);
	}

	@Override
	protected void initViewsAndEvents() {
		// Each of name, img and intr is applied only when present, so a missing key leaves that
		// view as the layout set it.
		if (!CommonUtils.isEmpty(reqParams.get("name"))){
			mName.setText(reqParams.get("name"));
		}

		if (!CommonUtils.isEmpty(reqParams.get("img"))) {
			ImageLoader
					.getInstance()
					.displayImage(
							AppHelper
									.getInstance().getPrepeotryImageUrl(
											reqParams.get("img")),
							mImg);
		}
		
		if (!CommonUtils.isEmpty(reqParams.get("intr"))) {
			mIntr.setText(reqParams.get("intr"));
		}
		
		adapter = new PrepeotryChapterAdapter();
		mChapters.setAdapter(adapter);
		
		mChapters.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes the current chapter list directly, the same index getItem uses,
				// because the list has no header rows.
				PrepeotryChapterEntity item = data.getChapters().get(position);

				Map<String,String> params = new HashMap<String,String>();
				params.put("url", item.getUrlmd5());
				params.put("title", item.getTitle());
				params.put("img", item.getImgmd5());
				// PrepeotryChapterFragment reads the title and img keys built here, and url is
				// passed along as well.
				String jsonParams = ZJCommonUtils.StringToJson(params);
				
				AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(), 
						PrepeotryChapterFragment.class.getSimpleName(), 
						PrepeotryFragment.this.mName.getText().toString(),
						jsonParams);
			}
			
		});
	}
	@Override
	protected View getLoadingTargetView() {
		return mChapters;
	}
	
	/**
	 * Works over the fragment's data field, not a copy, so each call reflects the last list given
	 * to refreshListData.
	 */
	private class PrepeotryChapterAdapter extends BaseAdapter
	{
		@Override
		public int getCount() {
			return data.getChapters().size();
		}

		@Override
		public PrepeotryChapterEntity getItem(int pos) {
			return data.getChapters().get(pos);
		}

		@Override
		public long getItemId(int pos) {
			// The row position doubles as its id.
			return pos;
		}

		@Override
		public View getView(int pos, View convert, ViewGroup parent) {
			Holder holder = null;
			// Rows are inflated once and reused. The holder stored in the tag keeps the title
			// view, so recycled rows skip the findById lookup.
			if (convert == null) {
				convert = getLayoutInflater().inflate(
						R.layout.fragment_prepeotry_chapter_item, null);
				holder = new Holder();
				holder.tvTitle = ButterKnife.<TextView> findById(convert,
						R.id.chapter_item_title);
				convert.setTag(holder);
			} else {
				holder = (Holder) convert.getTag();
			}

			PrepeotryChapterEntity item = getItem(pos);
			holder.tvTitle.setText(item.getTitle());
			return convert;
		}

		private class Holder {
			TextView tvTitle;
		}
	}
}
