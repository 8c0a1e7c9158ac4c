package com.bean;

/** Answer to accepting a call: the room id. */
public class VideoCallAgreeBean {
    private int data;

    public int getData() {
        return data;
    }
}
