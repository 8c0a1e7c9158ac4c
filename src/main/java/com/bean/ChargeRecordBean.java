/*
 * Holds one recharge record as read-only values: the amount paid as text, the coins received as an
 * int, and the time.
 */
package com.bean;

/** One recharge record. */
public class ChargeRecordBean {
    private String amount;
    private int goldCoin;
    private long createTime;

    public String getAmount() {
        return amount;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public long getCreateTime() {
        return createTime;
    }
}
