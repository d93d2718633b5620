/*
 * Paged list presenter for PrePoetryItemListEntity. Its request pairs the URL from
 * UriHelper.getPrepoetryItemListUrl with the AppHelper token, both reached via getInstance.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.PrePoetryItemListEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class PrepoetryItemListPresenterImpl extends
		BasePresenterImpl<PrePoetryItemListEntity> {

	public PrepoetryItemListPresenterImpl(Context mContext, BaseListView mView) {
		super(mContext, mView);
	}

	@Override
	protected BaseRequestImpl<PrePoetryItemListEntity> getRequestImpl() {
		// A new request is created on each call, with this presenter given to its constructor.
		return new BaseRequestImpl<PrePoetryItemListEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page reach the builder unchanged; nothing is added here.
				return UriHelper.getInstance().getPrepoetryItemListUrl(
						pagerParams, page);
			}

			@Override
			protected String getToken() {
				// The token comes from AppHelper at call time.
				return AppHelper.getInstance().getToken();
			}
		};
	}
}
