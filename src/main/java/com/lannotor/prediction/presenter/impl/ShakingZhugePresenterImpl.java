/*
 * Loads ShakingZhugeDetailEntity data through the shared presenter base. The view is passed in as
 * a raw BaseListView. The request pairs a URL from UriHelper.getShakingZhugeUrl with the token
 * held by AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.ShakingZhugeDetailEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class ShakingZhugePresenterImpl extends
		BasePresenterImpl<ShakingZhugeDetailEntity> {
	public ShakingZhugePresenterImpl(Context mContext, BaseListView mView) {
		super(mContext, mView);
	}

	@Override
	protected BaseRequestImpl<ShakingZhugeDetailEntity> getRequestImpl() {
		// A fresh request is built on each call, with this presenter given to its constructor.
		return new BaseRequestImpl<ShakingZhugeDetailEntity>(this) {

			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// This method adds nothing of its own; pager params and page pass through
				// untouched.
				return UriHelper.getInstance().getShakingZhugeUrl(pagerParams,
						page);
			}

			@Override
			protected String getToken() {
				// The token is fetched from the AppHelper singleton whenever the request needs it.
				return AppHelper.getInstance().getToken();
			}
		};
	}

}
