/*
 * Holds one call income record: the other member, call type, free and match flags, duration,
 * amount and time. All fields are read-only.
 */
package com.bean;

/** One call income record. */
public class VideoCallIncometBean {
    private String photo;
    private String nickname;
    private String callType;
    /**
     * freeCall and matchCall are separate ints, so a record can carry either flag or both.
     */
    private int freeCall;
    private int matchCall;
    private int durationTime;
    /**
     * amount is a string while durationTime is an int, so amounts are shown without arithmetic
     * here.
     */
    private String amount;
    private long createTime;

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

    public String getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
