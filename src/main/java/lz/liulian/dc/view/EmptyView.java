/*
 * A vertical, centred LinearLayout that inflates view_empty into itself and keeps its text view,
 * so setEmptyText changes only the text line.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import lz.liulian.dc.R;

/**
 * 空列表提示: a picture over a line of text, centred.
 */
public class EmptyView extends LinearLayout {

    private final TextView tvEmpty;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        // empty_tv must exist in view_empty; otherwise tvEmpty is null and setEmptyText fails.
        tvEmpty = findViewById(R.id.empty_tv);
    }

    public void setEmptyText(String text) {
        tvEmpty.setText(text);
    }
}
