package com.bean;

/** IM notice that opens the gift popup in a chat. */
public class GiftPopBean {
}
