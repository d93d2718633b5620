// Stand-in for the analytics SDK's StatReportStrategy: how reports would be sent (the stand-in sends none).
package com.tencent.stat;

public enum StatReportStrategy {
    PERIOD
}
