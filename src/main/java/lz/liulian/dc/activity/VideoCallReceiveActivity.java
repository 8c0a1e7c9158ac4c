/*
 * Shows the incoming video call screen and lets the callee answer or refuse.
 * startVideoReceiveActivity passes the request bean, and getBundleData reads it along with the
 * stored user id and type. initView plays the ringtone and renders the caller, mode and price.
 * Agreeing asks for camera and microphone permission and then calls the presenter, whose
 * agreeVideoCallSuccess callback opens VideoChatActivity. Refusing goes to the presenter, which
 * answers through refuseVideoCallSuccess, or, for imType "28", to closeSimulateCall. A one-minute
 * timeout and the cancel and room-closed events also close the screen.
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
import lz.liulian.dc.contract.VideoCallReceiveContract;
import lz.liulian.dc.presenter.VideoCallReceivePresenter;
import lz.liulian.dc.util.CallRingtoneUtils;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.SystemUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

import org.greenrobot.eventbus.Subscribe;

import social.common.utils.GlideUtil;
import social.common.utils.ViewClickUtil;

public class VideoCallReceiveActivity extends BaseMVPActivity<VideoCallReceivePresenter> implements VideoCallReceiveContract.View {

    /**
     * Extra key shared by startVideoReceiveActivity and getBundleData.
     */
    public static final String DATA ="data" ;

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
    private VideoCallReqeustBean callInfo ;
    private ValueAnimator valueAnimator;
    private final Handler mHandler=new Handler(Looper.getMainLooper());
    /**
     * 60000 ms, so an unanswered incoming call closes itself after one minute.
     */
    private static final int TIME_OUT=60 * 1000 ;
    private String mUserId;
    private String userType;
    /**
     * Created in initView and used by agreeCallRequest, so agree clicks rely on initView having
     * run.
     */
    private PermissionUtils permissionUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.wakeUpAndUnlock(this);
        // Timeout path: restores alerts and finishes; onDestroy removes it so it cannot fire
        // later.
        mHandler.postDelayed(() -> { MyApplication.getApplication().setRingAndShock(true); finish(); }, TIME_OUT);
    }

    @Override
    protected VideoCallReceivePresenter createPresenter() {
        return new VideoCallReceivePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_receive;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // callInfo is dereferenced without null checks in initView and in the agree and refuse
        // handlers.
        callInfo=(VideoCallReqeustBean)getIntent().getSerializableExtra(DATA);
        userType= UserPreferenceUtil.getString("user_type","");
        mUserId= UserPreferenceUtil.getString("userId","");
    }

    /**
     * Same single-build animator as the outgoing screen: values 0 to 3, and i % 3 maps 3 back to
     * ".".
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
    protected void initView() {
        //关闭后台消息提醒
        MyApplication.getApplication().setRingAndShock(false);
        permissionUtils=new PermissionUtils(this);
        // Unlike the outgoing screen, the ringtone starts here rather than in onCreate; onDestroy
        // releases the player.
        CallRingtoneUtils.getInstance().playCallRingtone();
        GlideUtil.display(imgHead,callInfo.getPhoto());
        GlideUtil.displayWithBlur(ivAvatarBg,callInfo.getPhoto(),25,25);
        String callModel;
        // Match takes precedence: matchCall 1 with freeCall 1 shows the match text, and freeCall 1
        // selects trial only when matchCall is not 1.
        if(callInfo.getMatchCall()==1)
            callModel=getString(R.string.video_call_model_match);
        else if(callInfo.getFreeCall()==1)
            callModel=getString(R.string.video_call_model_trial);
        else
            callModel=getString(R.string.video_call_model_normal);
        // user_type "2" picks the girl price string, as on the outgoing screen.
        int pointId="2".equals(userType)?R.string.str_pay_call_price_girl:R.string.str_pay_call_price;
        tvNickName.setText(callInfo.getNickname());
        tvCalling.setText(callModel+getString(pointId,callInfo.getPrice()));
        initValueAnimate();
    }

    @OnClick(R.id.refuse_tv)
    public void refuseCallRequest() {
        //打开后台消息提醒
        MyApplication.getApplication().setRingAndShock(true);
        // An imType of "28" skips both the 2000 ms click guard and the presenter refuse calls.
        if("28".equals(callInfo.getImType()))
        {
            closeSimulateCall();
        }
        else if(ViewClickUtil.isNonFastClick(2000L))
        {
            // user_type "2" sends its own id along with the sender id, while other types send only
            // the sender id.
            if("2".equals(userType))
            {
                presenter.refuseVideoCallByAnchor(mUserId,String.valueOf(callInfo.getSender()));
            }
            else
            {
                presenter.refuseVideoCallByUser(String.valueOf(callInfo.getSender()));
            }
        }
    }

    private void closeSimulateCall() {
        // Repeats the "28" check, so the method does nothing when called for any other request.
        if(callInfo!=null&&"28".equals(callInfo.getImType()))
        {
            presenter.closeSimulateCall(String.valueOf(callInfo.getSender()));
        }
    }

    @OnClick(R.id.agree_tv)
    public void agreeCallRequest() {
        //谁发起
        UserInfoUtils.setRechargeType(callInfo.getSender(),3);
        //申请权限
        permissionUtils.applyVideoPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                // The 2000 ms guard sits inside the success callback, so it applies only after
                // permission is granted.
                if (ViewClickUtil.isNonFastClick(2000L))
                {
                    //女主播同意
                    if("2".equals(userType))
                    {
                        presenter.agreeVideoCallByAnchor(mUserId,String.valueOf(callInfo.getSender()));
                    }
                    else
                    {
                        presenter.agreeVideoCallByUser(String.valueOf(callInfo.getSender()));
                    }
                }
            }

            @Override
            public void fail(boolean neverAskAgain) {

            }
        });
    }

    @Override
    public void refuseVideoCallSuccess() {
        finish();
    }

    @Override
    public void agreeVideoCallSuccess(VideoCallAgreeBean data) {
        // data.getData() becomes the room id and matchCall is passed on; Integer.parseInt requires
        // getPrice to hold a decimal integer string.
        VideoChatActivity.startVideoChat(this,data.getData(),String.valueOf(callInfo.getSender()),callInfo.getNickname(),callInfo.getPhoto(),callInfo.getScreenshotInterval(),callInfo.getScreenshotMaxTime(),callInfo.getFreeCall(),callInfo.getMatchCall(),Integer.parseInt(callInfo.getPrice()));
        CallRingtoneUtils.getInstance().playTurnOn();
        finish();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public static void startVideoReceiveActivity(Context context,VideoCallReqeustBean callInfo)
    {
        Intent intent=new Intent(context,VideoCallReceiveActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DATA,callInfo);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        //返回键视为拒绝来电
        refuseCallRequest();
    }

    @Subscribe
    public void callCancelEvent(CallReqeustCancelBean bean){
        MyApplication.getApplication().setRingAndShock(true);
        finish();
    }

    @Subscribe
    public void roomClose(RoomClosedBean bean){
        MyApplication.getApplication().setRingAndShock(true);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallRingtoneUtils.getInstance().releaseMediaPlayer();
        // A null token removes every pending callback, including the timeout.
        mHandler.removeCallbacksAndMessages(null);
        if(valueAnimator!=null){
            valueAnimator.cancel();
        }
    }
}
