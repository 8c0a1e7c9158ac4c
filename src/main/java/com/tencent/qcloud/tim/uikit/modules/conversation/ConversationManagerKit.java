package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The logged-in user's conversations, newest first with pinned ones on top. Pins are kept per
 * user in preferences. Call from the main thread.
 */
public class ConversationManagerKit {

    private static final String SP_TOP = "chat_kit_top_conversations";
    private static final ConversationManagerKit sInstance = new ConversationManagerKit();

    private WeakReference<ConversationListAdapter> mAdapter = new WeakReference<>(null);

    public static ConversationManagerKit getInstance() {
        return sInstance;
    }

    /**
     * Shows the conversations in adapter and keeps it up to date.
     */
    public void loadConversation(ConversationListAdapter adapter) {
        mAdapter = new WeakReference<>(adapter);
        refresh();
    }

    /**
     * Rebuilds the list shown from the IM service.
     */
    public void refresh() {
        ConversationListAdapter adapter = mAdapter.get();
        if (adapter == null) {
            return;
        }
        Set<String> tops = tops();
        List<ConversationInfo> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            TIMMessage last = conversation.getLastMsg();
            if (last != null) {
                list.add(toInfo(conversation, last, tops.contains(conversation.getPeer())));
            }
        }
        // A stable sort, so the newest-first order stays within pinned and unpinned ones.
        Collections.sort(list, (a, b) -> Boolean.compare(b.isTop(), a.isTop()));
        adapter.setDataProvider(list);
    }

    public boolean isConversationTop(String id) {
        return tops().contains(id);
    }

    public void setConversationTop(String id, boolean isTop) {
        Set<String> tops = new HashSet<>(tops());
        if (isTop) {
            tops.add(id);
        } else {
            tops.remove(id);
        }
        SPUtils.getInstance(SP_TOP).put(TIMManager.getInstance().getLoginUser(), tops);
        refresh();
    }

    /**
     * Marks every message of the conversation read; the row shows no unread count after it is
     * redrawn.
     */
    public void updateUnreadMsgCountByRead(ConversationInfo conversation) {
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, conversation.getId()).setReadMessage(null, null);
        conversation.setUnRead(0);
    }

    /**
     * Unread messages over all conversations.
     */
    public int getUnreadTotal() {
        int total = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            total += conversation.getUnreadMessageNum();
        }
        return total;
    }

    /**
     * Stores a custom message (content is its payload) sent by fromId to toId in the logged-in
     * user's conversation with the other of the two, without sending it.
     */
    public static void insertLocalMessage(String fromId, String toId, String content, final V2TIMValueCallback<V2TIMMessage> callback) {
        String peer = fromId.equals(TIMManager.getInstance().getLoginUser()) ? toId : fromId;
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(content.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(msg, peer, fromId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                getInstance().refresh();
                callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    private Set<String> tops() {
        return SPUtils.getInstance(SP_TOP).getStringSet(TIMManager.getInstance().getLoginUser(), Collections.emptySet());
    }

    /**
     * Title and icon come from the last message's bean: its receiver when the user sent it, else
     * its sender; the peer's id when it has none.
     */
    private static ConversationInfo toInfo(TIMConversation conversation, TIMMessage last, boolean top) {
        ConversationInfo info = new ConversationInfo();
        info.setId(conversation.getPeer());
        info.setTitle(conversation.getPeer());
        info.setUnRead((int) conversation.getUnreadMessageNum());
        info.setLastMessageTime(last.timestamp() * 1000);
        info.setTop(top);
        info.setIconUrlList(new ArrayList<>());
        info.setLastMessage("");
        List<MessageInfo> infos = MessageInfoUtil.TIMMessage2MessageInfo(last, false);
        if (infos.isEmpty()) {
            return info;
        }
        MessageInfo message = infos.get(0);
        CustomMessageBean bean = MessageInfoUtil.messageInfoToCustomMessageBean(message);
        if (bean != null && bean.data != null) {
            CustomMessageBean.DataBean.UserBean peer = last.isSelf() ? bean.data.toUser : bean.data.fromUser;
            if (peer != null && !TextUtils.isEmpty(peer.nickname)) {
                info.setTitle(peer.nickname);
            }
            if (peer != null && !TextUtils.isEmpty(peer.photo)) {
                info.getIconUrlList().add(peer.photo);
            }
            if (bean.data.content != null) {
                // System texts carry their action links as tags; the preview shows the text only.
                info.setLastMessage(bean.data.content.replaceAll("<[^>]*>", ""));
            }
        } else if (message.getElement() instanceof TIMCustomElem) {
            info.setLastMessage(((TIMCustomElem) message.getElement()).getDesc());
        } else if (message.getElement() instanceof TIMTextElem) {
            info.setLastMessage(((TIMTextElem) message.getElement()).getText());
        }
        return info;
    }
}
