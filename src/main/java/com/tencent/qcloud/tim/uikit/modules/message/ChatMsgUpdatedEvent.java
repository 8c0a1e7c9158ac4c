package com.tencent.qcloud.tim.uikit.modules.message;

/**
 * Posted on the EventBus each time the messages of the open chat change (loaded, received, sent).
 */
public class ChatMsgUpdatedEvent {
}
