/*
 * Stand-in for the TRTC SDK's beauty filter (com.tencent.liteav.beauty.TXBeautyManager). No frames
 * are filtered in a JVM: the levels are kept as state.
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }
}
