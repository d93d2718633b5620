/*
 * Loads StarScopIntrEntity data from the URL built by UriHelper.getStarScopeHomeUrl.
 * StarScopePresenterImpl calls the same builder but parses StarScopeDataEntity, so the two share
 * an endpoint and differ only in result type.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.StarScopIntrEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class StarScopIntrPresenterImpl extends
		BasePresenterImpl<StarScopIntrEntity> {
	public StarScopIntrPresenterImpl(Context context,
			BaseListView mView) {
		super(context, mView);
	}

	@Override
	protected BaseRequestImpl<StarScopIntrEntity> getRequestImpl() {
		return new BaseRequestImpl<StarScopIntrEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page go to the builder unchanged.
				return UriHelper.getInstance().getStarScopeHomeUrl(pagerParams,
						page);
			}

			@Override
			protected String getToken() {
				// The token is read from AppHelper each time.
				return AppHelper.getInstance().getToken();
			}
		};
	}

}
