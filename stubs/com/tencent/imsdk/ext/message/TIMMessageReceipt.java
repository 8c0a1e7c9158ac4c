// Stands in for the Tencent IM SDK class TIMMessageReceipt (in-memory, single JVM): the peer of
// a conversation has read the messages sent up to a time.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;

public class TIMMessageReceipt {
    private final TIMConversation conversation;
    private final long timestamp;

    public TIMMessageReceipt(TIMConversation conversation, long timestamp) {
        this.conversation = conversation;
        this.timestamp = timestamp;
    }

    /** The logged-in user's conversation whose peer read it. */
    public TIMConversation getConversation() {
        return conversation;
    }

    /** Seconds since the epoch: sent messages up to this time are read. */
    public long getTimestamp() {
        return timestamp;
    }
}
