/*
 * Holds one coin bill line as read-only values: its type, the coin amount, the time, the other
 * member's name and picture, and a detail text.
 */
package com.bean;

/** One coin bill entry. */
public class BillDetailBean {
    private String type;
    /**
     * Kept as a string, so any sum or comparison needs parsing first.
     */
    private String goldCoin;
    private long createTime;
    private String nickname;
    private String photo;
    private String detail;

    public String getType() {
        return type;
    }

    public String getGoldCoin() {
        return goldCoin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDetail() {
        return detail;
    }
}
