/*
 * Holds read-only member state: the id, name and picture, plus four int codes for account status,
 * online status and two kinds of verification.
 */
package com.bean;

/** Status of a member: ban status, online status and verification. */
public class MemberInfo {
    private int memberId;
    private String nickname;
    private String photo;
    private int status;
    private int onlineStatus;
    /**
     * authenticate and idAuthenticate are ints here, while BeautyAuthStatusBean holds flags of the
     * same names as booleans.
     */
    private int authenticate;
    private int idAuthenticate;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getStatus() {
        return status;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public int getAuthenticate() {
        return authenticate;
    }

    public int getIdAuthenticate() {
        return idAuthenticate;
    }
}
