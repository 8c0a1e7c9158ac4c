package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

/**
 * Puts message text into views. The app ships no emoji pictures (CustomFaceConfig is empty), so
 * emoji codes stay as written.
 */
public class FaceManager {

    /**
     * typing is true for text being edited; both cases show the text as it is.
     */
    public static void handlerEmojiText(TextView textView, String content, boolean typing) {
        textView.setText(content);
    }
}
