// Stand-in for the analytics SDK's StatService: activity resume/pause passed to StatServiceImpl; reports nothing remotely.
package com.tencent.stat;

import android.content.Context;

public class StatService {
    private static Context appContext;

    public static void setContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void onResume(Context context) {
        StatServiceImpl.onResume(context == null ? appContext : context, null);
    }

    public static void onPause(Context context) {
        StatServiceImpl.onPause(context == null ? appContext : context, null);
    }
}
