/*
 * Loads StarArchivesEntity data for a raw-typed BaseListView. The anonymous request builds its URL
 * through UriHelper.getStarDocumentUrl and takes its token from AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.StarArchivesEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class StarArchivesPresenterImpl extends
		BasePresenterImpl<StarArchivesEntity> {
	public StarArchivesPresenterImpl(Context context,
			BaseListView mView) {
		super(context, mView);
	}

	@Override
	protected BaseRequestImpl<StarArchivesEntity> getRequestImpl() {
		// A new request is made per call, with this presenter passed to its constructor.
		return new BaseRequestImpl<StarArchivesEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Only the pager params and page vary the URL from this side.
				return UriHelper.getInstance().getStarDocumentUrl(
						pagerParams, page);
			}
			
			@Override
			protected String getToken() {
				// The token is read from AppHelper at call time.
				return AppHelper.getInstance().getToken();
			}
		};
	}
}
