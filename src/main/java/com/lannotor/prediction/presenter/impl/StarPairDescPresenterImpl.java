/*
 * Loads StarPairDescEntity data through the shared presenter base. The URL comes from
 * UriHelper.getStarPairDescUrl and the token from AppHelper, both reached through getInstance.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.StarPairDescEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class StarPairDescPresenterImpl extends BasePresenterImpl<StarPairDescEntity>{
	public StarPairDescPresenterImpl(Context mContext,
			BaseListView mView) {
		super(mContext, mView);
	}

	@Override
	protected BaseRequestImpl<StarPairDescEntity> getRequestImpl() {
		// A new request is built on each call around this presenter.
		return new BaseRequestImpl<StarPairDescEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page are forwarded unchanged.
				return UriHelper.getInstance().getStarPairDescUrl(pagerParams, page);
			}
			
			@Override
			protected String getToken() {
				// The token comes from AppHelper at call time.
				return AppHelper.getInstance().getToken();
			}
		};
	}
	
	

}
