/*
 * Loads ShakeLotDescEntity data for a raw-typed BaseListView. The anonymous BaseRequestImpl takes
 * this presenter and gets its URL from UriHelper.getShakeLotDescUrl. It gets its token from
 * AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.ShakeLotDescEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class ShakeLotDescPresenterImpl extends BasePresenterImpl<ShakeLotDescEntity>{
	public ShakeLotDescPresenterImpl(Context context,
			BaseListView mView) {
		super(context, mView);
	}

	@Override
	protected BaseRequestImpl<ShakeLotDescEntity> getRequestImpl() {
		// A new request instance is created each time this is called.
		return new BaseRequestImpl<ShakeLotDescEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// URL comes from getShakeLotDescUrl with the unchanged pager params and page.
				return UriHelper.getInstance().getShakeLotDescUrl(pagerParams, page);
			}
			@Override
			protected String getToken() {
				// The token is taken from AppHelper at call time, not cached.
				return AppHelper.getInstance().getToken();
			}
		};
	}

}
