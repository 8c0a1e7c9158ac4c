package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.ChatMsgUpdatedEvent;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The open one-to-one chat: its peer, its messages (oldest first) and the list showing them.
 * Messages that carry no chat content (the server's call and account signals) are left out.
 * Call from the main thread.
 */
public class C2CChatManagerKit {

    private static final String TAG = "C2CChatManagerKit";
    private static final int PAGE_SIZE = 20;
    private static final C2CChatManagerKit sInstance = new C2CChatManagerKit();

    private ChatInfo mCurrentChatInfo;
    private List<MessageInfo> mMessages = new ArrayList<>();
    /**
     * The list showing this chat, or null; while it is set, the chat counts as being read.
     */
    private MessageListAdapter mAdapter;
    private boolean mLoading;
    private boolean mHasMore = true;

    public static C2CChatManagerKit getInstance() {
        return sInstance;
    }

    /**
     * Opens the chat with the peer of chatInfo, with no messages yet; a bound list is kept and
     * emptied.
     */
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        mCurrentChatInfo = chatInfo;
        mMessages = new ArrayList<>();
        mLoading = false;
        mHasMore = true;
        if (mAdapter != null) {
            mAdapter.setData(mMessages);
        }
    }

    /**
     * Shows this chat in adapter.
     */
    public void setMessageListAdapter(MessageListAdapter adapter) {
        mAdapter = adapter;
        adapter.setData(mMessages);
    }

    /**
     * Closes the chat and lets go of its list.
     */
    public void destroyChat() {
        mCurrentChatInfo = null;
        mMessages = new ArrayList<>();
        mAdapter = null;
    }

    public List<MessageInfo> getChatMessages() {
        return mMessages;
    }

    /**
     * Loads the page of messages older than lastMessage, or the newest page when it is null
     * (which replaces the list and marks the chat read if a list shows it). callback gets the
     * loaded messages; it may be null.
     */
    public void loadChatMessages(final MessageInfo lastMessage, final IUIKitCallBack callback) {
        final ChatInfo chat = mCurrentChatInfo;
        if (chat == null || mLoading || lastMessage != null && !mHasMore) {
            return;
        }
        mLoading = true;
        final TIMConversation conversation = conversation(chat);
        conversation.getMessage(PAGE_SIZE, lastMessage == null ? null : lastMessage.getTIMMessage(),
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        mLoading = false;
                        if (callback != null) {
                            callback.onError(TAG, code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        if (chat != mCurrentChatInfo) {
                            return;
                        }
                        mLoading = false;
                        mHasMore = timMessages.size() >= PAGE_SIZE;
                        List<TIMMessage> oldestFirst = new ArrayList<>(timMessages);
                        Collections.reverse(oldestFirst);
                        List<MessageInfo> loaded = chatMessages(oldestFirst);
                        if (lastMessage == null) {
                            mMessages.clear();
                        }
                        mMessages.addAll(0, loaded);
                        if (mAdapter != null) {
                            if (lastMessage == null) {
                                mAdapter.notifyDataSourceChanged(MessageListAdapter.DATA_CHANGE_TYPE_REFRESH, 0);
                                conversation.setReadMessage(null, null);
                                ConversationManagerKit.getInstance().refresh();
                            } else {
                                mAdapter.notifyDataSourceChanged(MessageListAdapter.DATA_CHANGE_TYPE_LOAD, loaded.size());
                            }
                        }
                        EventBus.getDefault().post(new ChatMsgUpdatedEvent());
                        if (callback != null) {
                            callback.onSuccess(loaded);
                        }
                    }
                });
    }

    /**
     * Sends msg to the open chat's peer. Unless retry, it is first added to the list as sending.
     * callback gets msg on success; it may be null.
     */
    public void sendMessage(final MessageInfo msg, boolean retry, final IUIKitCallBack callback) {
        if (mCurrentChatInfo == null) {
            if (callback != null) {
                callback.onError(TAG, -1, "no chat is open");
            }
            return;
        }
        msg.setSelf(true);
        msg.setStatus(MessageInfo.MSG_STATUS_SENDING);
        if (!retry) {
            mMessages.add(msg);
            if (mAdapter != null) {
                mAdapter.notifyDataSourceChanged(MessageListAdapter.DATA_CHANGE_TYPE_ADD_BACK, 1);
            }
        }
        conversation(mCurrentChatInfo).sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                refreshItem(msg);
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                msg.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                msg.setMsgTime(timMessage.timestamp() * 1000);
                refreshItem(msg);
                ConversationManagerKit.getInstance().refresh();
                EventBus.getDefault().post(new ChatMsgUpdatedEvent());
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
    }

    /**
     * Read receipts: own messages of the open chat sent up to a receipt's time become read.
     */
    public void onReadReport(List<TIMMessageReceipt> receipts) {
        if (mCurrentChatInfo == null) {
            return;
        }
        for (TIMMessageReceipt receipt : receipts) {
            if (!mCurrentChatInfo.getId().equals(receipt.getConversation().getPeer())) {
                continue;
            }
            for (MessageInfo info : mMessages) {
                if (info.isSelf() && info.getMsgTime() / 1000 <= receipt.getTimestamp()) {
                    info.setPeerRead(true);
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSourceChanged(MessageListAdapter.DATA_CHANGE_TYPE_REFRESH, 0);
        }
    }

    /**
     * New messages from the IM service: those of the open chat are appended, and read at once
     * while a list shows them.
     */
    public void onReceiveMessages(List<TIMMessage> msgs) {
        if (mCurrentChatInfo == null) {
            return;
        }
        List<TIMMessage> mine = new ArrayList<>();
        for (TIMMessage msg : msgs) {
            if (msg.getConversation() != null && mCurrentChatInfo.getId().equals(msg.getConversation().getPeer())) {
                mine.add(msg);
            }
        }
        List<MessageInfo> received = chatMessages(mine);
        if (received.isEmpty()) {
            return;
        }
        mMessages.addAll(received);
        if (mAdapter != null) {
            mAdapter.notifyDataSourceChanged(MessageListAdapter.DATA_CHANGE_TYPE_ADD_BACK, received.size());
            conversation(mCurrentChatInfo).setReadMessage(null, null);
        }
        EventBus.getDefault().post(new ChatMsgUpdatedEvent());
    }

    private static TIMConversation conversation(ChatInfo chat) {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, chat.getId());
    }

    /**
     * The messages of msgs that hold a chat message bean.
     */
    private static List<MessageInfo> chatMessages(List<TIMMessage> msgs) {
        List<MessageInfo> infos = new ArrayList<>();
        for (MessageInfo info : MessageInfoUtil.TIMMessages2MessageInfos(msgs, false)) {
            CustomMessageBean bean = MessageInfoUtil.messageInfoToCustomMessageBean(info);
            if (bean != null && bean.data != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    private void refreshItem(MessageInfo msg) {
        int index = mMessages.indexOf(msg);
        if (mAdapter != null && index >= 0) {
            mAdapter.notifyItemChanged(index + 1);
        }
    }
}
