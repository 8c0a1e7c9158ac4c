// Stand-in for the Aliyun OSS Android SDK ClientException: a local failure (no upload base, I/O, cancel).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
