package com.bean;

/** One gift a member received. */
public class GiftReceivedBean {
}
