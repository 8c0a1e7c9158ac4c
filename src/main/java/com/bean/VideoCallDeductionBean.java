package com.bean;

/** IM notice of a call charge: the coins left. */
public class VideoCallDeductionBean {
    private int money;

    public int getMoney() {
        return money;
    }
}
