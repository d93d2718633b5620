// Stand-in for the analytics SDK's StatServiceImpl: writes each event to the log when debugging is on; reports nothing remotely.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

/**
 * Each tracking method passes an event name and detail to record, which logs one line, with
 * context class, user id and app key when set, only while StatConfig debugging is on.
 */
public class StatServiceImpl {
    private static final String TAG = "StatService";

    private static void record(Context context, String event, String detail, StatSpecifyReportedInfo info) {
        if (StatConfig.isDebugEnable()) {
            Log.d(TAG, event + " " + detail
                    + (context == null ? "" : " in " + context.getClass().getSimpleName())
                    + (StatConfig.getCustomUserId() == null ? "" : " by " + StatConfig.getCustomUserId())
                    + (info == null || info.getAppKey() == null ? "" : " for " + info.getAppKey()));
        }
    }

    public static void onResume(Context context, StatSpecifyReportedInfo info) {
        record(context, "resume", "", info);
    }

    public static void onPause(Context context, StatSpecifyReportedInfo info) {
        record(context, "pause", "", info);
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties,
                                          StatSpecifyReportedInfo info) {
        record(context, "event", eventId + " " + properties, info);
    }

    public static void trackCustomKVTimeIntervalEvent(Context context, String eventId, Properties properties,
                                                      int intervalMillis, StatSpecifyReportedInfo info) {
        record(context, "event", eventId + " " + properties + " " + intervalMillis + "ms", info);
    }

    public static void reportQQ(Context context, String qq, StatSpecifyReportedInfo info) {
        record(context, "user", qq, info);
    }

    public static void trackBeginPage(Context context, String pageName, StatSpecifyReportedInfo info) {
        record(context, "begin page", pageName, info);
    }

    public static void trackEndPage(Context context, String pageName, StatSpecifyReportedInfo info) {
        record(context, "end page", pageName, info);
    }
}
