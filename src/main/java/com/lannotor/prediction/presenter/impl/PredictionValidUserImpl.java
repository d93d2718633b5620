/*
 * Supplies the endpoints and form fields used to validate an existing user and to register a
 * device. The loaded-listener is passed on to ValidUserReqImpl. Each map carries a crc, made by
 * MD5 of one identifying value joined to the runtime simple class name.
 */
package com.lannotor.prediction.presenter.impl;

import android.util.Log;

import com.zj.library.listener.BaseMultiLoadedListener;
import com.zj.library.network.ValidUserReqImpl;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.entity.PredictionValidUserEntity;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.UriHelper;

import java.util.HashMap;
import java.util.Map;

public class PredictionValidUserImpl extends
		ValidUserReqImpl<PredictionValidUserEntity> {

	public PredictionValidUserImpl(
			BaseMultiLoadedListener<PredictionValidUserEntity> mPresenter) {
		super(mPresenter);

	}

	@Override
	protected Map<String, String> getUserInfo() {
		Map<String, String> map = new HashMap<String, String>();
		// The user name comes from AppHelper and is also the input to the crc below.
		map.put("name", AppHelper.getInstance().getUserName());
		// crc is MD5 of the user name followed by the simple class name, so user name u1 hashes
		// "u1PredictionValidUserImpl". getClass() is resolved at runtime, so a subclass would hash
		// its own name instead.
		map.put(
				"crc",
				ZJCommonUtils.MD5encrypt(AppHelper.getInstance().getUserName()
						+ getClass().getSimpleName()));
		return map;
	}

	@Override
	protected String getRequestUrl() {
		return UriHelper.getInstance().getValidUserUrl();
	}

	@Override
	protected String getRequestRegisterUrl() {
		return UriHelper.getInstance().getRegisterUserUrl();
	}

	@Override
	protected Map<String, String> getRegistrInfo() {
		Map<String, String> map = new HashMap<String, String>();
		// device_id must be put before crc is computed, because crc reads it back from the map.
		map.put("device_id",
				ZJCommonUtils.getZJDeviceId(AppHelper.getInstance()
						.getContext()));
		map.put("device_os", "android");
		String channel = ZJCommonUtils.getMetaValue(AppHelper.getInstance()
				.getContext(), "InstallChannel");
		// When the InstallChannel meta value is absent, "unkown" is sent, so the channel field is
		// never null.
		map.put("channel", channel == null ? "unkown" : channel);
		// Logs the chosen channel at error level, fallback included.
		Log.e("PredictionValidUserImpl", "channel:" + map.get("channel"));
		map.put(
				"crc",
				ZJCommonUtils.MD5encrypt(map.get("device_id")
						+ getClass().getSimpleName()));
		return map;
	}

}
