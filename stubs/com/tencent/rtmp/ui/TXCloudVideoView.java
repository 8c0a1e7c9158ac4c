// Stand-in for the TRTC SDK's video render view (com.tencent.rtmp.ui.TXCloudVideoView): a plain FrameLayout;
// no video is decoded or drawn in a JVM.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
