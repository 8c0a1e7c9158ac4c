// Stands in for the Tencent IM SDK class TIMMessage (in-memory, single JVM): a message made of
// elements. Once sent or delivered, each of the two users holds an own copy (same id, time and
// sender) with its own read state and custom int.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    String msgId = "";
    long timestamp;
    String sender = "";
    /** The user whose history holds this copy, and the other user; null until sent or stored. */
    String owner;
    String peer;
    /** A received message: read by the owner. A sent one: read by the peer. */
    boolean read;
    boolean peerRead;
    private int customInt;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public String getMsgId() {
        return msgId;
    }

    /** Seconds since the epoch, set when the message is sent or delivered. */
    public long timestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    /** True for a message the owner of this copy sent (and for one not yet sent). */
    public boolean isSelf() {
        return owner == null || owner.equals(sender);
    }

    /** True for a sent message and for a received one the owner has read. */
    public boolean isRead() {
        return isSelf() || read;
    }

    /** True for a sent message the peer has read. */
    public boolean isPeerReaded() {
        return isSelf() && peerRead;
    }

    /** The conversation holding this copy, or null before it is sent or stored. */
    public TIMConversation getConversation() {
        return owner == null ? null : new TIMConversation(TIMConversationType.C2C, owner, peer);
    }

    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int customInt) {
        this.customInt = customInt;
    }

    TIMMessage copyFor(String owner, String peer) {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.msgId = msgId;
        copy.timestamp = timestamp;
        copy.sender = sender;
        copy.owner = owner;
        copy.peer = peer;
        return copy;
    }
}
