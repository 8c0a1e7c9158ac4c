/*
 * Holds one member the current member invited, with read-only values. The class is Serializable,
 * so it can be passed whole through Java serialization. Its createTime is a string, unlike the
 * long times in most other beans.
 */
package com.bean;

import java.io.Serializable;

/** One member the current member invited. */
public class InvitedUsersBean implements Serializable {
    private int memberId;
    private String photo;
    private String nickname;
    private String createTime;
    private int status;
    /**
     * status and integral are plain ints; if never assigned they read as 0.
     */
    private int integral;

    public int getMemberId() {
        return memberId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public int getIntegral() {
        return integral;
    }
}
