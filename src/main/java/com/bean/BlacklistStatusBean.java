package com.bean;

/** Whether a member is blacklisted: nonzero means yes. */
public class BlacklistStatusBean {
    private int data;

    public int getData() {
        return data;
    }
}
