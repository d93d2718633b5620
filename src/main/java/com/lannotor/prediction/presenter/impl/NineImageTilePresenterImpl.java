/*
 * Feeds a list view typed as NineImageTitleEntity through the shared presenter base. The anonymous
 * BaseRequestImpl takes its URL from UriHelper.getStarScopeListUrl, so any change to that builder
 * also changes what this list loads. The token comes from AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.NineImageTitleEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class NineImageTilePresenterImpl extends BasePresenterImpl<NineImageTitleEntity>{
	public NineImageTilePresenterImpl(Context context,
			BaseListView<NineImageTitleEntity> mView) {
		super(context, mView);
	}
	
	
	@Override
	protected BaseRequestImpl<NineImageTitleEntity> getRequestImpl() {
		// This presenter is handed to the request's constructor, and a new request is built on
		// each call.
		return new BaseRequestImpl<NineImageTitleEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page are forwarded as received, with nothing added on this
				// side.
				return UriHelper.getInstance().getStarScopeListUrl(
						pagerParams,page);
			}
			
			@Override
			protected String getToken() {
				// Read from AppHelper on each call rather than stored here.
				return AppHelper.getInstance().getToken();
			}
		};
	}

}
