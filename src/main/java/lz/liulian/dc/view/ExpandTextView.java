package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to MAX_LINES lines with "全文" after it when longer, and "收起" after the whole text
 * once unfolded. A tap on that word reports the current state through
 * ClickListener.onSpecialTextClick; the listener decides with setExpand. A tap elsewhere reports
 * onContentTextClick.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int MAX_LINES = 4;
    private static final String EXPAND_TEXT = "全文";
    private static final String COLLAPSE_TEXT = "收起";
    private static final String ELLIPSIS = "…";
    private String currentText = "";
    private boolean expand;
    /**
     * Set by a tap on the special word, so the click the same tap also makes on the view is not
     * reported as a content tap.
     */
    private boolean specialClicked;
    private ClickListener clickListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        setOnClickListener(v -> {
            if (specialClicked) {
                specialClicked = false;
            } else if (clickListener != null) {
                clickListener.onContentTextClick();
            }
        });
    }

    /**
     * Shows text folded, or unfolded if setExpand(true) was the last call.
     */
    public void setCurrentText(String text) {
        currentText = text == null ? "" : text;
        update();
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        update();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::update);
        }
    }

    private void update() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // Not laid out yet: onSizeChanged folds it once the width is known.
            setText(currentText);
            return;
        }
        TextPaint paint = getPaint();
        Layout layout = new StaticLayout(currentText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= MAX_LINES) {
            setText(currentText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expand) {
            builder.append(currentText).append(" ");
            appendSpecial(builder, COLLAPSE_TEXT);
        } else {
            int end = layout.getLineEnd(MAX_LINES - 1);
            float room = width - paint.measureText(ELLIPSIS + EXPAND_TEXT);
            int lineStart = layout.getLineStart(MAX_LINES - 1);
            // Shortens the last shown line until the ellipsis and the word fit after it.
            while (end > lineStart && paint.measureText(currentText, lineStart, end) > room) {
                end--;
            }
            String shown = currentText.substring(0, end);
            if (shown.endsWith("\n")) {
                shown = shown.substring(0, shown.length() - 1);
            }
            builder.append(shown).append(ELLIPSIS);
            appendSpecial(builder, EXPAND_TEXT);
        }
        setText(builder);
    }

    private void appendSpecial(SpannableStringBuilder builder, String word) {
        int start = builder.length();
        builder.append(word);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                specialClicked = true;
                if (clickListener != null) {
                    clickListener.onSpecialTextClick(expand);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#5E7DB9"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface ClickListener {
        void onContentTextClick();

        void onSpecialTextClick(boolean expand);
    }
}
