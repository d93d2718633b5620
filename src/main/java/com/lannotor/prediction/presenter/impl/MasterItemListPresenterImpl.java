/*
 * Supplies the request for a paged master item list, typed as ReponseMasterItemListEntity.
 * getRequestImpl wraps this presenter in an anonymous BaseRequestImpl. That request builds its URL
 * through UriHelper's master list method and attaches the token held by AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.ReponseMasterItemListEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class MasterItemListPresenterImpl extends
		BasePresenterImpl<ReponseMasterItemListEntity> {
	public MasterItemListPresenterImpl(Context context,
			BaseListView<ReponseMasterItemListEntity> mView) {
		super(context, mView);
	}

	@Override
	protected BaseRequestImpl<ReponseMasterItemListEntity> getRequestImpl() {
		// A fresh request is made per call, and this presenter goes into its constructor.
		return new BaseRequestImpl<ReponseMasterItemListEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// The URL depends only on the pager params and page handed in by the base
				// request.
				return UriHelper.getInstance().getMasterItemListUrl(
						pagerParams, page);
			}

			@Override
			protected String getToken() {
				// The token is fetched from the AppHelper singleton at the moment of the call.
				return AppHelper.getInstance().getToken();
			}
		};
	}

}
