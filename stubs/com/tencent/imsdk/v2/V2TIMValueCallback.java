// Stands in for the Tencent IM SDK interface V2TIMValueCallback (in-memory, single JVM): the
// result of an operation with a value, delivered on the main looper.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
