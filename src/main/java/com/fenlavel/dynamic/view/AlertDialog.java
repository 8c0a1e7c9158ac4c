package com.fenlavel.dynamic.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenlavel.dynamic.R;
import com.fenlavel.dynamic.utils.Utils;

/**
 * 居中的提示框：标题、内容和最多两个按钮，点按钮后执行回调并关闭。
 */
public class AlertDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitleView;
    private TextView mMsgView;
    private TextView mNegButton;
    private TextView mPosButton;
    private View mButtonLine;

    public AlertDialog(Context context) {
        mContext = context;
    }

    public AlertDialog init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dynamic_alert_dialog, null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(Utils.dp2px(10, mContext));
        view.setBackground(background);
        mTitleView = view.findViewById(R.id.dynamic_tv_title);
        mMsgView = view.findViewById(R.id.dynamic_tv_msg);
        mNegButton = view.findViewById(R.id.dynamic_btn_neg);
        mPosButton = view.findViewById(R.id.dynamic_btn_pos);
        mButtonLine = view.findViewById(R.id.dynamic_line_btn);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(params);
        }
        return this;
    }

    public AlertDialog setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        mMsgView.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(mPosButton, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(mNegButton, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        boolean both = mPosButton.getVisibility() == View.VISIBLE && mNegButton.getVisibility() == View.VISIBLE;
        mButtonLine.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
