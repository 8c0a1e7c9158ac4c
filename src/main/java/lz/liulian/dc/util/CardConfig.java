/*
 * Holds the fixed sizes and swipe-direction flags shared by the card stack classes.
 */
package lz.liulian.dc.util;

public final class CardConfig {

    /**
     * 初始化时显示层叠View的数量
     */
    public static final int DEFAULT_SHOW_ITEM = 3;
    /**
     * 每层叠加的缩放大小
     */
    public static final float DEFAULT_SCALE = 0.1f;

    /**
     * 滑动时最大旋转角度
     */
    public static final float DEFAULT_ROTATE_DEGREE = 15f;

    /**
     * 每层叠加的Y方向偏移量
     */
    public static final int DEFAULT_TRANSLATE_Y = 14;

    /**
     * CardItemTouchHelperCallback reports SWIPING_* flags while dragging and SWIPED_* flags after
     * removal; the two sets reuse values.
     */
    public static final int SWIPING_LEFT = 1 << 2;
    public static final int SWIPING_NONE = 1 << 0;
    public static final int SWIPING_RIGHT = 1 << 3;
    public static final int SWIPED_LEFT = 1 << 0;
    public static final int SWIPED_RIGHT = 1 << 2;

}
