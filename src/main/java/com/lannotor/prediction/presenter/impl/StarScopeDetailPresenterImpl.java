/*
 * Loads StarArticleDetailEntity data for a raw-typed BaseListView. The anonymous BaseRequestImpl
 * takes this presenter and builds its URL via UriHelper.getStarScopeItemDetailUrl. It gets the
 * token from the AppHelper singleton.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.StarArticleDetailEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class StarScopeDetailPresenterImpl extends BasePresenterImpl<StarArticleDetailEntity> {
	public StarScopeDetailPresenterImpl(
			Context mContext, BaseListView mView) {
		super(mContext, mView);
	}

	@Override
	protected BaseRequestImpl<StarArticleDetailEntity> getRequestImpl() {
		// A fresh request is created on every call.
		return new BaseRequestImpl<StarArticleDetailEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// This method adds no parameters of its own; pagerParams and the page go
				// through as given.
				return UriHelper.getInstance().getStarScopeItemDetailUrl(
						pagerParams, page);
			}
			
			@Override
			protected String getToken() {
				// The token is read from AppHelper whenever the request needs it, not held in this
				// class.
				return AppHelper.getInstance().getToken();
			}
		};
	}

}
