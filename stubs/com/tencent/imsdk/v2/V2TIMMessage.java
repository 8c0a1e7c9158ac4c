// Stands in for the Tencent IM SDK class V2TIMMessage (in-memory, single JVM): a message of the
// newer API, kept in the same histories as TIMMessage.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMMessage;

public class V2TIMMessage {
    final TIMMessage timMessage;

    V2TIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getMsgID() {
        return timMessage.getMsgId();
    }

    public String getSender() {
        return timMessage.getSender();
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timMessage.timestamp();
    }
}
