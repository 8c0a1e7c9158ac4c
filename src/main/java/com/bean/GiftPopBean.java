package com.bean;

/** IM notice that opens the gift popup in a chat: its text and the gift it suggests. */
public class GiftPopBean {
    private String content;
    private GiftBean gift;

    public String getContent() {
        return content;
    }

    public GiftBean getGift() {
        return gift;
    }
}
