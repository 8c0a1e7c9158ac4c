package com.bean;

/** IM notice that a gift was sent, with its sender, receiver, name, icon and animation. */
public class GiftSendEvent {
    private int sender;
    private int receiver;
    private String effects;
    private String giftName;
    private String giftIcon;

    public int getSender() {
        return sender;
    }

    public int getReceiver() {
        return receiver;
    }

    public String getEffects() {
        return effects;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }
}
