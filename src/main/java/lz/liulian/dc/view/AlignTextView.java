/*
 * Text view that draws its own text in place of the default rendering, stretching every line
 * except the last to span the full width between the paddings by spacing its characters evenly.
 * onDraw walks the laid-out lines and passes each full line to drawScaledText, which divides the
 * leftover width over the gaps between characters. The alignOnlyOneLine attribute also justifies
 * text that fits on a single line. Because drawing uses getPaint directly, setTextColor keeps the
 * paint's color in step with the view's.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import lz.liulian.dc.R;

public class AlignTextView extends AppCompatTextView {

    private boolean alignOnlyOneLine;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        alignOnlyOneLine = a.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine, false);
        a.recycle();
        // Copies the color the superclass read into the paint, because onDraw draws with the paint
        // rather than through the TextView's own text rendering.
        setTextColor(getCurrentTextColor());
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        getPaint().setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        Layout layout = getLayout();
        /**循环绘制每一行*/
        for (int i = 0; i < layout.getLineCount(); i++) {
            /**当前行的基线*/
            int lineBaseLine = layout.getLineBaseline(i) + getPaddingTop();
            /**当前行的开始*/
            int lineStart = layout.getLineStart(i);
            /**当前行的结束*/
            int lineEnd = layout.getLineEnd(i);
            /**当前行的宽度*/
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            // With a single line, the flag sends that one line through justification; otherwise a
            // lone line would take the last-line branch and stay left-aligned.
            if (alignOnlyOneLine && layout.getLineCount() == 1) {
                drawScaledText(canvas, text.substring(lineStart, lineEnd), lineBaseLine, width);
            } else if (i == layout.getLineCount() - 1) {//如果是最后一行就直接画了
                canvas.drawText(text.substring(lineStart), getPaddingLeft(), lineBaseLine, getPaint());
                break;
            } else {
                drawScaledText(canvas, text.substring(lineStart, lineEnd), lineBaseLine, width);
            }
        }
    }

    /**
     * 使每一行文字两端对齐
     */
    private void drawScaledText(Canvas canvas, String line_text, float lineY, float lineWidth) {
        if (line_text.length() < 1)
            return;

        /**当前行的开始位置坐标*/
        float x = getPaddingLeft();
        char last_c = line_text.charAt(line_text.length() - 1);
        /**存储当前行是否包含换行符*/
        boolean include_enter = false;
        if (last_c == '\n') {
            include_enter = true;
        }

        /**包含换行符或只有一个字符的行直接绘制，不做缩放*/
        int split_char_count = line_text.length() - 1;
        if (include_enter || (split_char_count == 0)) {
            canvas.drawText(line_text, x, lineY, getPaint());
            return;
        }

        // This is the leftover horizontal space, spread over the gaps between characters. For
        // example, width 300, paddings of 10 and 10, a line width of 250 and 4 characters leave 30
        // px over 3 gaps, so 10 px is added after each character.
        float x_device = (getMeasuredWidth() - lineWidth - getPaddingLeft() - getPaddingRight());
        float x_per_charDevice = x_device / split_char_count;
        for (int cnt = 0; cnt < line_text.length(); ++cnt) {
            String tempString = String.valueOf(line_text.charAt(cnt));
            /**当前字符的宽度*/
            float charWidth = StaticLayout.getDesiredWidth(tempString, getPaint());
            canvas.drawText(tempString, x, lineY, getPaint());
            x += (charWidth + x_per_charDevice);
        }
    }
}
