/*
 * Holds one withdrawal record's amount string, integral count, status code and creation time, all
 * read-only.
 */
package com.bean;

/** One withdrawal record: 0 applying, 1 paid, 2 refused, 3 returned. */
public class WithdrawRecordBean {
    /**
     * amount is a string and integral an int, two separate figures.
     */
    private String amount;
    private int integral;
    private int status;
    private long createTime;

    public String getAmount() {
        return amount;
    }

    public int getIntegral() {
        return integral;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
