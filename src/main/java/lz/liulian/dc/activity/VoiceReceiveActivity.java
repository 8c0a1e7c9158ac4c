/*
 * Shows an incoming voice-call screen built from a serialized call request passed in the intent,
 * ringing and animating dots until the call is answered, refused or ends. getBundleData reads the
 * request and the stored user type and id, and initView fills in the avatar, blurred background,
 * nickname and a mode-plus-price line. Refuse and agree taps go to the presenter, using the anchor
 * variants when the user type is "2". The presenter answers through refuseVoiceCallSuccess or
 * agreeVoiceCallSuccess. The screen also closes after a 60-second timer or on cancel and
 * room-closed events, and onDestroy stops the ringtone, timer and animation.
 */
package lz.liulian.dc.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.CallReqeustCancelBean;
import com.bean.RoomClosedBean;
import com.bean.VideoCallAgreeBean;
import com.bean.VideoCallReqeustBean;

import lz.liulian.dc.R;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.VoiceCallReceiveContract;
import lz.liulian.dc.presenter.VoiceCallReceivePresenter;
import lz.liulian.dc.util.CallRingtoneUtils;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.SystemUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

import org.greenrobot.eventbus.Subscribe;

import social.common.utils.GlideUtil;
import social.common.utils.ViewClickUtil;

/**
 * Description: 语音接受界面
 */
public class VoiceReceiveActivity extends BaseMVPActivity<VoiceCallReceivePresenter> implements VoiceCallReceiveContract.View {

    /**
     * Intent extra key under which startVoiceReceiveActivity stores the call request and
     * getBundleData reads it back.
     */
    public static final String DATA      = "data";
    /******通话超时********/
    private static final int    TIME_OUT = 60 * 1000;
    /**
     * Bound to the main looper so the timeout lambda can call finish() directly. Its pending
     * callbacks are cleared in onDestroy.
     */
    private final        Handler mHandler = new Handler(Looper.getMainLooper());
    @BindView(R.id.avatar_bg_iv)
    ImageView        ivAvatarBg;
    @BindView(R.id.head_img)
    ImageView        imgHead;
    @BindView(R.id.nick_name_tv)
    TextView         tvNickName;
    @BindView(R.id.tips_tv)
    TextView         tvTips;
    @BindView(R.id.dot_text_tv)
    TextView         tvDot;
    @BindView(R.id.calling_tv)
    TextView         tvCalling;
    private VideoCallReqeustBean callInfo;
    private String               userType;
    private String               mUserId;
    private PermissionUtils      permissionUtils;
    private ValueAnimator        valueAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the timeout is posted, so the 60-second countdown starts once the screen has
        // been created.
        SystemUtils.wakeUpAndUnlock(this);

        //一段时间以后挂断电话
        mHandler.postDelayed(() -> { MyApplication.getApplication().setRingAndShock(true); finish(); }, TIME_OUT);
    }

    @Override
    protected VoiceCallReceivePresenter createPresenter() {
        return new VoiceCallReceivePresenter();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voice_receive;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // initView dereferences callInfo without a null check, so it relies on this extra having
        // been set here first.
        callInfo = (VideoCallReqeustBean) getIntent().getSerializableExtra(DATA);
        userType = UserPreferenceUtil.getString("user_type", "");
        mUserId = UserPreferenceUtil.getString("userId", "");
    }

    private void initValueAnimate() {
        // The animator is built only once, so a repeated call just restarts it rather than
        // stacking listeners.
        if (valueAnimator == null) {
            final String[] dotArr = {".", "..", "..."};
            // Values run 0..3 over 1.5 s and repeat forever. The modulo maps 3 back to index 0, so
            // the text cycles ".", "..", "..." and starts over.
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1500);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(animation -> {
                int currentIndex = (int) animation.getAnimatedValue();
                tvDot.setText(dotArr[currentIndex % dotArr.length]);
            });
        }
        valueAnimator.start();
    }

    @Override
    protected void initView() {
        // Set to false while this screen is ringing. The timeout, a refuse tap and the cancel and
        // room-closed events set it back to true.
        MyApplication.getApplication().setRingAndShock(false);
        permissionUtils = new PermissionUtils(this);
        //播放来电铃声
        CallRingtoneUtils.getInstance().playCallRingtone();

        GlideUtil.display(imgHead, callInfo.getPhoto());

        GlideUtil.displayWithBlur(ivAvatarBg, callInfo.getPhoto(), 25, 25);

        String tips;
        int strId;
        if (callInfo.getMatchCall() == 1) {
            tips = getString(R.string.video_call_model_match);
        } else {
            tips = callInfo.getFreeCall() == 1 ? getString(R.string.video_call_model_trial) : getString(R.string.video_call_model_normal);
        }
        // User type "2" picks the anchor wording for the price string. Every other value,
        // including the empty default, gets the regular wording.
        if ("2".equals(userType)) {
            strId = R.string.str_pay_call_price_girl;
        } else {
            strId = R.string.str_pay_call_price;
        }
        tvNickName.setText(callInfo.getNickname());
        tvCalling.setText(tips + getString(strId, callInfo.getPrice()));

        /*****呼叫中动画 *******/

        initValueAnimate();
    }

    @OnClick(R.id.refuse_tv)
    public void refuseCallRequest() {
        MyApplication.getApplication().setRingAndShock(true);
        // The flag above is restored even when this check suppresses a repeated tap within 2000
        // ms.
        if (ViewClickUtil.isNonFastClick(2000)) {
            if ("2".equals(userType)) {
                //拒绝语音通话 -- 主播端
                presenter.refuseVoiceCallByAnchor(mUserId, String.valueOf(callInfo.getSender()));
            } else {
                presenter.refuseVoiceCallByUser(String.valueOf(callInfo.getSender()));
            }
        }
    }

    @OnClick(R.id.agree_tv)
    public void agreeCallRequest() {
        // Recorded before the permission request, so it is set even if audio permission is then
        // denied.
        UserInfoUtils.setRechargeType(callInfo.getSender(), 3);
        permissionUtils.applyAudioPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                if (ViewClickUtil.isNonFastClick(2000)) {
                    if ("2".equals(userType)) {
                        //同意语音通话 -- 主播端
                        presenter.agreeVoiceCallByAnchor(mUserId, String.valueOf(callInfo.getSender()));
                    } else {
                        //同意语音通话 -- 用户端
                        presenter.agreeVoiceCallByUser(String.valueOf(callInfo.getSender()));
                    }
                }
            }

            // Denial does nothing, so the screen keeps ringing until refuse, timeout or a cancel
            // event.
            @Override
            public void fail(boolean hasPermission) {
            }
        });
    }

    public static void startVoiceReceiveActivity(Context context, VideoCallReqeustBean data) {
        Intent intent = new Intent(context, VoiceReceiveActivity.class);
        // Needed because a non-Activity context may start this screen, and Android then requires a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    @Override
    public void refuseVoiceCallSuccess() {
        finish();
    }

    @Override
    public void agreeVoiceCallSuccess(VideoCallAgreeBean videoCallAgreeBean) {
        // The value returned by the agree response is passed on as the first argument to the chat
        // screen.
        int data = videoCallAgreeBean.getData();

        VoiceChatActivity.startVoiceChat(this, data,
                String.valueOf(callInfo.getSender()),
                callInfo.getNickname(),
                callInfo.getPhoto(),
                callInfo.getScreenshotInterval(),
                callInfo.getFreeCall(),
                callInfo.getMatchCall(),
                Integer.parseInt(callInfo.getPrice()));
        CallRingtoneUtils.getInstance().playTurnOn();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the refuse flow, so the screen only closes once the presenter reports
        // the refusal.
        refuseCallRequest();
    }

    /**
     * Delivered by the event bus, because isRegisterEventBus returns true.
     */
    @Subscribe
    public void callCancelEvent(CallReqeustCancelBean cancelBean) {
        MyApplication.getApplication().setRingAndShock(true);
        finish();
    }

    @Subscribe
    public void roomClose(RoomClosedBean roomClosedBean) {
        MyApplication.getApplication().setRingAndShock(true);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallRingtoneUtils.getInstance().releaseMediaPlayer();
        // Passing null removes every pending callback, including the timeout, so it cannot fire
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }
}
