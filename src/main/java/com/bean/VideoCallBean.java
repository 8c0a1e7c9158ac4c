/*
 * Holds a call request's answer: the callee's name and photo, a price string, a tip, a free-call
 * flag and two screenshot settings. All fields are read-only and Serializable.
 */
package com.bean;

import java.io.Serializable;

/** Answer to a call request: the callee, price, mode and screenshot settings. */
public class VideoCallBean implements Serializable {
    private String nickname;
    private String photo;
    /**
     * price is a string, so it is shown as given and not computed.
     */
    private String price;
    private String tips;
    private int freeCall;
    /**
     * screenshotInterval and screenshotMaxTime are ints with no unit or bounds enforced here.
     */
    private int screenshotInterval;
    private int screenshotMaxTime;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getTips() {
        return tips;
    }

    public int getFreeCall() {
        return freeCall;
    }

    public int getScreenshotInterval() {
        return screenshotInterval;
    }

    public int getScreenshotMaxTime() {
        return screenshotMaxTime;
    }
}
