// Stands in for the Tencent IM SDK interface TIMValueCallBack (in-memory, single JVM): the result
// of an operation with a value, delivered on the main looper.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
