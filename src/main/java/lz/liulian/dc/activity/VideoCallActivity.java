/*
 * Shows the outgoing video call screen: the caller's avatar, nickname, call mode and price, with
 * animated dots while the ringtone plays. startVideoCallActivity puts the call info and target id
 * into the intent. getBundleData reads them back along with the stored user id and type, and
 * initView renders them, so initView depends on getBundleData having run first. The call ends on a
 * one-minute timeout, on the cancel button or back key, or on room-closed and refused events. A
 * JoinRoomBean event instead acknowledges the room and, once camera and microphone permission is
 * granted, opens VideoChatActivity.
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
import lz.liulian.dc.contract.VideoCallContract;
import lz.liulian.dc.presenter.VideoCallPresenter;
import lz.liulian.dc.util.CallRingtoneUtils;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import social.common.utils.GlideUtil;
import social.common.utils.ViewClickUtil;

/**
 * description: 发起聊天的界面
 */
public class VideoCallActivity extends BaseMVPActivity<VideoCallPresenter> implements VideoCallContract.View {

    /**
     * Intent extra keys written by startVideoCallActivity and read back in getBundleData, so both
     * sides always agree on the key.
     */
    private static final String CALL_INFO ="callInfo" ;
    private static final String TARGET_ID ="targetId" ;
    /**
     * 60 * 1000 = 60000 ms, so an unanswered outgoing call closes itself after one minute.
     */
    private static final int TIME_OUT=60 * 1000 ;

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
    /**
     * Set in getBundleData and read by initView and the join-room handler, both of which
     * dereference it without a null check.
     */
    private VideoCallBean callInfo ;
    private ValueAnimator valueAnimator;
    private String targetId,userId,userType;
    /**
     * Bound to the main looper so the timeout runnable runs on the UI thread, where finish() is
     * called.
     */
    private final Handler mHandler=new Handler(Looper.getMainLooper());


    @Override
    public void layoutBefore() {
        super.layoutBefore();
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallRingtoneUtils.getInstance().playCallRingtone();
        // Timeout path: turns background ring and vibration back on and closes the screen;
        // onDestroy removes this callback so it cannot fire after the activity is gone.
        mHandler.postDelayed(() -> { MyApplication.getApplication().setRingAndShock(true); finish(); }, TIME_OUT);
    }

    @Override
    protected VideoCallPresenter createPresenter() {
        return new VideoCallPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_call;
    }

    @Override
    public void initView() {
        // Background ring and vibration alerts stay off while this screen is shown; the timeout,
        // cancel, room-closed and refused paths in this class turn them back on.
        MyApplication.getApplication().setRingAndShock(false);
        GlideUtil.display(imgHead,callInfo.getPhoto());
        GlideUtil.displayWithBlur(ivAvatarBg,callInfo.getPhoto(),25,25);
        tvNickName.setText(callInfo.getNickname());
        String tips=callInfo.getTips();
        if(!TextUtils.isEmpty(tips))
        {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(tips);
        }
        // A freeCall of 1 selects the trial text and any other value the normal text; the price is
        // then formatted into a resource chosen by user_type, where "2" picks the girl variant.
        String callModel=callInfo.getFreeCall()==1?getString(R.string.video_call_model_trial):getString(R.string.video_call_model_normal);
        int pointId="2".equals(userType)?R.string.str_pay_call_price_girl:R.string.str_pay_call_price;
        tvCalling.setText(callModel+getString(pointId,callInfo.getPrice()));
        initValueAnimate();
    }

    /**
     * Restores alerts and plays the hang-up sound, but the screen finishes only when that sound's
     * completion callback fires, while the cancel request goes to the presenter at once; user_type
     * "2" sends only the target id, other types also send their own user id.
     */
    private void cancelLiveCall() {
        MyApplication.getApplication().setRingAndShock(true);
        CallRingtoneUtils.getInstance().playHangUp(player -> finish());
        if("2".equals(userType))
            presenter.cancelVideoCallByAnchor(targetId,this);
        else
            presenter.cancelVideoCallByUser(userId,targetId,this);
    }

    /**
     * Builds the animator once and reuses it on later calls. Values run from 0 to 3 over 1500 ms
     * and repeat forever; i % 3 folds the end value 3 back to index 0, so the text cycles ".",
     * "..", "...".
     */
    private void initValueAnimate() {
        if(valueAnimator==null)
        {
            final String[] dotText = {".", "..", "..."};
            valueAnimator = ValueAnimator.ofInt(0, dotText.length).setDuration(1500L);
            valueAnimator.setRepeatCount(-1);
            valueAnimator.addUpdateListener(animation -> {
                int i=(int) animation.getAnimatedValue();
                tvDot.setText(dotText[i % dotText.length]);
            });
        }
        valueAnimator.start();
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        callInfo= (VideoCallBean) getIntent().getSerializableExtra(CALL_INFO);
        targetId=getIntent().getStringExtra(TARGET_ID);
        // Empty-string defaults mean a missing stored user type falls through to the non-"2"
        // branches.
        userId= UserPreferenceUtil.getString("userId","");
        userType=UserPreferenceUtil.getString("user_type","");
    }

    @OnClick(R.id.cancel_call_tv)
    public void cancelCall() {
        // Clicks within 2000 ms of the last accepted one are ignored, so repeated taps or back
        // presses send a single cancel request.
        if (ViewClickUtil.isNonFastClick(2000L))
        {
            cancelLiveCall();
        }
    }

    /**
     * Either event means the call cannot go ahead, so alerts are restored and the screen closes
     * without a presenter call.
     */
    @Subscribe
    public void onReceiveRoomClosedEvent(RoomClosedBean eRoomClosed){
        MyApplication.getApplication().setRingAndShock(true);
        finish();
    }

    @Subscribe
    public void callRequestRefused(CallReqeustCancelBean bean){
        MyApplication.getApplication().setRingAndShock(true);
        finish();
    }

    @Subscribe(sticky = false,threadMode = ThreadMode.MAIN)
    public void receiveJoinRoom(JoinRoomBean event){
        // Acknowledged first, so the server is notified even when the screen closes through the
        // background-answer branch below.
        presenter.confirmIM(event.getRoomId());//通知服务端IM已收到
        //从后台接听时清除标记位并直接关闭当前页面
        if(ConfigPreferenceUtil.getInstance(getContext()).getBoolean("IS_BACKGROUND_CALL_ANSWER",false)){
            // Clearing the flag before returning makes it apply to one join event only.
            ConfigPreferenceUtil.getInstance(getContext()).putBoolean("IS_BACKGROUND_CALL_ANSWER",false);
            finish();
            // Removing the event stops EventBus from handing it to a later sticky subscriber; the
            // same removal runs after the permission request below.
            EventBus.getDefault().removeStickyEvent(event);
            return;
        }

        PermissionUtils permissionUtils=new PermissionUtils(this);
        permissionUtils.applyVideoPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                // The 0 fills the argument slot where the receive screen passes matchCall;
                // Integer.parseInt requires getPrice to hold a decimal integer string.
                VideoChatActivity.startVideoChat(VideoCallActivity.this,event.getRoomId(),targetId,callInfo.getNickname(),callInfo.getPhoto(),callInfo.getScreenshotInterval(),callInfo.getScreenshotMaxTime(),callInfo.getFreeCall(),0,Integer.parseInt(callInfo.getPrice()));
                finish();
            }

            @Override
            public void fail(boolean neverAskAgain) {
                //被拒绝了，弹框告知如何开启
                ConfirmDialog confirmDialog=new ConfirmDialog(VideoCallActivity.this,"视频通话需使用摄像头、麦克风，请先打开相关权限",true);
                confirmDialog.setOkText("开启");
                confirmDialog.setOnOkClickListener(view -> {
                    // Ok button hands off to permissionUtils.setPermission(null) and then
                    // dismisses the dialog.
                    permissionUtils.setPermission(null);
                    confirmDialog.dismiss();
                });
                confirmDialog.show();
            }
        });
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable, including the timeout.
        mHandler.removeCallbacksAndMessages(null);
        if(valueAnimator!=null){
            valueAnimator.cancel();
        }
        CallRingtoneUtils.getInstance().releaseMediaPlayer();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back is treated as a cancel, with the same 2000 ms click guard, so leaving the screen
        // always goes through cancelLiveCall.
        cancelCall();
    }

    public static void startVideoCallActivity(Context context, VideoCallBean callInfo,String targetId)
    {
        // targetId must be a decimal integer string because it is parsed here; this side records
        // recharge type 2 for the target, where the receive screen records 3 for the sender.
        UserInfoUtils.setRechargeType(Integer.parseInt(targetId),2);
        Intent intent=new Intent(context,VideoCallActivity.class);
        intent.putExtra(CALL_INFO,callInfo);
        intent.putExtra(TARGET_ID,targetId);
        context.startActivity(intent);
    }
}
