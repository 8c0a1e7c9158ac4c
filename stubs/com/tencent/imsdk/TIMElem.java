// Stands in for the Tencent IM SDK class TIMElem (in-memory, single JVM): one part of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
