/*
 * Loads FileContentEntity data for a view through the shared presenter base. The view is accepted
 * as a raw BaseListView, so the compiler does not check its element type against
 * FileContentEntity. The URL and token come from the UriHelper and AppHelper singletons.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.FileContentEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class PreChapterContentPresenterImpl extends
		BasePresenterImpl<FileContentEntity> {

	public PreChapterContentPresenterImpl(Context mContext, BaseListView mView) {
		super(mContext, mView);
	}

	@Override
	protected BaseRequestImpl<FileContentEntity> getRequestImpl() {
		return new BaseRequestImpl<FileContentEntity>(this) {

			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page go to getPreChapterContentUrl unchanged; this class adds
				// no query values of its own.
				return UriHelper.getInstance().getPreChapterContentUrl(
						pagerParams, page);
			}

			@Override
			protected String getToken() {
				// The token is taken from AppHelper at call time.
				return AppHelper.getInstance().getToken();
			}
		};
	}

}
