/*
 * Draws the view's text, then strokes a pill-shaped outline around the whole view in the colour
 * that setBorderColor last stored. A colour value of 0 draws no outline, and that is the state
 * until a colour is set.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tag text with a rounded border, drawn in the border colour (none until one is set).
 */
public class TextViewBorder extends AppCompatTextView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int borderColor;

    public TextViewBorder(Context context) {
        this(context, null);
    }

    public TextViewBorder(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke width equals the display density, so the line is one dp thick, for example 3
        // pixels at density 3.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderColor == 0) {
            return;
        }
        borderPaint.setColor(borderColor);
        // A stroke is centred on its path, so insetting the rectangle by half the stroke width
        // keeps the whole line inside the view instead of clipping its outer half.
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // Fully rounded ends: the corner radius is half the height.
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
    }
}
