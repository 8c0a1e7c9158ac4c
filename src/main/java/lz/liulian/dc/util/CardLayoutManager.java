/*
 * Stacks cards on top of each other in the middle of the RecyclerView. Each layout pass scraps
 * every attached view, then adds cards from the highest laid-out position down to 0, so position 0
 * is added last and drawn on top. Only the view at position 0 gets the touch listener, which hands
 * its holder to ItemTouchHelper.startSwipe on a finger press. No scaling or vertical offset is
 * applied, so lower cards sit exactly behind the top one.
 */
package lz.liulian.dc.util;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * RecyclerView实例
     */
    private RecyclerView mRecyclerView;
    /**
     * 可以对RecyclerView进行滑动 拖拽 和 移除操作的工具类
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * 触摸监听类
     */
    private View.OnTouchListener mOnTouchListener = (v, event) -> {
        //通过触摸的view获取到对应的ViewHolder
        RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(v);
        //根据event动作执行操作
        switch (MotionEventCompat.getActionMasked(event)) {
            // 当手指按下时开始滑动
            case MotionEvent.ACTION_DOWN:
                // Only the press starts the swipe; later move and up events are left to
                // ItemTouchHelper and the view.
                mItemTouchHelper.startSwipe(viewHolder);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still receives it.
        return false;
    };

    /**
     * Both arguments are required; a null throws NullPointerException.
     */
    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        mRecyclerView = checkIsNull(recyclerView);
        mItemTouchHelper = checkIsNull(itemTouchHelper);
    }

    /**
     * 非空检查
     *
     * @param obj obj
     * @param <T> T
     * @return obj
     */
    private <T> T checkIsNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    /**
     * 默认LayoutParams
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        //返回一个wrap_content的layout
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * Scrapping everything first means each pass rebuilds the whole stack from the current item
     * count.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //先把所有的View先从RecyclerView中detach掉，然后标记为"scrap"状态，表示这些View处于可被重用状态（非显示中）。
        detachAndScrapAttachedViews(recycler);
        //布局重用
        int itemCount = getItemCount();
        // With more than three items, positions 3 down to 0 are laid out, which is four cards; for
        // example, 10 items shows positions 0 to 3 and leaves the rest unattached.
        if (itemCount > CardConfig.DEFAULT_SHOW_ITEM) {
            for (int position = CardConfig.DEFAULT_SHOW_ITEM; position >= 0; position--) {
                //从回收池或scrap中取得对应位置的View
                View viewForPosition = recycler.getViewForPosition(position);
                //将View加入recyclerView
                addView(viewForPosition);
                //测量子View
                measureChildWithMargins(viewForPosition, 0, 0);
                // Centres the card: a 1080 px wide parent and a 900 px card give left 90, and
                // height is handled the same way.
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(viewForPosition);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(viewForPosition);
                int left = widthSpace / 2;
                int top = heightSpace / 2;
                //改变布局位置并将View展示到屏幕上
                layoutDecorated(viewForPosition, left, top,
                        left + getDecoratedMeasuredWidth(viewForPosition),
                        top + getDecoratedMeasuredHeight(viewForPosition));
                //只给最上面的item(即position=0的item)设置监听
                if (position != CardConfig.DEFAULT_SHOW_ITEM) {
                    if (position <= 0) {
                        viewForPosition.setOnTouchListener(mOnTouchListener);
                    }
                }
            }
        } else {
            // With three or fewer items every one is shown; with none, the loop does not run and
            // the RecyclerView stays empty.
            for (int position = itemCount - 1; position >= 0; position--) {
                View viewForPosition = recycler.getViewForPosition(position);
                addView(viewForPosition);
                measureChildWithMargins(viewForPosition, 0, 0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(viewForPosition);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(viewForPosition);
                int left = widthSpace / 2;
                int top = heightSpace / 2;
                layoutDecorated(viewForPosition, left, top,
                        left + getDecoratedMeasuredWidth(viewForPosition),
                        top + getDecoratedMeasuredHeight(viewForPosition));
                if (position <= 0) {
                    viewForPosition.setOnTouchListener(mOnTouchListener);
                }
            }
        }
    }

}
