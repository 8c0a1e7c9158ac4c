package com.tencent.qcloud.tim.uikit.modules.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app's custom messages (a CustomMessageBean as JSON) and converts IM messages to
 * MessageInfo.
 */
public class MessageInfoUtil {

    private static final Gson GSON = new Gson();

    /**
     * An unsent own message carrying json, with description as its short text (the preview).
     * senderName would title an offline push; this IM has no push channel.
     */
    public static MessageInfo buildCustomMessage(String json, String senderName, String description) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        elem.setDesc(description);
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);

        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMessage);
        info.setElement(elem);
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        info.setSelf(true);
        info.setRead(true);
        info.setMsgTime(System.currentTimeMillis());
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    /**
     * A bean from the user (userId, userName, userAvatar) to the peer of chatInfo, with no content
     * yet.
     */
    public static CustomMessageBean getCustomMessageBean(ChatInfo chatInfo, String userId, String userName, String userAvatar) {
        return getCustomMessageBean(chatInfo, userId, chatInfo.getPhoto(), userName, userAvatar);
    }

    /**
     * As above, with targetAvatar as the peer's photo.
     */
    public static CustomMessageBean getCustomMessageBean(ChatInfo chatInfo, String userId, String targetAvatar,
                                                         String userName, String userAvatar) {
        CustomMessageBean bean = new CustomMessageBean();
        bean.data = new CustomMessageBean.DataBean();
        bean.data.fromUser = new CustomMessageBean.DataBean.UserBean();
        bean.data.fromUser.memberId = userId;
        bean.data.fromUser.nickname = userName;
        bean.data.fromUser.photo = userAvatar;
        bean.data.fromUser.selfSend = CustomMessageBean.SEND_SELF;
        bean.data.toUser = new CustomMessageBean.DataBean.UserBean();
        bean.data.toUser.memberId = chatInfo.getId();
        bean.data.toUser.nickname = chatInfo.getChatName();
        bean.data.toUser.photo = targetAvatar;
        return bean;
    }

    /**
     * The bean in a custom message, or null when the message is not custom or its data is not
     * such JSON.
     */
    public static CustomMessageBean messageInfoToCustomMessageBean(MessageInfo info) {
        if (info == null || !(info.getElement() instanceof TIMCustomElem)) {
            return null;
        }
        try {
            String json = new String(((TIMCustomElem) info.getElement()).getData(), StandardCharsets.UTF_8);
            return GSON.fromJson(json, CustomMessageBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The messages of msgs in the same order. isGroup is false for the one-to-one chats here.
     */
    public static List<MessageInfo> TIMMessages2MessageInfos(List<TIMMessage> msgs, boolean isGroup) {
        List<MessageInfo> infos = new ArrayList<>();
        if (msgs != null) {
            for (TIMMessage msg : msgs) {
                infos.addAll(TIMMessage2MessageInfo(msg, isGroup));
            }
        }
        return infos;
    }

    /**
     * One MessageInfo per text or custom element of msg (the app sends no other kind).
     */
    public static List<MessageInfo> TIMMessage2MessageInfo(TIMMessage msg, boolean isGroup) {
        List<MessageInfo> infos = new ArrayList<>();
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            MessageInfo info = new MessageInfo();
            if (elem instanceof TIMCustomElem) {
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            } else if (elem instanceof TIMTextElem) {
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            } else {
                continue;
            }
            info.setTIMMessage(msg);
            info.setElement(elem);
            info.setFromUser(msg.getSender());
            info.setSelf(msg.isSelf());
            info.setRead(msg.isRead());
            info.setPeerRead(msg.isPeerReaded());
            info.setMsgTime(msg.timestamp() * 1000);
            infos.add(info);
        }
        return infos;
    }
}
