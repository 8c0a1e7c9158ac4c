package com.bean;

/** One member shown in the match bubbles. */
public class MeetBean {
    private String photo;
    private String nickname;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }
}
