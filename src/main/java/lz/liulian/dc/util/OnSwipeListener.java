package lz.liulian.dc.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片滑动监听, called by CardItemTouchHelperCallback.
 */
public interface OnSwipeListener<T> {

    /**
     * 卡片滑动中
     *
     * @param ratio     the swipe as a share of the threshold, -1 to 1
     * @param direction CardConfig.SWIPING_*
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /**
     * 卡片滑出
     *
     * @param t         the item removed from the list
     * @param direction CardConfig.SWIPED_LEFT or SWIPED_RIGHT
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    /**
     * 所有卡片滑完
     */
    void onSwipedClear();

    /**
     * Every ItemTouchHelper action state change, ACTION_STATE_IDLE included.
     */
    void onTouch(int actionState);
}
