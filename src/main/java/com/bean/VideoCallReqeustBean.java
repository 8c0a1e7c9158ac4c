/*
 * Holds an incoming call request: the caller's id, name and photo, call type, price, modes and
 * screenshot settings. imType is the only field with a setter, so it is filled after the rest. It
 * is Serializable, so it can pass between screens.
 */
package com.bean;

import java.io.Serializable;

/** IM call request: the caller, call type, price and mode; imType keeps which IM code brought it. */
public class VideoCallReqeustBean implements Serializable {
    /**
     * sender is the caller's numeric id.
     */
    private int sender;
    private String nickname;
    private String photo;
    private String callType;
    private String price;
    private int freeCall;
    private int matchCall;
    private int screenshotInterval;
    private int screenshotMaxTime;
    /**
     * imType is not part of the request data itself, so it stays null until setImType is called.
     */
    private String imType;

    public int getSender() {
        return sender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCallType() {
        return callType;
    }

    public String getPrice() {
        return price;
    }

    public int getFreeCall() {
        return freeCall;
    }

    public int getMatchCall() {
        return matchCall;
    }

    public int getScreenshotInterval() {
        return screenshotInterval;
    }

    public int getScreenshotMaxTime() {
        return screenshotMaxTime;
    }

    public String getImType() {
        return imType;
    }

    /**
     * Set this after the bean is built, so later code can branch on which IM code delivered the
     * request.
     */
    public void setImType(String imType) {
        this.imType = imType;
    }
}
