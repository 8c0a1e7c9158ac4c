/*
 * Holds a sign-in reward amount and its time, both read-only.
 */
package com.bean;

/** Sign-in reward. */
public class RewardForSignBean {
    private int award;
    private long createTime;

    public int getAward() {
        return award;
    }

    public long getCreateTime() {
        return createTime;
    }
}
