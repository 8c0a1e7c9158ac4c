package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A message item that can show a view of the caller's instead of its own content.
 */
public interface ICustomMessageViewGroup {

    /**
     * Replaces the whole item with view.
     */
    void addMessageItemView(View view);

    /**
     * Replaces the bubble content with view, keeping avatars and time.
     */
    void addMessageContentView(View view);
}
