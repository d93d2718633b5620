// Stand-in for the analytics SDK's StatConfig: debug logging and the user id are kept; sending settings have no effect, as nothing is sent.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    private static boolean debugEnable = false;
    private static String customUserId = null;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static boolean isDebugEnable() {
        return debugEnable;
    }

    public static void setCustomUserId(Context context, String userId) {
        customUserId = userId;
    }

    public static String getCustomUserId() {
        return customUserId;
    }

    public static void setEnableConcurrentProcess(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean enable) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }

    public static void setSendPeriodMinutes(int minutes) {
    }

    public static void setEnableSmartReporting(boolean enable) {
    }
}
