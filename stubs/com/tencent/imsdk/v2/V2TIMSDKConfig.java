// Stands in for the Tencent IM SDK class V2TIMSDKConfig (in-memory, single JVM): the log level
// given to initSDK (this stand-in writes no log).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
