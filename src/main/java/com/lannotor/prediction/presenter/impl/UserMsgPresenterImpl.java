/*
 * Loads UserMsgListEntity data for a raw-typed BaseListView. The request URL comes from
 * UriHelper.getGetUserMsgUrl and the token from AppHelper.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.UserMsgListEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class UserMsgPresenterImpl extends BasePresenterImpl<UserMsgListEntity> {

	public UserMsgPresenterImpl(Context mContext, BaseListView mView) {
		super(mContext, mView);
	}

	@Override
	protected BaseRequestImpl<UserMsgListEntity> getRequestImpl() {
		// A new request is built per call around this presenter.
		return new BaseRequestImpl<UserMsgListEntity>(this) {

			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page are forwarded unchanged.
				return UriHelper.getInstance().getGetUserMsgUrl(pagerParams,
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
