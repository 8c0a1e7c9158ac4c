// Stands in for the Tencent IM SDK interface TIMCallBack (in-memory, single JVM): the result of
// an operation without a value, delivered on the main looper.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
