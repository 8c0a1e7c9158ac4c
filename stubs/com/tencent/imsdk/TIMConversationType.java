// Stands in for the Tencent IM SDK enum TIMConversationType (in-memory, single JVM): only
// one-to-one conversations exist here.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
