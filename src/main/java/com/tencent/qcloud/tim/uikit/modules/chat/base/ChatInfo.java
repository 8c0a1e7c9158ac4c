package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

/**
 * The peer of a chat, passed to ChatActivity as the "chat_info" extra.
 */
public class ChatInfo implements Serializable {

    private TIMConversationType type = TIMConversationType.C2C;
    /**
     * The peer's user id.
     */
    private String id;
    private String chatName;
    private String photo;
    private int unReadCount;

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Unread messages when the chat was opened from the conversation list.
     */
    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
