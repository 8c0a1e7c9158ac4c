package com.bean;

/** Whether the member may release a voice now: 0 means no. */
public class VoiceReleaseLimitBean {
    private int data;

    public int getData() {
        return data;
    }
}
