/*
 * A plain holder for one conversation row, filled by ConversationManagerKit and handed to the list
 * adapter; it has only getters and setters.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import java.util.List;

/**
 * One row of the conversation list.
 */
public class ConversationInfo {

    /**
     * The peer's user id.
     */
    private String id;
    /**
     * Starts as the peer id, replaced by the peer's nickname from the last message when it has
     * one.
     */
    private String title;
    /**
     * ConversationManagerKit adds at most one photo url; an empty list means no picture.
     */
    private List<Object> iconUrlList;
    private int unRead;
    private String lastMessage;
    /**
     * Milliseconds since the epoch.
     */
    private long lastMessageTime;
    /**
     * Pinned rows sort above the others.
     */
    private boolean top;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
