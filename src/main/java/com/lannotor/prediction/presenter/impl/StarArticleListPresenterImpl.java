/*
 * Requests a paged StartLuckyNewsEntity list for a typed BaseListView. The URL comes from
 * UriHelper.getStarArticleListUrl and the token from AppHelper. StarLuckyNewsPresenterImpl parses
 * the same entity type from a different URL.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.StartLuckyNewsEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class StarArticleListPresenterImpl extends BasePresenterImpl<StartLuckyNewsEntity> {
	public StarArticleListPresenterImpl(Context context,BaseListView<StartLuckyNewsEntity> mView) {
		super(context, mView);
	}

	@Override
	protected BaseRequestImpl<StartLuckyNewsEntity> getRequestImpl() {
		// Each call builds a new request around this presenter.
		return new BaseRequestImpl<StartLuckyNewsEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page are forwarded unchanged.
				return UriHelper.getInstance().getStarArticleListUrl(
						pagerParams, page);
			}
			
			@Override
			protected String getToken() {
				// The token comes from AppHelper every time this runs.
				return AppHelper.getInstance().getToken();
			}
		};
	}
	
}
