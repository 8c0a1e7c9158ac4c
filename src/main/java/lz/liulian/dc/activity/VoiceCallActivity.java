/*
 * Outgoing voice call waiting screen, shown until the other side answers or refuses, or the call
 * is cancelled or times out. Opening it plays a ringtone, starts a one-minute timeout and animates
 * trailing dots, and initView fills the caller card from the VideoCallBean in the intent. The
 * presenter sends the cancel request. EventBus events either close the screen or, on a
 * JoinRoomBean, open VoiceChatActivity once audio permission is granted. The timeout, cancel,
 * room-closed and refusal paths set the application's ring and shock flag back to true before
 * finishing, and onDestroy stops the timeout, the animation and the ringtone player.
 */
package lz.liulian.dc.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.CallReqeustCancelBean;
import com.bean.JoinRoomBean;
import com.bean.RoomClosedBean;
import com.bean.VideoCallBean;
import com.util.ConfigPreferenceUtil;

import lz.liulian.dc.R;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.VoiceCallContract;
import lz.liulian.dc.presenter.VoiceCallPresenter;
import lz.liulian.dc.util.CallRingtoneUtils;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import social.common.utils.GlideUtil;
import social.common.utils.ViewClickUtil;

public class VoiceCallActivity extends BaseMVPActivity<VoiceCallPresenter> implements VoiceCallContract.View {
    @BindView(R.id.avatar_bg_iv)
    ImageView ivAvatarBg;
    @BindView(R.id.head_img)
    ImageView imgHead;
    @BindView(R.id.nick_name_tv)
    TextView tvNickName;
    @BindView(R.id.tips_tv)
    TextView tvTips;
    @BindView(R.id.dot_text_tv)
    TextView tvDot;
    @BindView(R.id.calling_tv)
    TextView tvCalling;
    private ValueAnimator valueAnimator;
    private static final String CALL_INFO = "callInfo";
    private static final String TARGET_ID = "targetId";
    private VideoCallBean callInfo;
    private String targetId;
    private String userId;
    private String userType;
    /**
     * In milliseconds: 60 * 1000 = 60000, one minute.
     */
    private static final int TIME_OUT = 60 * 1000; // 呼叫等待最长时间
    /**
     * Bound to the main looper so the timeout runnable calls finish on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void startVoiceCallActivity(Context context, VideoCallBean callInfo, String targetId) {
        // targetId must be a decimal integer string, otherwise parseInt throws before the screen
        // is started.
        UserInfoUtils.setRechargeType(Integer.parseInt(targetId), 2);
        Intent intent = new Intent(context, VoiceCallActivity.class);
        intent.putExtra(CALL_INFO, callInfo);
        intent.putExtra(TARGET_ID, targetId);
        context.startActivity(intent);
    }

    @Override
    public void layoutBefore() {
        super.layoutBefore();
        // Keeps the display awake for the whole wait.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallRingtoneUtils.getInstance().playCallRingtone();
        // If nothing else closes the screen within TIME_OUT, this restores the ring flag and
        // finishes; onDestroy removes the runnable so it cannot fire later.
        mHandler.postDelayed(() -> { MyApplication.getApplication().setRingAndShock(true); finish(); }, TIME_OUT);
    }

    @Override
    protected VoiceCallPresenter createPresenter() {
        return new VoiceCallPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voice_call;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // Ring and vibration flag is off while this screen is up. Closing without a call turns it back on.
        MyApplication.getApplication().setRingAndShock(false);
        // callInfo comes from the intent and must be non-null here, or every line below throws.
        GlideUtil.display(imgHead, callInfo.getPhoto());
        GlideUtil.displayWithBlur(ivAvatarBg, callInfo.getPhoto(), 25, 25);
        tvNickName.setText(callInfo.getNickname());
        String tips = callInfo.getTips();
        if (!TextUtils.isEmpty(tips)) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(tips);
        }

        // A getFreeCall value of 1 selects the trial wording; any other value selects the normal
        // one.
        String callTips = callInfo.getFreeCall() == 1 ? getString(R.string.video_call_model_trial) :
                getString(R.string.video_call_model_normal);
        // A userType of "2" picks the alternate price string; either string takes the price from
        // callInfo as its format argument and is appended after the mode text.
        int price = "2".equals(userType) ? R.string.str_pay_call_price_girl : R.string.str_pay_call_price;
        tvCalling.setText(callTips + getString(price, callInfo.getPrice()));
        initValueAnimate();
    }

    @OnClick(R.id.cancel_call_tv)
    public void cancelCall() {
        // Taps within 2000 ms of the previous one are ignored, so a burst of taps sends one cancel
        // request.
        if (ViewClickUtil.isNonFastClick(2000L)) {
            cancelLiveCall();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same throttled cancel, so leaving by back also sends the cancel
        // request instead of only closing the screen.
        cancelCall();
    }

    private void cancelLiveCall() {
        MyApplication.getApplication().setRingAndShock(true);
        // The screen closes when the hang-up sound finishes, while the cancel request below is
        // sent in the meantime.
        CallRingtoneUtils.getInstance().playHangUp(mediaPlayer -> finish());
        // With userType "2" only the target is sent; otherwise the stored userId goes along with
        // it.
        if ("2".equals(userType)) {
            presenter.cancelVoiceCallByAnchor(targetId, this);
        } else {
            presenter.cancelVoiceCallByUser(userId, targetId, this);
        }
    }

    @Subscribe
    public void onReceiveRoomClosedEvent(RoomClosedBean event) {
        MyApplication.getApplication().setRingAndShock(true);
        finish();
    }

    @Subscribe
    public void callRequestRefused(CallReqeustCancelBean event) {
        MyApplication.getApplication().setRingAndShock(true);
        finish();
    }

    /**
     * Runs on the main thread. It confirms the room with the presenter first, then either closes
     * (when answered from the background) or asks for audio permission before opening the chat.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void receiveJoinRoom(JoinRoomBean event) {
        //接收到进入房间的信息-语音聊天
        presenter.confirmVoiceIM(event.getRoomId());
        //点击后台通话-接听按钮进入通话，直接结束当前页面
        if (ConfigPreferenceUtil.getInstance(getContext()).getBoolean("IS_BACKGROUND_CALL_ANSWER", false)) {
            // Clears the one-shot flag so the next join event takes the normal path.
            ConfigPreferenceUtil.getInstance(getContext()).putBoolean("IS_BACKGROUND_CALL_ANSWER", false);
            finish();
            EventBus.getDefault().removeStickyEvent(event);
            return;
        }
        PermissionUtils permissionUtils = new PermissionUtils(this);
        // On denial only a toast shows, and this screen stays open and keeps waiting.
        permissionUtils.applyAudioPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                // The room id from the event and the caller details from callInfo go to the chat
                // screen; getPrice must return an integer string for parseInt.
                VoiceChatActivity.startVoiceChat(VoiceCallActivity.this, event.getRoomId(),
                        targetId, callInfo.getNickname(), callInfo.getPhoto(), callInfo.getScreenshotInterval(),
                        callInfo.getFreeCall(), 0, Integer.parseInt(callInfo.getPrice()));
                EventBus.getDefault().removeStickyEvent(event);
                finish();
            }

            @Override
            public void fail(boolean isDeny) {
                ToastUtils.showToast("获取权限失败");
            }
        });
        // Runs right after the permission request; if the event was posted sticky, this stops it
        // being delivered again to subscribers registered later.
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    protected void getBundleData() {
        super.getBundleData();
        callInfo = (VideoCallBean) getIntent().getSerializableExtra(CALL_INFO);
        targetId = getIntent().getStringExtra(TARGET_ID);
        // Both default to an empty string, which does not match "2" and so leads to the user-side
        // cancel.
        userId = UserPreferenceUtil.getString("userId", "");
        userType = UserPreferenceUtil.getString("user_type", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending timeout keeps it from calling finish and changing the ring flag
        // after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        CallRingtoneUtils.getInstance().releaseMediaPlayer();
    }

    private void initValueAnimate() {
        // Built only once, so a second call restarts the existing animator without adding another
        // listener.
        if (valueAnimator == null) {
            final String[] dotText = new String[]{".", "..", "..."};
            // Counts from 0 to 3 over 1.5 seconds and repeats without end.
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1500);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(animation -> {
                int val = (int) animation.getAnimatedValue();
                // Taking val modulo 3 maps 0, 1 and 2 to one, two and three dots, and maps the end
                // value 3 back to one dot.
                tvDot.setText(dotText[val % dotText.length]);
            });
        }

        valueAnimator.start();
    }
}
