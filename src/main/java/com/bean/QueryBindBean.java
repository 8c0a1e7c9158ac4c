package com.bean;

/** The member's inviter (uId above 1 means bound) and whether the bind reward was taken. */
public class QueryBindBean {
    private int uId;
    private int bindAwardStatus;

    public int getuId() {
        return uId;
    }

    public int getBindAwardStatus() {
        return bindAwardStatus;
    }
}
