/*
 * Supplies the request for a paged ResponseShakeLotsItemEntity list. The view arrives as a raw
 * BaseListView. The URL comes from UriHelper's shake lots list builder and the token from
 * AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.ResponseShakeLotsItemEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class ShakeLotsListPresenterImpl extends
		BasePresenterImpl<ResponseShakeLotsItemEntity> {
	public ShakeLotsListPresenterImpl(Context context,
			BaseListView mView) {
		super(context, mView);
	}

	@Override
	protected BaseRequestImpl<ResponseShakeLotsItemEntity> getRequestImpl() {
		return new BaseRequestImpl<ResponseShakeLotsItemEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page are forwarded untouched.
				return UriHelper.getInstance().getShakeLotsListUrl(pagerParams, page);
			}
			
			@Override
			protected String getToken() {
				// Read from AppHelper on each call.
				return AppHelper.getInstance().getToken();
			}
		};
	}

}
