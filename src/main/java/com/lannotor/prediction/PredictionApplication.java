/*
 * Runs once when the process starts and sets up shared helpers in a fixed order, so every screen
 * can use them.
 */
package com.lannotor.prediction;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zj.library.utils.PageStatUtils;
import com.zj.library.utils.VolleyHelper;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.utils.AppHelper;
import com.lannotor.prediction.utils.MTAReportUtils;

/**
 * Sets up the app's helpers, the statistics, the request queue and the image loader at start.
 */
public class PredictionApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.getInstance().init(this);
        MTAReportUtils.initMTAreportUtils(this);
        // Page statistics get the package name and the TA_APPKEY value that
        // ZJCommonUtils.getMetaValue reads for this context.
        PageStatUtils.instance().initMtaConfig(getPackageName(), ZJCommonUtils.getMetaValue(this, "TA_APPKEY"));
        VolleyHelper.init(this);
        // ImageLoader must be initialised before any display or load call; the default
        // configuration is used.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
