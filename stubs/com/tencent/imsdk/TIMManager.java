/*
 * Stands in for the Tencent IM SDK class TIMManager (in-memory, single JVM): the IM service of
 * this process. It keeps every user's one-to-one histories; one user at a time is logged in (the
 * app's user). Callbacks and listeners run on the main looper.
 *
 * Entry points for the backend stand-in, which plays every other user as the real server does
 * through the IM REST API:
 *   TIMManager.getInstance().deliverFromServer(fromUser, toUser, msg, syncToSender) stores msg
 *     (built with new TIMMessage() and addElement) in both users' histories, unread for toUser, and
 *     runs the message listeners on the main thread with toUser's copy if toUser is logged in, or,
 *     with syncToSender (a message sent on a member's behalf), with fromUser's own copy if fromUser is;
 *   TIMManager.getInstance().readFromServer(reader, peer) marks what peer sent to reader read,
 *     and if peer is logged in runs the read-receipt listener on the main thread;
 *   TIMManager.getInstance().setSendCheck(check) is asked before each message a user sends, as
 *     the server's before-send callback: 0 sends it, any other code refuses it with that error.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID = 6017;
    private static final TIMManager INSTANCE = new TIMManager();

    /** owner -> peer -> that owner's copies, oldest first. */
    private final Map<String, Map<String, List<TIMMessage>>> histories = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser = "";
    private volatile TIMUserConfig userConfig = new TIMUserConfig();
    private long lastId;
    /** For the backend stand-in: the app server's check before a user's message is sent (0 lets it through, else the IM error it is refused with). */
    private volatile java.util.function.ToIntBiFunction<String, String> sendCheck = (from, to) -> 0;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        return true;
    }

    /** Ends the session of the logged-in user; the histories stay. */
    public void unInit() {
        loginUser = "";
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, ERR_INVALID, "identifier and userSig are required");
            return;
        }
        loginUser = identifier;
        succeed(callback);
    }

    public void logout(TIMCallBack callback) {
        loginUser = "";
        succeed(callback);
    }

    /** The logged-in user's id, or "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The logged-in user's conversation with peer. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, loginUser, peer);
    }

    /** The logged-in user's conversations, the one with the newest message first. */
    public synchronized List<TIMConversation> getConversationList() {
        List<String> peers = new ArrayList<>(mine(loginUser).keySet());
        Collections.sort(peers, (a, b) -> Long.compare(newest(b), newest(a)));
        List<TIMConversation> list = new ArrayList<>();
        for (String peer : peers) {
            list.add(new TIMConversation(TIMConversationType.C2C, loginUser, peer));
        }
        return list;
    }

    public void doForeground(TIMCallBack callback) {
        succeed(callback);
    }

    public void doBackground(TIMBackgroundParam param, TIMCallBack callback) {
        succeed(callback);
    }

    /** For the backend stand-in: the server sends msg from fromUser to toUser (syncToSender: to fromUser's sessions too). */
    public void deliverFromServer(String fromUser, String toUser, TIMMessage msg, boolean syncToSender) {
        TIMMessage delivered = dispatch(fromUser, toUser, msg);
        TIMMessage received = toUser.equals(loginUser) ? delivered : syncToSender && fromUser.equals(loginUser) ? msg : null;
        if (received != null) {
            post(() -> {
                List<TIMMessage> msgs = new ArrayList<>(Collections.singletonList(received));
                for (TIMMessageListener listener : listeners) {
                    if (listener.onNewMessages(msgs)) {
                        break;
                    }
                }
            });
        }
    }

    /** For the backend stand-in: sets the check every message a user sends passes first. */
    public void setSendCheck(java.util.function.ToIntBiFunction<String, String> check) {
        sendCheck = check;
    }

    int checkSend(String from, String to) {
        return sendCheck.applyAsInt(from, to);
    }

    /** For the backend stand-in: reader has read everything peer sent to reader. */
    public void readFromServer(String reader, String peer) {
        markRead(reader, peer, null);
    }

    /** Stamps msg as sent by from, keeps it in from's history and a copy in to's; returns to's copy. */
    synchronized TIMMessage dispatch(String from, String to, TIMMessage msg) {
        save(from, to, msg, from, true);
        if (from.equals(to)) {
            return msg;
        }
        TIMMessage copy = msg.copyFor(to, from);
        history(to, from).add(copy);
        return copy;
    }

    synchronized TIMMessage save(String owner, String peer, TIMMessage msg, String sender, boolean read) {
        msg.msgId = String.valueOf(++lastId);
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.sender = sender;
        msg.owner = owner;
        msg.peer = peer;
        msg.read = read;
        history(owner, peer).add(msg);
        return msg;
    }

    synchronized List<TIMMessage> page(String owner, String peer, int count, TIMMessage lastMsg) {
        List<TIMMessage> all = history(owner, peer);
        int end = lastMsg == null ? all.size() : Math.max(indexOf(all, lastMsg), 0);
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(all.get(i));
        }
        return page;
    }

    synchronized long unread(String owner, String peer) {
        long n = 0;
        for (TIMMessage m : history(owner, peer)) {
            if (!m.isRead()) {
                n++;
            }
        }
        return n;
    }

    synchronized void clear(String owner, String peer) {
        history(owner, peer).clear();
    }

    /** reader reads its conversation with peer up to lastRead (null: all of it). */
    synchronized void markRead(String reader, String peer, TIMMessage lastRead) {
        List<TIMMessage> all = history(reader, peer);
        int end = lastRead == null ? all.size() : indexOf(all, lastRead) + 1;
        Set<String> ids = new HashSet<>();
        long time = 0;
        for (int i = 0; i < end && i < all.size(); i++) {
            TIMMessage m = all.get(i);
            if (!m.isRead()) {
                m.read = true;
                ids.add(m.msgId);
                time = m.timestamp;
            }
        }
        for (TIMMessage m : history(peer, reader)) {
            if (ids.contains(m.msgId)) {
                m.peerRead = true;
            }
        }
        TIMMessageReceiptListener listener = userConfig.receiptListener;
        if (!ids.isEmpty() && peer.equals(loginUser) && listener != null) {
            TIMMessageReceipt receipt = new TIMMessageReceipt(
                    new TIMConversation(TIMConversationType.C2C, peer, reader), time);
            post(() -> listener.onRecvReceipt(new ArrayList<>(Collections.singletonList(receipt))));
        }
    }

    private Map<String, List<TIMMessage>> mine(String owner) {
        Map<String, List<TIMMessage>> map = histories.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            histories.put(owner, map);
        }
        return map;
    }

    private List<TIMMessage> history(String owner, String peer) {
        Map<String, List<TIMMessage>> map = mine(owner);
        List<TIMMessage> list = map.get(peer);
        if (list == null) {
            list = new ArrayList<>();
            map.put(peer, list);
        }
        return list;
    }

    private long newest(String peer) {
        List<TIMMessage> list = history(loginUser, peer);
        return list.isEmpty() ? 0 : list.get(list.size() - 1).timestamp;
    }

    /** Index of the copy with lastMsg's id, or -1 when it is not there. */
    private static int indexOf(List<TIMMessage> all, TIMMessage lastMsg) {
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).msgId.equals(lastMsg.msgId)) {
                return i;
            }
        }
        return -1;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void succeed(TIMCallBack callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static <T> void succeed(TIMValueCallBack<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void fail(TIMCallBack callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static void fail(TIMValueCallBack<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }
}
