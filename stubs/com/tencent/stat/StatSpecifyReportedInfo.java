// Stand-in for the analytics SDK's StatSpecifyReportedInfo: the app key a report is filed under.
package com.tencent.stat;

public class StatSpecifyReportedInfo {
    private String appKey;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
