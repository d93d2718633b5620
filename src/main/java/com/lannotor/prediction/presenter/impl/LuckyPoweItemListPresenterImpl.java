/*
 * Builds the network request behind a paged list of LuckyPowerItemListEntity. The presenter hands
 * itself to an anonymous BaseRequestImpl. That request gets its URL from UriHelper's lucky power
 * item list builder and its token from AppHelper, both reached through getInstance.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.LuckyPowerItemListEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class LuckyPoweItemListPresenterImpl extends BasePresenterImpl<LuckyPowerItemListEntity> {
	public LuckyPoweItemListPresenterImpl(Context context,
			BaseListView<LuckyPowerItemListEntity> mView) {
		super(context, mView);
	}

	@Override
	protected BaseRequestImpl<LuckyPowerItemListEntity> getRequestImpl() {
		// A new request object is created on every call, with this presenter passed to its
		// constructor.
		return new BaseRequestImpl<LuckyPowerItemListEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// Pager params and page pass straight to UriHelper unchanged.
				return UriHelper.getInstance().getLuckyPowerItemListUrl(
						pagerParams, page);
			}

			@Override
			protected String getToken() {
				// The token is read from AppHelper each time this runs; nothing in this class
				// caches it.
				return AppHelper.getInstance().getToken();
			}
		};
	}

}
