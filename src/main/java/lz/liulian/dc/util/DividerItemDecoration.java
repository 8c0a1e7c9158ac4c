/*
 * Paints a timeline in the space it reserves to the left of and above each RecyclerView item.
 * getItemOffsets shifts every item 200 px right and 50 px down. onDraw then draws, for each child
 * on screen, a red rounded square on the timeline, red line segments above and below it with a
 * short horizontal tick, and one or two text labels picked by adapter position. Positions 0 to 5
 * get fixed labels, and every other position, including one without an adapter position, gets the
 * same default text.
 */
package lz.liulian.dc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;
    /**
     * mPaint is a red 2 px stroke for the square and lines; mPaint1 is dark grey large text;
     * mPaint2 is blue, at default size, for the second label line.
     */
    private Paint mPaint, mPaint1, mPaint2;
    /**
     * Offsets in raw pixels, set in the constructor: 200 left, 50 top, and a 30 px gap radius
     * around the square.
     */
    private int itemView_leftinterval;
    private int itemView_topinterval;
    private int circle_radius;
    private Bitmap mIcon;

    public DividerItemDecoration(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mPaint.setColor(0xffff0000);

        mPaint1 = new Paint();
        mPaint1.setColor(0xff272727);
        mPaint1.setTextSize(DisplayUtils.spTpx(mContext, 25));

        mPaint2 = new Paint();
        mPaint2.setColor(0xff0000ff);

        itemView_leftinterval = 200;
        itemView_topinterval = 50;
        circle_radius = 30;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only left and top space is reserved; right and bottom stay 0.
        outRect.set(itemView_leftinterval, itemView_topinterval, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // 200 / 2 is the integer 100, so the timeline runs 100 px left of the item, in the
            // middle of the left offset; an item at left 200 gives x 100.
            float rectLeft = view.getLeft() - itemView_leftinterval / 2;
            // The two itemView_topinterval terms cancel, so the centre is the item top plus the
            // value of DisplayUtils.dpTpx(mContext, 12).
            float circleCenterY = view.getTop() - itemView_topinterval + itemView_topinterval + DisplayUtils.dpTpx(mContext, 12);

            // Square with half-side DisplayUtils.dpTpx(mContext, 21), centred on the timeline
            // point.
            float rectLeft2 = rectLeft - DisplayUtils.dpTpx(mContext, 21);
            float rectTop2 = circleCenterY - DisplayUtils.dpTpx(mContext, 21);
            float rectRight2 = rectLeft + DisplayUtils.dpTpx(mContext, 21);
            float rectBottom2 = circleCenterY + DisplayUtils.dpTpx(mContext, 21);
            RectF mRectF = new RectF(rectLeft2, rectTop2, rectRight2, rectBottom2);
            c.drawRoundRect(mRectF, DisplayUtils.dpTpx(mContext, 4), DisplayUtils.dpTpx(mContext, 4), mPaint);

            // Segment from the top of the reserved top gap down to circle_radius above the centre.
            c.drawLine(rectLeft,
                    view.getTop() - itemView_topinterval,
                    rectLeft,
                    circleCenterY - circle_radius,
                    mPaint);

            // A 60 px tick to the right, 20 px above the centre (the 30 px radius minus 10).
            c.drawLine(rectLeft,
                    circleCenterY - circle_radius + 10,
                    rectLeft + 60,
                    circleCenterY - circle_radius + 10,
                    mPaint);

            // Segment from circle_radius below the centre to the item bottom, leaving a 60 px
            // break around the centre.
            c.drawLine(rectLeft,
                    circleCenterY + circle_radius,
                    rectLeft,
                    view.getBottom(),
                    mPaint);

            // A view being removed can report NO_POSITION (-1), which falls to the default label.
            int itemPosition = parent.getChildAdapterPosition(view);
            float MonthLeft = rectLeft - DisplayUtils.spTpx(mContext, 12);
            float MonthCenterY = (circleCenterY + DisplayUtils.spTpx(mContext, 10));
            switch (itemPosition) {
                case 0:
                    c.drawText("07", MonthLeft,
                            MonthCenterY, mPaint1);
                    break;
                case 1:
                    c.drawText("06", MonthLeft,
                            MonthCenterY, mPaint1);
                    break;
                case 2:
                    c.drawText("20:13", MonthLeft,
                            MonthCenterY, mPaint1);

                    c.drawText("2017.4.03", MonthLeft + 5,
                            MonthCenterY + 20, mPaint2);
                    break;
                case 3:
                    c.drawText("11:40", MonthLeft,
                            MonthCenterY, mPaint1);
                    c.drawText("2017.4.04", MonthLeft + 5,
                            MonthCenterY + 20, mPaint2);
                    break;
                case 4:
                    c.drawText("13:20", MonthLeft,
                            MonthCenterY, mPaint1);
                    c.drawText("2017.4.04", MonthLeft + 5,
                            MonthCenterY + 20, mPaint2);
                    break;
                case 5:
                    c.drawText("22:40", MonthLeft,
                            MonthCenterY, mPaint1);
                    c.drawText("2017.4.04", MonthLeft + 5,
                            MonthCenterY + 20, mPaint2);
                    break;
                default:
                    c.drawText("已签收", MonthLeft,
                            MonthCenterY, mPaint1);
                    break;
            }
        }
    }
}
