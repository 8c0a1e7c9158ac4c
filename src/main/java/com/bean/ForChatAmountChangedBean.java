package com.bean;

/** IM notice that the count of members waiting to chat changed. */
public class ForChatAmountChangedBean {
}
