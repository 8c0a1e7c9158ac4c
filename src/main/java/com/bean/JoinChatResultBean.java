package com.bean;

/** Answer to joining, or asking the state of, the waiting-to-chat room. */
public class JoinChatResultBean {
}
