/*
 * Loads StartLuckyNewsEntity data, the same type as the article list presenter, but from
 * UriHelper.getStarLastestItemUrl. The view arrives as a raw BaseListView named v.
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

public class StarLuckyNewsPresenterImpl extends BasePresenterImpl<StartLuckyNewsEntity> {
	public StarLuckyNewsPresenterImpl(Context context,
			BaseListView v) {
		super(context, v);
	}

	@Override
	protected BaseRequestImpl<StartLuckyNewsEntity> getRequestImpl() {
		return new BaseRequestImpl<StartLuckyNewsEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page go to the builder unchanged.
				return UriHelper.getInstance().getStarLastestItemUrl(
						pagerParams, page);
			}
			
			@Override
			protected String getToken() {
				// The token is read from AppHelper at call time.
				return AppHelper.getInstance().getToken();
			}
		};
	}
}
