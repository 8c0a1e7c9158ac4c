/*
 * Turns ItemTouchHelper events into a swipeable card stack. While a swipe is drawn, it tilts the
 * card by up to DEFAULT_ROTATE_DEGREE in proportion to how far the card has moved toward the 30%
 * width threshold, and reports that ratio. Once a card leaves, it removes the item from the list
 * passed to the constructor, refreshes the adapter and reports the removed item, plus
 * onSwipedClear when nothing remains. Every listener call is skipped while no listener is set.
 */
package lz.liulian.dc.util;

import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    /**
     * data数据源
     */
    private List<T> dataList;
    /**
     * RecyclerView Adapter实例
     */
    private final RecyclerView.Adapter adapter;
    /**
     * 卡片滑动监听类
     */
    private OnSwipeListener<T> mListener;

    /**
     * @param adapter  传入RecyclerView的适配器
     * @param dataList 适配器里面对象的数据
     */
    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        // Both arguments are required; a null throws NullPointerException at construction.
        this.adapter = checkIsNull(adapter);
        this.dataList = checkIsNull(dataList);
    }

    /**
     * 非空检查
     *
     * @param obj obj
     * @param <T> T
     * @return obj
     */
    private <T> T checkIsNull(T obj) {
        if (obj == null) throw new NullPointerException();
        return obj;
    }

    /**
     * 选中状态改变时触发
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The listener hears every state change, including the return to idle.
        super.onSelectedChanged(viewHolder, actionState);

        if (mListener != null) {
            mListener.onTouch(actionState);
        }
        //判断动作状态是否为空闲状态，如果不是则执行
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            Log.e("messi", "onTouch");
        }
    }

    /**
     * 设置滑动监听类
     */
    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        mListener = listener;
    }

    /**
     * 得到当前的拖拽动作表示
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returns 0, which means no drag directions and no swipe directions.
        return makeMovementFlags(0, 0);
    }

    /**
     * 当拖拽选中之后放开之后系统会执行回弹动画，在动画执行完成后会调用clearview和adapter刷新item
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Removes the tilt and offset applied while swiping, so a recycled view starts level.
        viewHolder.itemView.setRotation(0);
        viewHolder.itemView.setTranslationX(0);
    }

    /**
     * 滑动过程中的绘制事件
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        //滑动状态
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Example: a 1000 px wide RecyclerView gives a 300 px threshold; dX 150 gives ratio
            // 0.5 and 7.5 degrees, while dX -450 gives -1.5, which is clamped to -1 and -15
            // degrees.
            float ratio = dX / getThreshold(recyclerView, viewHolder);
            if (ratio > 1) {
                ratio = 1;
            } else if (ratio < -1) {
                ratio = -1;
            }
            //旋转角度
            itemView.setRotation(CardConfig.DEFAULT_ROTATE_DEGREE * ratio);
            if (mListener != null) {
                //滑动事件
                if (ratio != 0) {
                    // A negative ratio maps to SWIPING_LEFT and a positive one to SWIPING_RIGHT.
                    int direction = ratio < 0 ? -1 : ratio == 0 ? 0 : 1;
                    mListener.onSwiping(viewHolder, ratio, direction < 0 ? CardConfig.SWIPING_LEFT : CardConfig.SWIPING_RIGHT);
                } else {
                    mListener.onSwiping(viewHolder, ratio, CardConfig.SWIPING_NONE);
                }
            }
        }
    }

    /**
     * item滑出后回调事件
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Detaches the swipe-starting touch listener from this view; the next layout pass gives it
        // to the new top card.
        viewHolder.itemView.setOnTouchListener(null);
        //获取布局到顶端的所在位置
        int layoutPosition = viewHolder.getLayoutPosition();
        //将数据移除
        T o = dataList.remove(layoutPosition);
        // The item at the card's layout position has just been removed from the shared list, and
        // the full refresh makes the layout manager restack the remaining cards.
        adapter.notifyDataSetChanged();

        // Any direction other than ItemTouchHelper.LEFT is reported as SWIPED_RIGHT.
        if (mListener != null) {
            //执行回调方法
            mListener.onSwiped(viewHolder, o, direction == ItemTouchHelper.LEFT ? CardConfig.SWIPED_LEFT : CardConfig.SWIPED_RIGHT);
        }
        // Checked after the removal, so it fires when the last card has gone.
        if (adapter.getItemCount() == 0) {
            if (mListener != null) {
                mListener.onSwipedClear();
            }
        }
    }

    /**
     * Moves are always refused, so items are never reordered.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * 获取滑动阈值对应的像素宽度
     */
    private float getThreshold(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return recyclerView.getWidth() * getSwipeThreshold(viewHolder);
    }

    /**
     * 获取滑动阈值（宽度的30%）
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // Fraction of the RecyclerView width; onChildDraw uses it to scale the tilt, and
        // ItemTouchHelper compares the release distance against it.
        return 0.3f;
    }

    /**
     * Ordinary touches on an item do not start a swipe by themselves.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

}
