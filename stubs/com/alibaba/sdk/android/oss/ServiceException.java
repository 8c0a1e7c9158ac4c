// Stand-in for the Aliyun OSS Android SDK ServiceException: the upload server answered with an error status.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    public ServiceException(int statusCode, String message) {
        super("HTTP " + statusCode + ": " + message);
    }
}
