/*
 * Loads StarScopeDataEntity data using UriHelper.getStarScopeHomeUrl, the same URL builder
 * StarScopIntrPresenterImpl uses, so changing that builder affects both. The token comes from
 * AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.StarScopeDataEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class StarScopePresenterImpl extends BasePresenterImpl<StarScopeDataEntity>{
	public StarScopePresenterImpl(Context context,
			BaseListView mView) {
		super(context, mView);
	}

	@Override
	protected BaseRequestImpl<StarScopeDataEntity> getRequestImpl() {
		// Each call creates a new request with this presenter passed in.
		return new BaseRequestImpl<StarScopeDataEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page forwarded unchanged.
				return UriHelper.getInstance().getStarScopeHomeUrl(pagerParams,
						page);
			}

			@Override
			protected String getToken() {
				// The token is taken from AppHelper at call time.
				return AppHelper.getInstance().getToken();
			}
		};
	}

}
