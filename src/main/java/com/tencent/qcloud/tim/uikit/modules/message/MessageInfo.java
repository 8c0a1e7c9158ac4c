package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

/**
 * One element of an IM message as the chat list shows it. Built by MessageInfoUtil.
 */
public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private TIMMessage timMessage;
    private TIMElem element;
    private int msgType;
    private String fromUser;
    private boolean self;
    private boolean read;
    private boolean peerRead;
    /**
     * Milliseconds since the epoch.
     */
    private long msgTime;
    private int status = MSG_STATUS_SEND_SUCCESS;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMElem getElement() {
        return element;
    }

    public void setElement(TIMElem element) {
        this.element = element;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * The sender's user id.
     */
    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * For an own message: the peer has read it.
     */
    public boolean isPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Kept on the IM message, which holds it for the rest of the session (1 marks a played voice
     * message).
     */
    public void setCustomInt(int value) {
        timMessage.setCustomInt(value);
    }
}
