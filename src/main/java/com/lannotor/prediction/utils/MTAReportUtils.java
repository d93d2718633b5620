/*
 * Sends page, event and user statistics to the Tencent MTA SDK behind the PageStatUtils interface.
 * initMTAreportUtils must be called first, because it stores the application context and installs
 * this object as the inherited instance. Before each report, calledBeforeStat sets the SDK to send
 * in periodic batches, and every SDK call passes the shared report info that holds the app key.
 */
package com.lannotor.prediction.utils;

import android.app.Activity;
import android.content.Context;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.tencent.stat.StatServiceImpl;
import com.tencent.stat.StatSpecifyReportedInfo;
import com.zj.library.utils.PageStatUtils;

import java.util.Properties;

public class MTAReportUtils extends PageStatUtils{

    /**
     * Shared report info for every SDK call; initMtaConfig puts the app key into it.
     */
    private StatSpecifyReportedInfo mtaReportInfo = new StatSpecifyReportedInfo();
    /**
     * Static and null until initMTAreportUtils runs, so each SDK call that uses it depends on that
     * call coming first.
     */
    private static Context context;

    private MTAReportUtils(){

    }

    public static void initMTAreportUtils(Context ctx){
            // Keeps the application context rather than the one passed in, so the static field
            // does not hold on to an Activity.
            context = ctx.getApplicationContext();
            createInstance();
    }

    @Override
    public void initMtaConfig(String mAppId, String mAppKey) {
        mtaReportInfo.setAppKey(mAppKey);
        StatConfig.setEnableConcurrentProcess(true);
        StatConfig.setAutoExceptionCaught(false);
        StatService.setContext(context);
        calledBeforeStat();
    }

    protected static void createInstance(){
        // Replaces the inherited instance each time it is called, so calling init again discards
        // any earlier object and its report info.
        instance = new MTAReportUtils();
    }

    public void onResume(Activity ctx) {
        calledBeforeStat();
        StatServiceImpl.onResume(ctx,mtaReportInfo);
    }

    public void onPause(Activity ctx) {
        calledBeforeStat();
        StatServiceImpl.onPause(ctx,mtaReportInfo);
    }

    public void reportKVEvent(String eventID, Properties props){
        calledBeforeStat();
        StatServiceImpl.trackCustomKVEvent(context,eventID,props,mtaReportInfo);
    }

    public void enableDebug(boolean enable) {
        StatConfig.setDebugEnable(enable);
    }

    /**
     * Applies periodic sending every 30 minutes with smart reporting before each SDK call, so
     * these settings are always in place when a report is made.
     */
    private void calledBeforeStat()
    {
        StatConfig.setStatSendStrategy(StatReportStrategy.PERIOD);
        //发送间隔30分钟
        StatConfig.setSendPeriodMinutes(30);
        StatConfig.setEnableSmartReporting(true);
    }

    public void setMTAUin(String uin){
        calledBeforeStat();
        StatConfig.setCustomUserId(context, uin);
        // Sets the custom user id and also reports the same id through reportQQ.
        StatServiceImpl.reportQQ(context,uin,mtaReportInfo);
    }

    public void reportTimeKVEvent(String eventID,Properties props,int millSeconds){
        calledBeforeStat();
        StatServiceImpl.trackCustomKVTimeIntervalEvent(context,
                eventID,props,millSeconds,mtaReportInfo);
    }

    @Override
    public  void trackBeginPage(String pageName){
        calledBeforeStat();
        StatServiceImpl.trackBeginPage(context,pageName,mtaReportInfo);
    }

    @Override
    public void trackEndPage(String pageName){
        calledBeforeStat();
        StatServiceImpl.trackEndPage(context,pageName,mtaReportInfo);
    }
}
