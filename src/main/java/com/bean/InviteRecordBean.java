/*
 * Holds one invitation reward record as read-only values: a member's picture and name, the reward
 * type, the amount as text, and the time.
 */
package com.bean;

/** One invitation reward record. */
public class InviteRecordBean {
    private String photo;
    private String nickname;
    private String type;
    /**
     * Kept as a string, so it is shown as given and must be parsed for any sum.
     */
    private String amount;
    private long createTime;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
