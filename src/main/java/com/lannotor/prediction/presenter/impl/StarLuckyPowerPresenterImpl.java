/*
 * Supplies the request for StarLuckyPowerEntity data. The view is taken as a raw BaseListView
 * named v. The anonymous request gets its URL from UriHelper.getStarLuckyPowerItemUrl and its
 * token from AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.StarLuckyPowerEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class StarLuckyPowerPresenterImpl extends
		BasePresenterImpl<StarLuckyPowerEntity> {
	public StarLuckyPowerPresenterImpl(Context context, BaseListView v) {
		super(context, v);
	}

	@Override
	protected BaseRequestImpl<StarLuckyPowerEntity> getRequestImpl() {
		// A new request instance is created per call, with this presenter given to it.
		return new BaseRequestImpl<StarLuckyPowerEntity>(this) {

			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page reach UriHelper unchanged.
				return UriHelper.getInstance().getStarLuckyPowerItemUrl(
						pagerParams, page);
			}

			@Override
			protected String getToken() {
				// The token is read from AppHelper whenever asked.
				return AppHelper.getInstance().getToken();
			}
		};
	}

}
