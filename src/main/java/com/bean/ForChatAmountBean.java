package com.bean;

/** Total count of members waiting to chat. */
public class ForChatAmountBean {
}
