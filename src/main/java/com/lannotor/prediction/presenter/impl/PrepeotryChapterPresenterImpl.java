/*
 * Builds the request for a paged PrepeotryChapterListEntity list. The constructor takes the view
 * as a raw BaseListView named v. The anonymous BaseRequestImpl asks UriHelper for the chapters URL
 * and asks AppHelper for the token.
 */
package com.lannotor.prediction.presenter.impl;

import android.content.Context;

import com.zj.library.listener.impl.BasePresenterImpl;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.view.BaseListView;
import com.lannotor.prediction.entity.PrepeotryChapterListEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.Map;

public class PrepeotryChapterPresenterImpl extends
		BasePresenterImpl<PrepeotryChapterListEntity> {
	public PrepeotryChapterPresenterImpl(Context context, BaseListView v) {
		super(context, v);
	}

	@Override
	protected BaseRequestImpl<PrepeotryChapterListEntity> getRequestImpl() {
		// The request gets this presenter through its constructor and is newly made per call.
		return new BaseRequestImpl<PrepeotryChapterListEntity>(this) {
			@Override
			protected String getRequestUrl(Map<String, String> pagerParams,
					int page) {
				// URL built from the pager params and page supplied by the base request.
				return UriHelper.getInstance().getPrepeotryChaptersUrl(
						pagerParams, page);
			}

			@Override
			protected String getToken() {
				// The token is read from AppHelper each time the request asks for it.
				return AppHelper.getInstance().getToken();
			}
		};
	}
}
