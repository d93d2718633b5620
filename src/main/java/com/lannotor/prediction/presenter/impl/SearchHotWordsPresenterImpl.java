/*
 * Fetches hot search keywords as SearchKeyWordsEntity for a typed BaseListView. The request URL
 * comes from UriHelper.getSearchHotWordsUrl using the paging inputs. The token comes from
 * AppHelper, and both helpers are reached through getInstance.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.SearchKeyWordsEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class SearchHotWordsPresenterImpl extends BasePresenterImpl<SearchKeyWordsEntity> {
	public SearchHotWordsPresenterImpl(
			Context mContext,BaseListView<SearchKeyWordsEntity> mView) {
		super(mContext, mView);
	}

	@Override
	protected BaseRequestImpl<SearchKeyWordsEntity> getRequestImpl() {
		// Every call builds a new request around this presenter.
		return new BaseRequestImpl<SearchKeyWordsEntity>(this) {

			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page go to UriHelper as received.
				return UriHelper.getInstance().getSearchHotWordsUrl(pagerParams, page);
			}

			@Override
			protected String getToken() {
				// The token is read from AppHelper whenever the request asks for it.
				return AppHelper.getInstance().getToken();
			}
		};
	}
}
