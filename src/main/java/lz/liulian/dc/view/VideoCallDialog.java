/*
 * Bottom-anchored dialog offering a video or a voice call. Both click handlers close it and report
 * the choice to a ClickListener, as true for video and false for voice. setView fills the two
 * description texts from a BeforeCallVideoBean and shows one of three rows chosen by its type
 * string. setMyClickListener also shows a fourth row when the stored "userSex" preference equals
 * "2".
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.BeforeCallVideoBean;

import lz.liulian.dc.R;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 视频通话弹窗
 */

public class VideoCallDialog extends BaseDialog {

    @BindView(R.id.videoDescribe)
    TextView videoDescribe;
    @BindView(R.id.voiceDescribe)
    TextView voiceDescribe;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;

    private ClickListener clickListener;

    public VideoCallDialog(Context context) {
        super(context, R.style.bottom_in_dialog);
    }

    /**
     * Keeps the base window setup, then anchors the window to the bottom of the screen.
     */
    @Override
    public void setWindow() {
        super.setWindow();
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_video_call;
    }

    @OnClick(R.id.click_video)
    public void video() {
        // cancel() runs before the listener is told, and a null listener just closes the dialog.
        cancel();
        if (clickListener != null) {
            clickListener.confirm(true);
        }
    }

    @OnClick(R.id.click_voice)
    public void voice() {
        // Same order as video(), passing false for voice.
        cancel();
        if (clickListener != null) {
            clickListener.confirm(false);
        }
    }

    public void setView(BeforeCallVideoBean beforeCallVideoBean) {
        videoDescribe.setVisibility(View.VISIBLE);
        voiceDescribe.setVisibility(View.VISIBLE);
        videoDescribe.setText(beforeCallVideoBean.getDescribe());
        voiceDescribe.setText(beforeCallVideoBean.getVoiceDescribe());
        // Only "freeCall", "payCall" and "friendsFreeCall" show a row; any other type leaves the
        // three rows as they were, and a null type throws NullPointerException from the string
        // switch.
        switch (beforeCallVideoBean.getType()) {
            case "freeCall":
                linearLayout1.setVisibility(View.VISIBLE);
                break;
            case "payCall":
                linearLayout2.setVisibility(View.VISIBLE);
                break;
            case "friendsFreeCall":
                linearLayout3.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setMyClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        // The row is only ever made visible here; with the empty default, a missing preference
        // shows nothing.
        if (UserPreferenceUtil.getString("userSex", "").equals("2")) {
            linearLayout4.setVisibility(View.VISIBLE);
        }
    }

    public interface ClickListener {
        void confirm(boolean video);
    }
}
