/*
 * Holds one point income record from a gift as read-only values: the gift name, how many were
 * given, the points amount and the time.
 */
package com.bean;

/** One point income record from a received gift. */
public class IntegralBean {
    private String giftName;
    private int number;
    /**
     * An int amount; if never assigned it reads as 0.
     */
    private int amount;
    private long createTime;

    public String getGiftName() {
        return giftName;
    }

    public int getNumber() {
        return number;
    }

    public int getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
