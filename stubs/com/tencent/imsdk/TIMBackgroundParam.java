// Stands in for the Tencent IM SDK class TIMBackgroundParam (in-memory, single JVM): the unread
// badge count reported when the app goes to the background.
package com.tencent.imsdk;

public class TIMBackgroundParam {
    private int c2cUnread;

    public void setC2cUnread(int c2cUnread) {
        this.c2cUnread = c2cUnread;
    }
}
