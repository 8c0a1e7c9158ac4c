/*
 * Holds one blacklist entry as read-only strings: the blocked member's id, nickname and picture.
 */
package com.bean;

/** One blacklisted member. */
public class BlacklistBean {
    /**
     * A string id, unlike the int memberId in MemberInfo.
     */
    private String blackMemberId;
    private String nickname;
    private String photo;

    public String getBlackMemberId() {
        return blackMemberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }
}
