package com.bean;

/** Answer to sending a gift: the coins left. */
public class GiftSendResultBean {
    private int data;

    public int getData() {
        return data;
    }
}
