/*
 * Shows one day's almanac page: solar and lunar date, good and bad activities, weather, a
 * background image, and five scores handed to AppHelper. initFragmentViews seeds reqParams with
 * today's date, and the LuckyDayItemEntity the presenter delivers reaches refreshListData, which
 * paints it and starts GPS. The first location fix adds longitude and latitude to the same
 * reqParams and reloads once, bringing refreshListData back with the new item; isRequestLoc limits
 * that reload to one, and onDestroy stops the location manager.
 */
package com.lannotor.prediction.fragment;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.gpslocation.GPSLocationListener;
import com.zj.library.gpslocation.GPSLocationManager;
import com.zj.library.listener.BasePresenter;
import com.zj.library.network.BaseRequestImpl;
import com.zj.library.utils.CommonUtils;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.LuckyDayItemEntity;
import com.lannotor.prediction.presenter.impl.LuckyDayItemPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

public class DayFragment extends BaseReqFragment<LuckyDayItemEntity> {

    @InjectView(R.id.day_month_text)
    TextView mMonthText;

    @InjectView(R.id.day_week_text)
    TextView mSolarWeekText;

    @InjectView(R.id.day_year_text)
    TextView mYearText;

    @InjectView(R.id.day_schedule)
    TextView mSchedule;

    @InjectView(R.id.day_weather_text)
    TextView mWeatherText;

    @InjectView(R.id.day_number_text)
    TextView mSolarDay;

    @InjectView(R.id.day_chinese_day)
    TextView mLunarDay;

    @InjectView(R.id.day_chinese_year)
    TextView mLunarYear;

    @InjectView(R.id.day_chinese_month)
    TextView mLunarMonthAndDay;

    @InjectView(R.id.day_lucky_text)
    TextView mLuckyDesc;

    @InjectView(R.id.day_forbid_text)
    TextView mForbidDesc;

    @InjectView(R.id.day_background_image)
    ImageView mDayBkgImage;

    /**
     * Held so onDestroy can stop the manager that startLocation started; null until the first
     * refreshListData.
     */
    private GPSLocationManager gpsLocationManager;


    /**
     * Set on the first non-null fix and never cleared, so later fixes only update the coordinates
     * in reqParams without reloading.
     */
    boolean isRequestLoc = false;

    @Override
    protected BasePresenter GetPresenter() {
        return new LuckyDayItemPresenterImpl(mContext,this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void addMoreListData(LuckyDayItemEntity data) {

    }

    @Override
    protected void initFragmentViews() {
        // Today's date is the only parameter until a location fix arrives; the location callback
        // later adds longitude and latitude to this same map.
        reqParams.put("solarDay", ZJCommonUtils.getToday());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_day;
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }


    /**
     * Called at the end of every refreshListData, so each load fetches the singleton again and
     * calls start with a fresh listener that writes into the reqParams and mListPresenter shared
     * with the request flow.
     */
    private void startLocation() {
        //获取单例对象
        gpsLocationManager = GPSLocationManager.getInstances(getActivity());
        // 启动GPS
        gpsLocationManager.start(new GPSLocationListener() {
            // 位置改变
            @Override
            public void UpdateLocation(Location location) {
                if (location != null) {
                    Log.e("MainActivity", "经度：" + location.getLongitude() + "\n"
                            + "纬度：" + location.getLatitude());
                    // Concatenating with an empty string stores the coordinates as strings, e.g. a
                    // longitude of 116.4 becomes "116.4".
                    reqParams.put("longitude", "" + location.getLongitude());
                    reqParams.put("latitude", "" + location.getLatitude());
                    // The flag is set before the load call, so a second fix arriving during the
                    // reload does not start another one.
                    if (!isRequestLoc) {
                        isRequestLoc = true;
                        // not requestDataFromSvr: its 2 s gap drops a fix that comes right after the first load
                        mListPresenter.loadListData(TAG_LOG, BaseRequestImpl.EVENT_REFRESH_DATA, reqParams, mCurrentPage, true, mIsPost);
                    }
                }
            }

            // GPS状态改变
            @Override
            public void UpdateStatus(String provider, int status, Bundle extras) {
                Log.e("MainActivity", "定位类型：" + provider);
            }

            // GPS开关状态
            @Override
            public void UpdateGPSProviderStatus(int gpsStatus) {
                switch (gpsStatus) {
                    case 0:
                        Log.e("MainActivity", "GPS开启");
                        break;
                    case 1:
                        Log.e("MainActivity", "GPS关闭");
                        break;
                    case 2:
                        Log.e("MainActivity", "GPS不可用");
                        break;
                    case 3:
                        Log.e("MainActivity", "GPS暂时不可用");
                        break;
                    case 4:
                        Log.e("MainActivity", "GPS可用啦");
                        break;
                }
            }
        });
    }

    @Override
    public void refreshListData(LuckyDayItemEntity item) {
        // A null item skips every view update but still reaches startLocation below.
        if (item != null) {
            // Each optional text is only set when present, so a missing value keeps whatever the
            // view showed after the previous load.
            if (item.getGood_desc() != null) {
                mLuckyDesc.setText(item.getGood_desc());
            }

            if (item.getbad_desc() != null) {
                mForbidDesc.setText(item.getbad_desc());
            }

            if (item.getC_month() != null && item.getC_day() != null) {
                mLunarMonthAndDay.setText(item.getC_month() + "月 " + item.getC_day() + "日");
            }

            // Written without a null check as c_year followed by the zodiac name in parentheses,
            // the zodiac derived from lunar_year by CommonUtils.
            mLunarYear.setText(item.getc_year() + "(" + CommonUtils.getChineseZodiacYear(item.getLunar_year()) + ")");

            // All four solar fields derive from the same solar_day value through CommonUtils; only
            // the month gets the "月" suffix here.
            mYearText.setText(CommonUtils.getDateYearString(item.getSolar_day()));
            mMonthText.setText(CommonUtils.getDateMonthString(item.getSolar_day()) + "月");
            mSolarDay.setText(CommonUtils.getDateDayString(item.getSolar_day()));
            mSolarWeekText.setText(CommonUtils.getDateWeekString(item.getSolar_day()));
            mLunarDay.setText(CommonUtils.getLunarMonth(item.getLunar_month()) + CommonUtils.getLunarDay(item.getLunar_day()));

            // The five scores go into the AppHelper singleton rather than into this fragment's
            // views, so any reader of AppHelper sees the most recent load's values.
            AppHelper.getInstance().setCareerScore(item.getCareerScore());
            AppHelper.getInstance().setContactScore(item.getContactScore());
            AppHelper.getInstance().setHealthScore(item.getHealthScore());
            AppHelper.getInstance().setLoveScore(item.getLoveScore());
            AppHelper.getInstance().setMoneyScore(item.getMoneyScore());

            if (item.getWeather() != null) {
                // Builds three lines: the city; the condition text, three spaces, and the
                // temperature with "度"; then the wind direction, "风,风速:" and the wind speed.
                String weatherDesc = item.getWeather().getCity() + "\n";
                weatherDesc += item.getWeather().getText();
                weatherDesc += "   ";
                weatherDesc += item.getWeather().getTemperature();
                weatherDesc += "度\n";
                weatherDesc += item.getWeather().getWind_direction();
                weatherDesc += "风,风速:";
                weatherDesc += item.getWeather().getWind_speed();

                mWeatherText.setText(weatherDesc);
            }

            // Only URLs longer than ten characters are handed to ImageLoader; a shorter value
            // leaves the previous image in place.
            if (item.getDay_bkg_img_url() != null && item.getDay_bkg_img_url().length() > 10) {
                ImageLoader.getInstance().displayImage(item.getDay_bkg_img_url(), mDayBkgImage);
            }
        }

        // Runs after every refresh, including the one triggered by the location reload, so start
        // is called again each time.
        startLocation();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location updates that refreshListData started end with the fragment.
        if (gpsLocationManager != null) {
            gpsLocationManager.stop();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mSchedule;
    }
}
