/*
 * Holds one call history entry as read-only values. The other member is given by memberId, photo
 * and nickname, and the call by its type, two int mode flags, its length, its time and a status
 * code.
 */
package com.bean;

/** One call record: the other member, call type and mode, duration and time. */
public class CallRecordBean {
    private String memberId;
    private String photo;
    private String nickname;
    private String callType;
    /**
     * freeCall and matchCall are ints rather than booleans, so callers test them against numbers;
     * if never assigned they read as 0.
     */
    private int freeCall;
    private int matchCall;
    private int durationTime;
    private long createTime;
    private int status;

    public String getMemberId() {
        return memberId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCallType() {
        return callType;
    }

    public int getFreeCall() {
        return freeCall;
    }

    public int getMatchCall() {
        return matchCall;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
