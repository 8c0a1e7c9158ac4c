/*
 * A plain serializable holder for an anchor id, a room id, two call settings, a screenshot
 * interval and limit, and a photo and nickname, with setters that check nothing.
 */
package com.bean;

import java.io.Serializable;

public class JoinRoomBean implements Serializable {

    /**
     * Every int field reads 0 when the source never set it, so a 0 cannot be told apart from a
     * missing value; photo and nickname stay null instead.
     */
    private int anchorId;
    private int roomId;
    private int freeCall;
    private int matchCall;
    /**
     * No unit is given here, and screenshotInterval and screenshotMaxTime are stored as passed,
     * with nothing checking that either is positive.
     */
    private int screenshotInterval;
    private String photo;
    private String nickname;
    private int screenshotMaxTime;// 最大截屏次数

    public int getScreenshotMaxTime() {
        return screenshotMaxTime;
    }

    public void setScreenshotMaxTime(int screenshotMaxTime) {
        this.screenshotMaxTime = screenshotMaxTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getScreenshotInterval() {
        return screenshotInterval;
    }

    public void setScreenshotInterval(int screenshotInterval) {
        this.screenshotInterval = screenshotInterval;
    }

    public int getAnchorId() {

        return anchorId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getFreeCall() {
        return freeCall;
    }

    public void setFreeCall(int freeCall) {
        this.freeCall = freeCall;
    }

    public int getMatchCall() {
        return matchCall;
    }

    public void setMatchCall(int matchCall) {
        this.matchCall = matchCall;
    }
}
