package com.bean;

/** IM notice that a gift was sent, with its sender, receiver and animation. */
public class GiftSendEvent {
    private int sender;
    private int receiver;
    private String effects;

    public int getSender() {
        return sender;
    }

    public int getReceiver() {
        return receiver;
    }

    public String getEffects() {
        return effects;
    }
}
