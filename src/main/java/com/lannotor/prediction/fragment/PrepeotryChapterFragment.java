/*
 * Shows one chapter. The title and image come from JSON init params, and the text body arrives
 * later from the presenter. setInitParams parses the params into reqParams, which
 * initViewsAndEvents reads once the views are bound, so the params must be set before the views
 * are set up. refreshListData then puts the loaded text into the content view.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.github.obsessive.library.utils.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.FileContentEntity;
import com.lannotor.prediction.presenter.impl.PreChapterContentPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

public class PrepeotryChapterFragment extends BaseReqFragment<FileContentEntity>{
	@InjectView(R.id.chapter_content_title)
	TextView mTitle;
	@InjectView(R.id.chapter_content_img)
	ImageView mImg;
	@InjectView(R.id.chapter_content_text)
	TextView mContent;
	
	@Override
	protected BasePresenter GetPresenter() {
		return new PreChapterContentPresenterImpl(mContext,this);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_pre_chapter_content;
	}

	@Override
	public void refreshListData(FileContentEntity data) {
		mContent.setText(data.getContent());
	}

	@Override
	public void setInitParams(String params) {
		reqParams = ZJCommonUtils.parserJsonString(params);
	}

	@Override
	protected void initViewsAndEvents() {
		mTitle.setText(reqParams.get("title"));
		// An empty img value skips the image load, so the image view keeps its layout default.
		if (!CommonUtils.isEmpty(reqParams.get("img"))) {
			ImageLoader
					.getInstance()
					.displayImage(
							AppHelper
									.getInstance().getPrepeotryImageUrl(
											reqParams.get("img")),
							mImg);
		}
	}
	
	@Override
	protected View getLoadingTargetView() {
		// The loading state is shown over the chapter text until refreshListData fills it.
		return mContent;
	}
}
