// Stand-in for the Aliyun OSS Android SDK OSSAsyncTask: a running upload that can be cancelled.
package com.alibaba.sdk.android.oss.internal;

import okhttp3.Call;

public class OSSAsyncTask {

    private Call call;
    private boolean canceled;

    /** Used by OSSClient: binds the HTTP call of the current attempt; false once the task is cancelled. */
    public synchronized boolean bind(Call call) {
        this.call = call;
        return !canceled;
    }

    public synchronized void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
