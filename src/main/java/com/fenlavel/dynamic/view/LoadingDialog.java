package com.fenlavel.dynamic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenlavel.dynamic.R;

/**
 * 转圈加提示文字的等待框，用 {@link #builder(Context, int)} 创建。
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static Builder builder(Context context, int themeResId) {
        return new Builder(context, themeResId);
    }

    public static class Builder {

        private final Context mContext;
        private final int mThemeResId;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private String mHintText;
        private boolean mShowHintText;

        private Builder(Context context, int themeResId) {
            mContext = context;
            mThemeResId = themeResId;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setHintText(String hintText) {
            mHintText = hintText;
            return this;
        }

        public Builder showHintText(boolean showHintText) {
            mShowHintText = showHintText;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(mContext, mThemeResId);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dynamic_loading_dialog, null);
            TextView hint = view.findViewById(R.id.dynamic_tv_hint);
            hint.setText(mHintText);
            hint.setVisibility(mShowHintText ? View.VISIBLE : View.GONE);
            dialog.setContentView(view);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            return dialog;
        }
    }
}
