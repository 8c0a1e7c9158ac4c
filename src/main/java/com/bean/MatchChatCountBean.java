package com.bean;

/** Count of members available for matched chats. */
public class MatchChatCountBean {
}
