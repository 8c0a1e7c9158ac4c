package com.bean;

/** One like notice: the other member (the liker, or the author liked) and when. */
public class StarBean {
    private int memberId;
    private String nickname;
    private String photo;
    private long createTime;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public long getCreateTime() {
        return createTime;
    }
}
