/*
 * Works as its own minimal text editor. A tap focuses the view and asks the input method for a
 * numeric keyboard, key events for digits and delete edit an internal buffer, and onDraw paints
 * one box per slot with a dot for each digit held. The listener is called from onKeyDown at the
 * moment the buffer reaches LENGTH.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * 青少年模式密码输入: LENGTH boxes filled by digit keys from the number keyboard, which a tap opens;
 * delete removes the last digit. The digit that fills the last box reports the whole password to
 * the listener; further digits are ignored until a delete or clearPassword().
 */
public class PasswordView extends View {

    /**
     * The number of boxes drawn and the most digits the buffer holds.
     */
    private static final int LENGTH = 4;
    private final StringBuilder password = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets a touch give this view focus, which showSoftInput needs, because the keyboard is
        // shown only for the focused view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        boxPaint.setStyle(Paint.Style.STROKE);
        // One density-independent pixel, converted to pixels.
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.parseColor("#BFBFBF"));
        dotPaint.setColor(Color.parseColor("#272727"));
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * The digits typed so far.
     */
    public String getPassword() {
        return password.toString();
    }

    public void clearPassword() {
        // Does not call the listener; the next digit starts a new password in the first box.
        password.setLength(0);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        // Consumes the whole gesture, so that ACTION_UP arrives here.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Marks the view as accepting text, so the input method will connect to it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        // Not a full editor: committed text comes back as key events.
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (password.length() < LENGTH) {
                // Maps the key code to its digit, for example KEYCODE_7 gives '7', because the
                // digit codes are consecutive.
                password.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                invalidate();
                // Checked only right after an append, so it fires on the fourth digit and not
                // again for extra digits.
                if (password.length() == LENGTH && listener != null) {
                    listener.passwordComplete(password.toString());
                }
            }
            // Digits are consumed even when the buffer is full, so they never reach the default
            // key handling.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                invalidate();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) LENGTH;
        // Each square takes 80% of the smaller of slot width and view height and is centred in its
        // slot. For a 400 by 80 view, the slot is 100, size is 64, top is 8, and box i starts at
        // i*100 + 18.
        float size = Math.min(slot, getHeight()) * 0.8f;
        float top = (getHeight() - size) / 2;
        for (int i = 0; i < LENGTH; i++) {
            float left = i * slot + (slot - size) / 2;
            canvas.drawRect(left, top, left + size, top + size, boxPaint);
            if (i < password.length()) {
                // The dot radius is an eighth of the box side, 8 px in that example.
                canvas.drawCircle(left + size / 2, top + size / 2, size / 8, dotPaint);
            }
        }
    }

    public interface PasswordListener {
        /**
         * The last box was filled.
         */
        void passwordComplete(String password);
    }
}
