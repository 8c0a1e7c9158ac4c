// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView), not served under this
// package: a bottom dialog with a bar (取消, title, 确定) above a row of platform NumberPicker wheels.
// 确定 hands the current selection to the listener and closes; 取消 closes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Builds a bottom dialog with a 取消/title/确定 bar above platform NumberPicker wheels, not the
 * library's own wheel view. Subclasses add wheels with addWheel and set them up with fill. Tapping
 * 确定 calls returnData and then closes the dialog.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private final Dialog mDialog;
    private final LinearLayout mContentContainer;
    private final LinearLayout mWheels;
    private final TextView mTitle;

    protected BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setText(pickerOptions.textContentTitle);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);

        mWheels = new LinearLayout(context);
        mWheels.setGravity(Gravity.CENTER);
        mContentContainer = new LinearLayout(context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(Color.WHITE);
        mContentContainer.addView(bar);
        mContentContainer.addView(mWheels);
        FrameLayout root = new FrameLayout(context);
        root.addView(mContentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(v -> {
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    /** Hands the wheels' current selection to the select listener. */
    protected abstract void returnData(View confirm);

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows labels[selected - min] .. on the wheel, which then offers min .. min + labels.length - 1. */
    protected static void fill(NumberPicker wheel, String[] labels, int min, int selected) {
        wheel.setVisibility(labels.length == 0 ? View.GONE : View.VISIBLE);
        if (labels.length == 0) {
            return;
        }
        // The old labels are cleared first because NumberPicker rejects a range wider than its
        // displayed-values array.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(min + labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(selected);
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** The dialog, for a picker built with isDialog(true); null otherwise. */
    public Dialog getDialog() {
        return mPickerOptions.isDialog ? mDialog : null;
    }

    /** The bar and wheels, inside the dialog's FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return mContentContainer;
    }
}
