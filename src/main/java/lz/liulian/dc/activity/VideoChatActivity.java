/*
 * Runs a one-to-one video call screen. It reads the call parameters from the launching intent,
 * joins a TRTC room with the local camera and microphone, and reacts to the SDK listener callbacks
 * to show the remote stream, start the call clock or end the call. A one-second Timer, started by
 * the first remote video frame, drives the duration label, auto-hiding of the controls, periodic
 * snapshots that are uploaded to OSS and reported to the presenter, and periodic online checks.
 * EventBus subscribers and presenter callbacks keep the gift dialog's coin balance, the chat
 * message list and the recharge flow up to date. finish() stops the timer, leaves the room and
 * removes the listener before the activity ends.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bean.AccountInfoBean;
import com.bean.ChargeItemBean;
import com.bean.CoinLackBean;
import com.bean.GiftBean;
import com.bean.GiftSendEvent;
import com.bean.GiftSendResultBean;
import com.bean.RoomClosedBean;
import com.bean.TagBean;
import com.bean.VideoCallDeductionBean;
import com.bean.VideoCheckFaceBean;
import com.bean.WeChatH5Bean;
import com.bean.WeChatH5PayResultBean;
import com.bean.WeChatPayResultBean;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.fenlavel.dynamic.view.AlertDialog;
import com.event.CallWarningEvent;
import com.event.HangUpEvent;
import com.event.PaySuccessEvent;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.LiveMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.umeng.analytics.MobclickAgent;
import com.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.LiveMessageAdapter;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.ChargeContract;
import lz.liulian.dc.contract.VideoChatContract;
import lz.liulian.dc.oss.Callback;
import lz.liulian.dc.presenter.ChargePresenter;
import lz.liulian.dc.presenter.VideoChatPresenter;
import lz.liulian.dc.util.AliOssUtil;
import lz.liulian.dc.util.CallRingtoneUtils;
import lz.liulian.dc.util.LogUtil;
import lz.liulian.dc.util.PayUtils;
import lz.liulian.dc.util.TimeUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.util.VerticalItemDecoration;
import lz.liulian.dc.util.trtc.TRTCListener;
import lz.liulian.dc.util.trtc.TRTCVideoLayout;
import lz.liulian.dc.view.CallWarningDialog;
import lz.liulian.dc.view.ConfirmDialog;
import lz.liulian.dc.view.GiftsDialog;
import lz.liulian.dc.view.HangUpDialog;
import lz.liulian.dc.view.RechargeDialog;
import lz.liulian.dc.view.ShowGiftDialog;
import lz.liulian.dc.webview.WebViewH5PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import social.common.utils.ViewClickUtil;

/**
 * Serves as the view for two presenters. The base-class presenter handles room, gift and
 * verification requests. A separately created ChargePresenter handles recharge; it is attached in
 * initView and detached in finish.
 */
public class VideoChatActivity extends BaseMVPActivity<VideoChatPresenter> implements VideoChatContract.View, ChargeContract.View {

    /**
     * Intent extra keys; startVideoChat writes them and getBundleData reads them back.
     */
    public static final String ROOM_ID = "roomId";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_NICKNAME = "targetNickName";
    public static final String TARGET_AVATAR = "targetAvatar";
    public static final String SCREENSHOT_INTERVAL = "screenshotInterval";
    public static final String SCREENSHOT_MAX_TIME = "screenshotMaxTime";
    public static final String IS_FREE_CALL = "IS_FREE_CALL";
    public static final String IS_MATCH_CALL = "IS_MATCH_CALL";
    public static final String VIDEO_PRICE = "VIDEO_PRICE";
    /**
     * Public static flag, set to true in initData and cleared in onDestroy, so it is shared by
     * every instance of this screen.
     */
    public static boolean isInCall = false;
    private static final String TAG = VideoChatActivity.class.getSimpleName();

    /**
     * The sdkAppId passed to TRTCParams is one of these two constants; enterRoom picks it from the
     * environment field.
     */
    private static final int PRODUCT_SDK_APP_ID = 0;
    private static final int DEV_SDK_APP_ID = 0;

    /**
     * A value of 1 marks a trial-voucher call: the trial tip is shown, and a non-anchor user
     * starts with the camera off and cannot turn it back on.
     */
    private int freeCall = 0;
    /**
     * Subtracted once from the cached coin balance in initGiftList, for non-anchor users only.
     */
    private int videoPrice = 0;
    /**
     * A value of 0 means snapshots never stop; otherwise openTimer skips snapshots once
     * mCallSeconds has reached this value.
     */
    private int screenshotMaxTime = 0;
    @BindView(R.id.remote_video)
    TRTCVideoLayout mRemoteVideoView;
    @BindView(R.id.local_video_preview)
    TRTCVideoLayout mLocalPreviewView;
    @BindView(R.id.nick_name_tv)
    TextView tvNickname;
    @BindView(R.id.switch_camera_iv)
    ImageView ivSwitchCamera;
    @BindView(R.id.camera_close_iv)
    ImageView tvCloseCamera;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.avatar_iv)
    ImageView ivTargetAvatar;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.cancel_call_tv)
    TextView tvCancelCall;
    @BindView(R.id.call_duration_tv)
    TextView tvCallDuration;
    @BindView(R.id.message_rv)
    RecyclerView rvMessage;
    @BindView(R.id.gift_send_iv)
    ImageView ivGiftSend;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.switch_microphone_iv)
    ImageView ivSwitchMicrophone;
    @BindView(R.id.tv_switch_microphone)
    TextView tvSwitchMicrophone;
    @BindView(R.id.tv_tiyan_tips)
    TextView tiyanTips;
    @BindView(R.id.chongzhiSvga)
    SVGAImageView chongzhiSvga;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    private TRTCCloud mTRTCCloud;

    /**
     * Starts as true because enterRoom opens the local preview. closeCamera flips it, and
     * enterRoom sets it to false for a free call by a non-anchor user.
     */
    private boolean isOpenLocalPreview = true;
    private boolean isFrontCamera = true;
    /**
     * True while the remote view sits in the small corner frame set up by initVideoLayout.
     * switchWindow flips it after swapping the two layouts.
     */
    private boolean isRemoteWindowSmall = true;
    private int roomId;
    private String targetId;
    private String targetNickname;
    private String targetAvatar;
    /**
     * Seconds between snapshots; getBundleData turns both a missing value and 0 into 10.
     */
    private int screenshotInterval;
    private AliOssUtil aliOssUtil;
    private String mUserId;
    private String userSig;
    /**
     * The value "2" selects the anchor branch everywhere in this class: closing the room, online
     * checks, camera rules and face tips.
     */
    private String mUserType;
    /**
     * Time of the last accepted close request. finishVideoCall compares against it to drop repeats
     * within 2000 ms, and it starts at 0 so the first request always passes.
     */
    private long closeCallTime = 0;

    private LiveMessageAdapter messageAdapter;
    /**
     * Set at the start of finish(), so a camera-off callback that arrives during teardown shows no
     * toast.
     */
    private boolean isFinish = false;
    private ConfirmDialog exitConfirmDialog;
    private ConfirmDialog coinLackDialog;
    private GiftsDialog giftsDialog;
    private GiftBean currentGift;
    /**
     * One-shot gates: each warning or hang-up dialog is shown at most once per activity instance.
     */
    private boolean showWarning = true;
    private boolean showHangUp = true;
    private AlertDialog mFaceCheckDialog;
    private ChatInfo chatInfo;

    private PayUtils payUtils;
    private ChargePresenter chargePresenter;
    /**
     * The item chosen for WeChat payment, stored before checkPayWay so getCheckPayWay can read its
     * id when the server answers.
     */
    private ChargeItemBean chargeItemBean;
    /**
     * 跳转到微信后获取的订单号
     */
    private String mOrderId;

    /**
     * 跳转到微信后是否查询支付结果
     */
    private boolean shouldCheckIfPaySuccess = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so this and
        // FLAG_SECURE run ahead of super.onCreate; keep-screen-on and fullscreen follow it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//防止截屏
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_chat;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isUnRegisterEventBus() {
        return false;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // Missing int extras fall back to the defaults given here, so a missing roomId becomes 0.
        roomId = getIntent().getIntExtra(ROOM_ID, 0);
        screenshotInterval = getIntent().getIntExtra(SCREENSHOT_INTERVAL, 10);
        screenshotMaxTime = getIntent().getIntExtra(SCREENSHOT_MAX_TIME, 0);
        freeCall = getIntent().getIntExtra(IS_FREE_CALL, 0);
        videoPrice = getIntent().getIntExtra(VIDEO_PRICE, 0);
        // An explicit 0 interval is also replaced with 10, because openTimer would otherwise fire
        // a snapshot on every tick.
        if (screenshotInterval == 0) {
            screenshotInterval = 10;
        }
        targetId = getIntent().getStringExtra(TARGET_ID);
        targetNickname = getIntent().getStringExtra(TARGET_NICKNAME);
        targetAvatar = getIntent().getStringExtra(TARGET_AVATAR);
        // User id, signature and type come from preferences and default to empty strings. userSig
        // is passed to TRTC as is, and mUserId must be numeric for hangUp to parse it.
        mUserId = UserPreferenceUtil.getString("userId", "");
        userSig = UserPreferenceUtil.getString("user_sig", "");
        mUserType = UserPreferenceUtil.getString("user_type", "");
    }

    @Override
    protected void initView() {
        // The charge presenter is attached before anything can trigger a recharge callback.
        chargePresenter = new ChargePresenter();
        chargePresenter.attachView(this);
        tvNickname.setText(targetNickname);
        mRemoteVideoView.setPhoto(targetAvatar);
        // 0 is View.VISIBLE, so the remote avatar placeholder shows until onUserVideoAvailable
        // reports video.
        mRemoteVideoView.updateNoVideoLayout(0);
        mLocalPreviewView.setPhoto(UserPreferenceUtil.getString("userAvatar", ""));
        // The message list and the video layout are prepared before enterRoom, which binds the
        // local preview to mLocalPreviewView's video view.
        initChatMessageRecyclerView();
        initVideoLayout();
        enterRoom();
    }

    @Override
    protected void initData() {
        super.initData();

        // chatInfo must exist before any gift is sent, because sendGiftSuccess builds the IM
        // message from it.
        initChatManager();
        setMsgGifts();
        isInCall = true;
        payUtils = new PayUtils(this);

        // aliOssUtil has to exist before openTimer's first eventSnapShot upload. eventOnline runs
        // one check right away, before the timer takes over the periodic checks.
        aliOssUtil = new AliOssUtil();
        eventOnline();
    }

    /**
     * 优先使用本地缓存的礼物列表，没有缓存时向后台请求
     */
    public void setMsgGifts() {
        String giftsJson = UserPreferenceUtil.getString("MsgGifts", "");
        if (!TextUtils.isEmpty(giftsJson)) {
            // The cached JSON list is parsed straight into the dialog. With no cache, the
            // presenter's answer comes back through showGiftList.
            List<GiftBean> giftList = GsonUtils.fromJson(giftsJson, new TypeToken<List<GiftBean>>() {}.getType());
            initGiftList(giftList);
        } else {
            presenter.getGiftList();
        }
    }

    @Override
    public void showGiftList(List<GiftBean> list) {
        initGiftList(list);
    }

    @Override
    public void closeRoomSuccess() {
        // Also reached from the sticky RoomClosedBean subscriber, so a room closed on either side
        // ends with the hang-up tone and finish().
        CallRingtoneUtils.getInstance().playHangUp();
        finish();
    }
    @Override
    protected VideoChatPresenter createPresenter() {
        return new VideoChatPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VideoChatActivity"); //手动统计页面
        //微信h5支付检查订单支付结果
        if (shouldCheckIfPaySuccess && !TextUtils.isEmpty(mOrderId)) {
            chargePresenter.getWeChatH5PayResult(mOrderId);
            shouldCheckIfPaySuccess = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VideoChatActivity");
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it only opens the exit confirmation.
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        // The dialog is built once and reused. Its OK button goes through finishVideoCall, and the
        // activity only finishes later, when closeRoomSuccess is called.
        if (exitConfirmDialog == null){
            exitConfirmDialog = new ConfirmDialog(this,"确定要退出房间吗？",true);
            exitConfirmDialog.setOkText("确定退出");
            exitConfirmDialog.setCancelText("稍后再说");
            exitConfirmDialog.setOnOkClickListener(view -> {
                exitConfirmDialog.dismiss();
                finishVideoCall();
            });
        }
        exitConfirmDialog.show();
    }

    private void finishVideoCall() {
        // 2000 毫秒内的重复点击，不响应
        long nowTime = System.currentTimeMillis();
        // Example: with accepted requests at 10000 ms and 11500 ms, the second is dropped because
        // 1500 is not greater than 2000; a request at 12100 ms would pass.
        if (nowTime - closeCallTime > 2000) {
            closeCallTime = nowTime;
            // Anchors and users close the room through different presenter calls.
            if ("2".equals(mUserType)) {
                presenter.closeLiveRoomByAnchor(roomId);
            } else {
                presenter.closeLiveRoomByUser(roomId);
            }
        }
    }

    @Override
    public void finish() {
        // isFinish is set first so callbacks arriving during teardown can see it. The timer is
        // cancelled before the room is left, so no further ticks reach TRTC, and the face-check
        // dialog is dismissed before the window goes away.
        isFinish = true;
        chargePresenter.detachView();
        closeTimer();
        exitRoom();
        dismissDialog();
        Log.e(TAG, "finish: 11111");
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Turns the app-wide ring and vibrate setting back on and marks that no call is in
        // progress.
        MyApplication.getApplication().setRingAndShock(true);
        isInCall = false;
        Log.e(TAG, "onDestroy: 11111" );
        super.onDestroy();
    }

    private void exitRoom() {
        mTRTCCloud.exitRoom();
        // Unregisters mTRTCListener from the TRTCListener singleton after leaving the room.
        TRTCListener.getInstance().removeTRTCCloudListener(mTRTCListener);
    }

    public static void startVideoChat(Context context, int roomId,
                                             String targetId, String targetNickName,
                                             String targetAvatar, int screenshotInterval,
                                             int screenshotMaxTime, int isFreeCall,int isMatchCall,int videoPrice) {
        Intent intent = new Intent(context, VideoChatActivity.class);
        // NEW_TASK lets this be started from a context that is not an activity, such as the
        // application or a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(TARGET_NICKNAME, targetNickName);
        intent.putExtra(TARGET_AVATAR, targetAvatar);
        intent.putExtra(SCREENSHOT_INTERVAL, screenshotInterval);
        intent.putExtra(SCREENSHOT_MAX_TIME, screenshotMaxTime);
        intent.putExtra(IS_FREE_CALL,isFreeCall);
        intent.putExtra(IS_MATCH_CALL,isMatchCall);
        intent.putExtra(VIDEO_PRICE,videoPrice);
        context.startActivity(intent);
    }

    @OnClick(R.id.camera_close_iv)
    public void closeCamera() {
        // When the camera is on, this stops the preview and shows the no-video placeholder (0 is
        // VISIBLE).
        if (isOpenLocalPreview) {
            tvCloseCamera.setImageResource(R.mipmap.icon_videopage_closecamera_sel);
            tvClose.setText("开启摄像头");
            mTRTCCloud.stopLocalPreview();
            isOpenLocalPreview = false;
            mLocalPreviewView.updateNoVideoLayout(0);
        } else {
            // A free call by a non-anchor user refuses to reopen the camera. It shows a toast
            // instead, keeps the placeholder and hides the trial tip.
            if (freeCall ==1&&!"2".equals(mUserType)){
                tiyanTips.setVisibility(View.GONE);
                ToastUtils.showMessage("使用体验券不可开启摄像头");
                mLocalPreviewView.updateNoVideoLayout(0);
            }else {
                tvCloseCamera.setImageResource(R.mipmap.icon_videopage_closecamera_nor);
                tvClose.setText("关闭摄像头");
                mTRTCCloud.startLocalPreview(isFrontCamera, mLocalPreviewView.getVideoView());
                mLocalPreviewView.updateNoVideoLayout(View.GONE);
                isOpenLocalPreview = true;
            }
        }
    }


    @OnClick(R.id.close_iv)
    public void closeRoom() {
        // Sends the close icon through the same confirmation dialog as the back key.
        this.onBackPressed();
    }

    @OnClick(R.id.switch_camera_iv)
    public void switchCamera() {
        // A fast-click guard keeps rapid taps from flipping the camera twice. isFrontCamera tracks
        // the facing so that closeCamera reopens the preview on the same side.
        if (ViewClickUtil.isNonFastClick()){
            mTRTCCloud.switchCamera();
            isFrontCamera = !isFrontCamera;
            if (isFrontCamera) {
                ivSwitchCamera.setImageResource(R.mipmap.icon_videopage_flipcamera_nor);
            } else {
                ivSwitchCamera.setImageResource(R.mipmap.icon_videopage_flipcamera_sel);
            }
        }

    }


    private void sendIMMessage(MessageInfo msgInfo, final String content) {
        C2CChatManagerKit.getInstance().sendMessage(msgInfo, false, new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
                // The callback can arrive after the screen is closing, so it checks state first
                // and posts the adapter update to the UI thread. content is local display text,
                // not the payload that was sent.
                if (!isFinishing() && messageAdapter != null &&rvMessage !=null) {
                    ThreadUtils.runOnUiThread(() -> {
                        LiveMessageBean liveMessage = new LiveMessageBean();
                        liveMessage.setSelfSend(true);
                        liveMessage.setContent(content);
                        messageAdapter.addData(liveMessage);
                        rvMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
                    });
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                //消息发送失败
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }


    private void switchWindow(int targetWindow) {
        // Every tap on either window resets the auto-hide countdown and toggles the controls:
        // visible controls are hidden, hidden ones are shown.
        mAutoHideSecond = 0;
        showCtrlView(bottomLayout.getVisibility() == View.VISIBLE);

        // targetWindow 0 is a tap on the local view and 1 a tap on the remote view. A swap happens
        // only when the small window is tapped, for example the remote view while
        // isRemoteWindowSmall is true.
        if (!((isRemoteWindowSmall && targetWindow == 1) || (!isRemoteWindowSmall && targetWindow == 0))) {
            // 不需要交换
            return;
        }
        boolean shouldBlock = false;
        // Swaps are limited to one per 2000 ms; a faster tap still toggles the controls above but
        // does not swap.
        if (ViewClickUtil.isNonFastClick(2000)){
            shouldBlock = false;
        }else {
            shouldBlock = true;
        }
        if (shouldBlock){
            return;
        }
        RelativeLayout.LayoutParams remoteParams = (RelativeLayout.LayoutParams) mRemoteVideoView.getLayoutParams();
        RelativeLayout.LayoutParams localParams = (RelativeLayout.LayoutParams) mLocalPreviewView.getLayoutParams();
        // The two views trade layout params, so each takes the other's size and position.
        mRemoteVideoView.setLayoutParams(localParams);
        mLocalPreviewView.setLayoutParams(remoteParams);
        // The view that becomes small is brought to the front last so it draws over the
        // full-screen one. Its mask is set to 0 (VISIBLE) and the large one's to 8 (GONE).
        if (isRemoteWindowSmall) {
            rootLayout.bringChildToFront(mRemoteVideoView);
            rootLayout.bringChildToFront(mLocalPreviewView);
            mLocalPreviewView.updateMaskLayout(0);
            mRemoteVideoView.updateMaskLayout(8);
        } else {
            rootLayout.bringChildToFront(mLocalPreviewView);
            rootLayout.bringChildToFront(mRemoteVideoView);
            mLocalPreviewView.updateMaskLayout(8);
            mRemoteVideoView.updateMaskLayout(0);
        }
        isRemoteWindowSmall = !isRemoteWindowSmall;
    }

//==============================================================================================================相关的事件

    @Subscribe
    public void callWarning(CallWarningEvent event) {
        if (showWarning) {
            showWarning = false;
            CallWarningDialog dialog = new CallWarningDialog(getContext());
            dialog.show();
        }
    }

    @Subscribe
    public void hangUp(HangUpEvent event) {
        if (showHangUp) {
            showHangUp = false;
            HangUpDialog dialog = new HangUpDialog(getContext());
            dialog.setMyClickListener(() -> {
                // Only the member named in the event as executor sends stopChatByPorno.
                // Integer.parseInt throws if mUserId is empty or not numeric.
                if (event.getExecuteMemberId() == Integer.parseInt(mUserId)) {
                    presenter.stopChatByPorno(roomId);
                }
            });
            dialog.show();
        }
    }
    private void initGiftList(List<GiftBean> giftList) {
        // A new dialog is built each time a gift list arrives, replacing any earlier one.
        giftsDialog = new GiftsDialog(this, giftList, false);
        int goldTicket = UserPreferenceUtil.getInt("coinAmount",0);
        // 主播隐藏金币
        if (!"2".equals(mUserType)) {
            giftsDialog.updateGoldNum(goldTicket-videoPrice);
            UserPreferenceUtil.putInt("coinAmount",goldTicket-videoPrice);
        }
        giftsDialog.setOnGiftClickListener(new GiftsDialog.OnGiftClickListener() {
            @Override
            public void sendGift(int position) {
                // currentGift is stored before the request because sendGiftSuccess reads its id,
                // name, effects and image path.
                currentGift = giftList.get(position);
                presenter.sendGift(mUserId, targetId, currentGift.getId(), roomId);
            }

            @Override
            public void onChargeTvClick() {
                Intent intent = new Intent(VideoChatActivity.this, MyWalletActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void sendGiftSuccess(GiftSendResultBean model) {
        // model.getData() is the remaining balance; it is written to preferences and shown in the
        // dialog.
        UserPreferenceUtil.putInt("coinAmount", model.getData());
        giftsDialog.updateGoldNum(model.getData());
        CustomMessageBean customMessage = MessageInfoUtil.getCustomMessageBean(chatInfo,
                mUserId, targetAvatar,UserPreferenceUtil.getString("nickName", ""),
                UserPreferenceUtil.getString("userAvatar", ""));

        // Each send carries a single gift ("1"). The gift data goes into a custom message
        // serialized to JSON, and the local bubble text comes from the live_gift_send_message
        // resource.
        CustomMessageBean.DataBean.GiftBean giftBean = new CustomMessageBean.DataBean.GiftBean();
        giftBean.id = String.valueOf(currentGift.getId());
        giftBean.name = currentGift.getName();
        giftBean.number = "1";
        giftBean.effects = currentGift.getEffects();
        giftBean.imagePath = currentGift.getImagePath();
        customMessage.data.msgType = "gift";
        customMessage.data.content = "[礼物]";
        customMessage.data.gift = giftBean;
        String mContent = GsonUtils.toJson(customMessage, CustomMessageBean.class);
        MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(mContent, UserPreferenceUtil.getString("nickName", ""), customMessage.data.content);
        sendIMMessage(msgInfo,getString(R.string.live_gift_send_message, "您", targetNickname, currentGift.getName()));
    }

    @Override
    public void onlineVerifyFail() {
        // Only a warning toast; the call and the timer keep running.
        ToastUtils.showToastLong("您当前网络不佳，可能会导致视频中断");
    }

    /**
     * 获取微信支付信息成功
     */
    @Override
    public void getWeixinPayInfoSuccess(WeChatPayResultBean weChatPayResultBean) {
        payUtils.weChatPay(weChatPayResultBean);
    }


    /**
     * 获取阿里支付（支付宝）信息返回
     */
    @Override
    public void getAliPayInfoSuccess(String orderInfo) {
        payUtils.aliPay(orderInfo);
    }

    @Override
    public void getOrderInfoFail(String s) {
        ToastUtils.showToast("获取订单信息失败!");
    }

    /**
     * 请求微信H5页面
     */
    @Override
    public void showWeChatH5Data(WeChatH5Bean weChatH5Bean) {
        String mWebUrl = weChatH5Bean.getMwebUrl();
        // Keeps the order number and arms the check that onResume runs once the H5 payment page
        // returns.
        mOrderId = weChatH5Bean.getOrderNo();
        shouldCheckIfPaySuccess = true;
        Intent intent = new Intent(getActivity(), WebViewH5PayActivity.class);
        intent.putExtra("mWebUrl", mWebUrl);
        intent.putExtra("configUrl", weChatH5Bean.getConfigUrl());
        startActivity(intent);
    }


    @Override
    public void showChargeList(List<ChargeItemBean> chargeItemBeanList) {
        // A non-empty list opens the recharge dialog; a null or empty list goes straight to the
        // wallet screen.
        if (chargeItemBeanList!=null&&!chargeItemBeanList.isEmpty()){
            RechargeDialog rechargeDialog = new RechargeDialog(getContext(),chargeItemBeanList);
            rechargeDialog.setConfirmClickListener(new RechargeDialog.OnClickListener() {
                @Override
                public void zfb(ChargeItemBean chargeItemBean) {
                    chargePresenter.getAliPayInfo(chargeItemBean.getId());
                }

                @Override
                public void wx(ChargeItemBean chargeItemBean) {
                    // WeChat payment needs the WeChat package installed. The chosen item is kept,
                    // and checkPayWay's answer arrives in getCheckPayWay.
                    if (AppUtils.isAppInstalled("com.tencent.mm")){
                        VideoChatActivity.this.chargeItemBean = chargeItemBean;
                        chargePresenter.checkPayWay();
                    }else {
                        ToastUtils.showToast("微信未安装");
                    }
                }

                @Override
                public void cancel() {

                }
            });
            rechargeDialog.show();
        }else {
            startActivity(new Intent(getContext(), MyWalletActivity.class));
        }
    }

    @Override
    public void showChargePackageList(List<ChargeItemBean> chargeItemBeanList) {

    }

    @Override
    public void showAccountInfo(AccountInfoBean accountInfoBean) {
        // The server balance replaces the cached one. The call that leads here is made only when
        // giftsDialog exists.
        giftsDialog.updateGoldNum(accountInfoBean.getMoney());
        UserPreferenceUtil.putInt("coinAmount", accountInfoBean.getMoney());
    }

    @Override
    public void queryRechargeReminderSuccess(List<TagBean> tagBeans) {

    }
    @Override
    public void requestFaceInvisibleTipsSuccess() {

    }
    /*显示金币不足*/
    @Override
    public void showCoinLackDialog() {
        // Built once and reused; OK dismisses the dialog and opens the wallet.
        if (coinLackDialog ==null){
            coinLackDialog = new ConfirmDialog(this,
                    "您的余额不足", true);
            coinLackDialog.setCancelText("稍后再说");
            coinLackDialog.setOkText("充值余额");
            coinLackDialog.setOnOkClickListener(view -> {
                coinLackDialog.dismiss();
                startActivity(new Intent(getContext(), MyWalletActivity.class));
            });
            coinLackDialog.setOnCancelClickListener(view -> coinLackDialog.dismiss());

        }
        coinLackDialog.show();
    }

    @Subscribe(sticky = true)
    public void onReceiveRoomClosedEvent(RoomClosedBean roomClosedBean) {
        // A sticky event posted before this screen registered is still delivered. Removing it
        // afterwards keeps it from closing the next call screen.
        closeRoomSuccess();
        EventBus.getDefault().removeStickyEvent(roomClosedBean);
    }

    @Subscribe
    public void playGiftEffect(GiftSendEvent event) {
        // Effects play only when the peer is the sender or receiver of the gift. targetId must be
        // numeric, or parseInt throws.
        int targetIdInt = Integer.parseInt(targetId);
        if (targetIdInt != event.getReceiver() && targetIdInt != event.getSender()) {
            return;
        }
        ShowGiftDialog showGiftDialog = new ShowGiftDialog(this);
        showGiftDialog.setSvgaVideoList(event);
    }

    //金币不足
    @Subscribe
    public void goldLessThanOneMinuteEvent(CoinLackBean event) {
        // Shows the recharge animation view, which stays until PaySuccessEvent or an H5 status of
        // "1" hides it.
        chongzhiSvga.setVisibility(View.VISIBLE);
        showCoinLackDialog();
    }

    @Subscribe
    public void updateMessage(LiveMessageBean liveMessageBean) {
        // Incoming live messages are appended, and the list scrolls to the newest entry.
        messageAdapter.addData(liveMessageBean);
        rvMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    @Subscribe
    public void deductionMessage(VideoCallDeductionBean videoCallDeductionBean) {
        // The per-minute deduction balance is written only while the gift dialog exists, so before
        // that the cache keeps its old value.
        if (giftsDialog!=null){
            giftsDialog.setGoldNum(""+videoCallDeductionBean.getMoney()); // 同步后台返回的剩余金币
            UserPreferenceUtil.putInt("coinAmount", videoCallDeductionBean.getMoney());
        }
    }
    @Subscribe
    public void paySuccessCallBack(PaySuccessEvent paySuccessEvent) {
        ToastUtils.showMessage("充值成功");
        chongzhiSvga.setVisibility(View.INVISIBLE);
    }

    /**
     * 微信H5支付结果查询返回
     */
    @Override
    public void showWeChatH5PayResult(WeChatH5PayResultBean weChatH5PayResultBean) {
        // Only status "1" hides the recharge animation; the other known codes show a toast, and
        // unknown codes are ignored.
        switch (weChatH5PayResultBean.getStatus()) {
            case "0":
                ToastUtils.showToast("未完成支付");
                break;
            case "1":
                ToastUtils.showMessage("充值成功");
                chongzhiSvga.setVisibility(View.INVISIBLE);
                break;
            case "2":
                ToastUtils.showToast("取消支付");
                break;
            case "3":
                ToastUtils.showToast("订单已验证");
                break;
            case "4":
                ToastUtils.showToast("订单号不存在");
                break;
            case "5":
                ToastUtils.showToast("人工确认-已充值");
                break;
            default:
                break;
        }
    }

    /**
     * 根据后台返回的支付方式走微信APP支付或微信H5支付
     */
    @Override
    public void getCheckPayWay(String payWay) {
        // An exact "APP" selects in-app WeChat payment for the stored item; any other value builds
        // the H5 order parameters.
        if (payWay.equals("APP")) {
            chargePresenter.getWeixinPayInfo(chargeItemBean.getId());
        } else {
            String token = UserPreferenceUtil.getString("token", "");
            String userId = UserPreferenceUtil.getString("userId", "");
            Map params = new HashMap<>();
            params.put("exchangeId", "" + chargeItemBean.getId());
            params.put("type", "1");
            params.put("token", token);
            params.put("MID", userId);
            params.put("userIdOrMobile", userId);
            // The environment value from getField, which defaults to production, chooses which H5
            // payment endpoint the presenter calls.
            if (getField("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT").equals("ENVIRONMENT_PRODUCT")) {
                chargePresenter.getWeChatH5PayProduct(params);
            } else {
                chargePresenter.getWeChatH5Pay(params);
            }
        }
    }

    @Subscribe
    public void videoCheckFaceBean(VideoCheckFaceBean videoCheckFaceBean) {
        // Ignored while finishing. The dialog is created once and kept until dismissDialog clears
        // it in finish.
        if (isFinishing()) {
            return;
        }
        if (mFaceCheckDialog == null) {
            mFaceCheckDialog = new AlertDialog(this).init()
                    .setTitle("检测出对方视频无人像")
                    .setMsg("（10秒内挂断退还50%金币）")
                    .setNegativeButton("挂断通话", view -> {
                        // Hanging up from this dialog asks the presenter to end the call under the
                        // no-face rule, behind a fast-click guard.
                        if (ViewClickUtil.isNonFastClick()) {
                            presenter.faceInvisibleTips(roomId);
                        }
                    })
                    .setPositiveButton("继续聊天", view -> {
                    });
        }
        mFaceCheckDialog.show();
    }

    @OnClick(R.id.tv_switch_microphone)
    public void switchMicrophone() {
        // The state flag is declared further down and starts as true, matching the audio that
        // enterRoom starts.
        isOpenMicrophone = !isOpenMicrophone;
        if (isOpenMicrophone){
            mTRTCCloud.startLocalAudio(1);
            ivSwitchMicrophone.setImageResource(R.mipmap.icon_videopage_closemicrophone_nor);
            tvSwitchMicrophone.setText("关闭麦克风");
        }else {
            mTRTCCloud.stopLocalAudio();
            ivSwitchMicrophone.setImageResource(R.mipmap.icon_videopage_closemicrophone_sel);
            tvSwitchMicrophone.setText("打开麦克风");
        }

    }
    @OnClick(R.id.chongzhiSvga)
    public void chongzhi() {
        // Loads charge items; the answer opens the recharge dialog in showChargeList.
        presenter.getChargeList();
    }

    @OnClick(R.id.gift_send_iv)
    public void sendGift() {
        // Refreshes the balance through showAccountInfo while the dialog is shown. Until a gift
        // list has loaded, the tap does nothing.
        if (giftsDialog != null) {
            presenter.getAccountlInfo();
            giftsDialog.show();
        }
    }

    private void initChatManager() {
        chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        // Makes the peer the current C2C chat, so sendIMMessage goes to targetId.
        chatInfo.setId(targetId);
        chatInfo.setChatName(targetNickname);
        chatInfo.setPhoto(targetAvatar);
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
    }

    private void initChatMessageRecyclerView() {
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.addItemDecoration(new VerticalItemDecoration(SizeUtils.dp2px(10)));
        messageAdapter = new LiveMessageAdapter();
        rvMessage.setAdapter(messageAdapter);

    }

    private void initVideoLayout() {
        // Taps on either window go through switchWindow, which only swaps when the small one is
        // tapped.
        mLocalPreviewView.setOnClickListener(view -> switchWindow(0));
        mRemoteVideoView.setOnClickListener(view -> switchWindow(1));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRemoteVideoView.getLayoutParams();
        int marginTop = SizeUtils.dp2px(46);
        // Puts the remote view in the top-right corner. Example: on a 1080 px wide screen at
        // density 3, the left margin is 1080 − 348 = 732 px and the top margin 138 px.
        layoutParams.leftMargin = ScreenUtil.getScreenWidth(this) - SizeUtils.dp2px(116);
        layoutParams.topMargin = marginTop;
    }

    /**
     * 进入房间
     */
    private void enterRoom() {
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        int sdkAppId;
        // The same environment check as in getCheckPayWay selects the production or development
        // app id.
        if (getField("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT").equals("ENVIRONMENT_PRODUCT")) {
             sdkAppId = PRODUCT_SDK_APP_ID;
        }else {
            sdkAppId = DEV_SDK_APP_ID;
        }
        // Gravity-sensor rotation is turned off, so the encoded picture does not follow device
        // orientation.
        mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        // 指定用于加入视频房间的参数，userId 当前用户 roomId 当前房间id
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(sdkAppId, mUserId, userSig, roomId, "", "");
        // 设置编码镜像
        mTRTCCloud.setVideoEncoderMirror(true);
        // 增加TRTC事件监听器，监听一些回调事件
        mTRTCCloud.setListener(mTRTCListener);
        // The listener is set and local audio and preview are started before enterRoom, so no
        // early room callback is missed.
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
        // 开启本地预览
        mTRTCCloud.startLocalPreview(isFrontCamera, mLocalPreviewView.getVideoView());
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // On a free call the trial tip shows (openTimer hides it at 10 seconds). Anchors keep the
        // remote placeholder, and users have their preview stopped right after it started.
        if (freeCall ==1){
            tiyanTips.setVisibility(View.VISIBLE);
            if ("2".equals(mUserType)){
                mRemoteVideoView.updateNoVideoLayout(0);
            }else {
                tvCloseCamera.setImageResource(R.mipmap.icon_videopage_closecamera_sel);
                tvClose.setText("开启摄像头");
                isOpenLocalPreview = false;
                mTRTCCloud.stopLocalPreview();
                mLocalPreviewView.updateNoVideoLayout(View.VISIBLE);
            }
        }
    }

    /**
     * Tracks the microphone state toggled by switchMicrophone.
     */
    private boolean isOpenMicrophone = true;
    private void dismissDialog() {
        // Dismisses and releases the face-check dialog so videoCheckFaceBean would build a fresh
        // one.
        if(mFaceCheckDialog!=null){
            mFaceCheckDialog.dismiss();
            mFaceCheckDialog = null;
        }
    }

    /**
     * TRTC 事件回调
     */
    private TRTCCloudListener mTRTCListener = new TRTCCloudListener() {

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);
            // Any SDK error shows its code and message and then ends the screen.
            ToastUtils.showToast("视频通话出错：" + errCode + " " + errMsg);
            finish();
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            // Leaving the room for any reason finishes the screen.
            finish();
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
            LogUtils.e(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            // Only leave reason 1 sends the close request; other reasons keep the call open.
            if (reason == 1) {
                finishVideoCall();
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            LogUtils.e(userId, streamType, width, height);
            // A frame with an empty userId does not start the clock, and the null check makes this
            // happen once. switchWindow(1) then moves the remote view to full screen.
            if (mChatTimer == null && !TextUtils.isEmpty(userId)) {
                openTimer();
                switchWindow(1);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            LogUtil.error(TAG, "onUserVideoAvailable " + userId + " " + available);
            // When video is available, the remote stream is bound to the big view and rootView is
            // hidden. When it stops, the placeholder returns and, unless finishing, a toast and
            // rootView appear.
            if (available) {
                mRemoteVideoView.updateNoVideoLayout(View.GONE);
                mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mRemoteVideoView.getVideoView());
                rootView.setVisibility(View.GONE);
            } else {
                mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                mRemoteVideoView.updateNoVideoLayout(View.VISIBLE);
                if (isFinish) return;
                ToastUtils.showToast("对方已关闭摄像头");
                rootView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            super.onNetworkQuality(localQuality, remoteQuality);
            // Any local quality value above 3 triggers a warning toast, which can repeat on each
            // report.
            if (localQuality.quality > 3) {
                ToastUtils.showToast("您当前网络较差可能会影响视频通话");
            }
        }
    };

    /**
     * Periods in timer ticks, one tick per second.
     */
    private final int INTERVAL_AUTO_HIDE = 10;   // 间隔时间 10s 自动隐藏控制栏
    private final int INTERVAL_ONLINE = 5;       // 间隔时间 5s 在线检测
    private final int FACE_CHECK_COUNT = 2;       // 检测无人脸次数提示
    private final int INTERVAL_FACE_CHECK_TIP_SHOW = 5;   // 无人脸提示出现时间
    private final int INTERVAL_TRIAL_HIDE = 10;   // 试用提示消失时间

    /**
     * Counters advanced by the timer thread. All but mCallSeconds reset to 0 when their period
     * passes.
     */
    private int mAutoHideSecond = 0;
    private int mSnapshotSecond = 0;
    private int mOnlineSecond = 0;
    private int mFaceCheckCount = 0;
    private int mCallSeconds = 0;

    private Timer mChatTimer;

    private void openTimer() {
        // The first snapshot is taken right away; the ticks then start after one second and repeat
        // every second on the Timer's own thread.
        eventSnapShot();
        mChatTimer = new Timer();
        mChatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mCallSeconds++;
                mAutoHideSecond++;
                mSnapshotSecond++;
                mOnlineSecond++;

                // UI changes are posted to the main thread because this runs on the Timer thread.
                ThreadUtils.runOnUiThread(() -> tvCallDuration.setText(TimeUtils.secondsToMS(mCallSeconds)));
                // Periods use a strict greater-than, so a period of 10 fires at 11 ticks after
                // each reset.
                if(mAutoHideSecond > INTERVAL_AUTO_HIDE){
                    mAutoHideSecond = 0;
                    eventAutoHide();
                }
                // Example: with an interval of 10 and a max time of 30, snapshots run at 11 and 22
                // seconds; at 33 seconds mCallSeconds is no longer below 30, so it is skipped.
                if(mSnapshotSecond > screenshotInterval) {
                    mSnapshotSecond = 0;
                    if (screenshotMaxTime == 0 || mCallSeconds < screenshotMaxTime) {   // repeat interval
                        eventSnapShot();
                    }
                }
                // With INTERVAL_ONLINE of 5, online checks run every 6 seconds.
                if(mOnlineSecond > INTERVAL_ONLINE){
                    mOnlineSecond = 0;
                    eventOnline();
                }

                // The trial tip is hidden once, at exactly 10 call seconds.
                if (mCallSeconds == INTERVAL_TRIAL_HIDE) {
                    // 隐藏体验提示
                    ThreadUtils.runOnUiThread(() -> tiyanTips.setVisibility(View.GONE));
                }

                // Only anchors get the no-face tip, on the tick where mCallSeconds equals 5, while
                // mFaceCheckCount is below 2.
                if ("2".equals(mUserType)) {    // only anchor
                    // 人脸识别提示
                    if (mCallSeconds == INTERVAL_FACE_CHECK_TIP_SHOW) {
                        if (mFaceCheckCount < FACE_CHECK_COUNT) {       // 不超过两次
                            ThreadUtils.runOnUiThread(() -> eventDetectNoFace());
                        }
                    }
                }
            }
        }, 1000, 1000);
    }

    private void closeTimer() {
        if (mChatTimer != null) {
            // Cancelling and clearing the reference makes closeTimer safe to call when no timer
            // exists.
            mChatTimer.purge();
            mChatTimer.cancel();
            mChatTimer = null;
        }
    }

    private void eventAutoHide() {
        // Visibility is read on the Timer thread, and only the hide step is posted to the UI
        // thread.
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCtrlView(true);
                }
            });
        }
    }

    private void eventSnapShot() {
        // Takes a snapshot with a null user id on the small stream; a null bitmap is dropped
        // without uploading.
        mTRTCCloud.snapshotVideo(null, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL, new TRTCCloudListener.TRTCSnapshotListener() {
            @Override
            public void onSnapshotComplete(Bitmap bitmap) {
                if (bitmap == null){
                    return;
                }
                // The bitmap is saved as WebP under the current millisecond time, then uploaded.
                // On success the full OSS URL is reported through presenter.screenshot.
                String path = FileUtil.saveBitmapWEBP(System.currentTimeMillis() + ".webp", bitmap, VideoChatActivity.this);
                aliOssUtil.ossUpload(path, new Callback() {
                    @Override
                    public void onSuccess(Object request, Object result, String uploadedPath) {
                        String filePath = AliOssUtil.appenAliOssHost(uploadedPath);
                        if (!TextUtils.isEmpty(filePath)&&presenter != null) {
                            presenter.screenshot(roomId, filePath);
                        }
                    }

                    @Override
                    public void onFailure(Object request, ClientException clientExcepion, ServiceException serviceException) {
                        // A failed upload is only logged, and the next snapshot tries again.
                        LogUtils.e(request,clientExcepion,serviceException);
                    }
                },2,getContext(),roomId);

            }
        });
    }

    private void eventOnline() {
        // Runs once from initData, then every 6 seconds from the timer; presenter failures come
        // back through onlineVerifyFail.
        if ("2".equals(mUserType)) { // 主播和用户分别做在线验证
            presenter.anchorOnlineVerify(roomId);
        }else {
            presenter.userOnlineVerify(roomId);
        }
    }

    private void eventDetectNoFace() {
        // A one-off notice about face detection in the first seconds of the call; its button only
        // logs.
        AlertDialog dialog = new AlertDialog(this).init()
                .setTitle("温馨提示")
                .setMsg("接通视频5秒内识别不到人脸\n" +
                        "可能会被对方挂断该次通话")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "onClick: a====");
                    }
                });
        dialog.show();
    }

    private void showCtrlView(boolean isHide) {
        // Hiding uses INVISIBLE rather than GONE, so the controls keep their layout space.
        int visibility = View.VISIBLE;
        if (isHide) {
            visibility = View.INVISIBLE;
        }

        bottomLayout.setVisibility(visibility);
        tvCancelCall.setVisibility(visibility);
        ivGiftSend.setVisibility(visibility);
    }
}
