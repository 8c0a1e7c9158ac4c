package com.bean;

/** One member waiting to chat. */
public class ForChatUserBean {
}
