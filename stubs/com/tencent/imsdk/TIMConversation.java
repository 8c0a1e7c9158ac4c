// Stands in for the Tencent IM SDK class TIMConversation (in-memory, single JVM): one user's
// one-to-one conversation with a peer, backed by the history TIMManager keeps for that user.
package com.tencent.imsdk;

import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    final String owner;
    private final String peer;

    TIMConversation(TIMConversationType type, String owner, String peer) {
        this.type = type;
        this.owner = owner;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Sends msg to the peer: it gets an id, time and sender and is stored in both users'
     * histories.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager manager = TIMManager.getInstance();
        int refused;
        if (owner.isEmpty() || !owner.equals(manager.getLoginUser())) {
            TIMManager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (msg == null || msg.getElementCount() == 0) {
            TIMManager.fail(callback, TIMManager.ERR_INVALID, "empty message");
        } else if ((refused = manager.checkSend(owner, peer)) != 0) {
            TIMManager.fail(callback, refused, "refused by the app server");
        } else {
            manager.dispatch(owner, peer, msg);
            TIMManager.succeed(callback, msg);
        }
    }

    /** Stores msg in this conversation only, as sent by sender, without delivering it. */
    public TIMMessage saveMessage(TIMMessage msg, String sender, boolean isReaded) {
        return TIMManager.getInstance().save(owner, peer, msg, sender, isReaded);
    }

    /** Up to count messages older than lastMsg (null: the newest ones), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        TIMManager.succeed(callback, TIMManager.getInstance().page(owner, peer, count, lastMsg));
    }

    /** As getMessage: the whole history is held in this JVM. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        getMessage(count, lastMsg, callback);
    }

    /** The newest message, or null when the history is empty. */
    public TIMMessage getLastMsg() {
        List<TIMMessage> last = TIMManager.getInstance().page(owner, peer, 1, null);
        return last.isEmpty() ? null : last.get(0);
    }

    /** Received messages not yet read. */
    public long getUnreadMessageNum() {
        return TIMManager.getInstance().unread(owner, peer);
    }

    /**
     * Marks received messages up to lastRead (null: all) read, and the peer's copies read by the
     * peer; the peer's receipt listener runs if the peer is the logged-in user.
     */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callback) {
        TIMManager.getInstance().markRead(owner, peer, lastRead);
        TIMManager.succeed(callback);
    }

    /** Empties this user's history with the peer; the peer's copies stay. */
    public void deleteLocalMessage(TIMCallBack callback) {
        TIMManager.getInstance().clear(owner, peer);
        TIMManager.succeed(callback);
    }
}
