/*
 * Runs a one-to-one voice call screen: it joins a TRTC audio room with the caller's stored
 * credentials, shows the other party's profile and photos, and lets the user mute, send gifts, top
 * up coins or hang up. Server traffic goes through VoiceChatPresenter, whose results come back
 * through the VoiceChatContract.View callbacks, while ChargePresenter handles recharge orders
 * through the ChargeContract.View callbacks. Once the room is entered, a one-second Timer drives
 * the call clock, auto-hides the controls and sends online checks for the room. Hanging up first
 * asks the server to close the room, and the room is left only when closeRoomSuccess calls finish.
 * Gift sends, balance changes, low-coin warnings and room closure also arrive as EventBus events.
 */
package lz.liulian.dc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.AccountInfoBean;
import com.bean.ChargeItemBean;
import com.bean.CoinLackBean;
import com.bean.GiftBean;
import com.bean.GiftSendEvent;
import com.bean.GiftSendResultBean;
import com.bean.PhotoBean;
import com.bean.RoomClosedBean;
import com.bean.TagBean;
import com.bean.UserInfoBean;
import com.bean.VideoCallDeductionBean;
import com.bean.WeChatH5Bean;
import com.bean.WeChatH5PayResultBean;
import com.bean.WeChatPayResultBean;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.event.PaySuccessEvent;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.umeng.analytics.MobclickAgent;
import com.view.TextViewBorder;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.VoicePhotoAdapter;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.ChargeContract;
import lz.liulian.dc.contract.VoiceChatContract;
import lz.liulian.dc.presenter.ChargePresenter;
import lz.liulian.dc.presenter.VoiceChatPresenter;
import lz.liulian.dc.util.CallRingtoneUtils;
import lz.liulian.dc.util.LogUtil;
import lz.liulian.dc.util.PayUtils;
import lz.liulian.dc.util.TimeUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.util.trtc.TRTCListener;
import lz.liulian.dc.view.ConfirmDialog;
import lz.liulian.dc.view.GiftsDialog;
import lz.liulian.dc.view.RechargeDialog;
import lz.liulian.dc.view.ShowGiftDialog;
import lz.liulian.dc.webview.WebViewH5PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import social.common.utils.GlideUtil;

public class VoiceChatActivity extends BaseMVPActivity<VoiceChatPresenter> implements
        VoiceChatContract.View, ChargeContract.View {

    private static final String TAG = VoiceChatActivity.class.getSimpleName();

    /**
     * Set to true in initData and back to false in onDestroy, so other code can check whether a
     * call screen exists; it is static, so it reflects only the most recent instance.
     */
    public static boolean isInCall = false;

    /**
     * Extra keys shared by startVoiceChat, which writes them, and getBundleData, which reads them
     * back.
     */
    public static final String IS_FREE_CALL = "IS_FREE_CALL";
    public static final String IS_MATCH_CALL = "IS_MATCH_CALL";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_NICKNAME = "targetNickName";
    public static final String TARGET_AVATAR = "targetAvatar";
    public static final String VIDEO_PRICE = "VIDEO_PRICE";
    public static final String ROOM_ID = "roomId";
    public static final String SCREENSHOT_INTERVAL = "screenshotInterval";

    @BindView(R.id.switch_microphone_iv)
    ImageView ivSwitchMicrophone;
    @BindView(R.id.call_duration_tv)
    TextView tvCallDuration;
    @BindView(R.id.tv_switch_microphone)
    TextView tvSwitchMicrophone;
    @BindView(R.id.cancel_call_tv)
    TextView tvCancelCall;
    @BindView(R.id.gift_send_iv)
    SVGAImageView ivGiftSend;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    @BindView(R.id.avatar_iv)
    ImageView ivTargetAvatar;
    @BindView(R.id.nick_name_tv)
    TextView tvNickname;
    @BindView(R.id.infoView)
    LinearLayout infoView;
    @BindView(R.id.photo_banner)
    Banner photoBanner;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.hobby_layout)
    FlexboxLayout hobbyLayout;
    @BindView(R.id.chongzhiSvga)
    SVGAImageView chongzhiSvga;
    @BindView(R.id.rootView)
    View rootView;

    private VoicePhotoAdapter voicePhotoAdapter;
    private TRTCCloud mTRTCCloud;
    private String mUserId;
    private String mUserType;
    private String userSig;
    /**
     * Per-call price in coins, read from the intent with a default of 0; initGiftList subtracts it
     * once from the cached balance for non-anchor users.
     */
    private int videoPrice = 0;
    /**
     * Tracks whether infoView is shown, so each avatar tap flips it.
     */
    private boolean isShowInfo = true;

    private String targetId;
    private String targetNickname;
    private String targetAvatar;
    private GiftsDialog giftsDialog;
    private ChargeItemBean chargeItemBean;
    private ChatInfo chatInfo;
    private GiftBean currentGift;

    private ChargePresenter chargePresenter;
    private PayUtils payUtils;
    private int roomId;
    /**
     * Set when the H5 pay page is opened and cleared after the first onResume that queries the
     * result, so the order is checked only once per payment.
     */
    private boolean shouldCheckIfPaySuccess = false;
    private AlertDialog mFaceCheckDialog;
    private Timer mChatTimer;
    /**
     * Time of the last accepted hang-up request, used by finishVideoCall to drop repeats within 2
     * seconds; starting at 0 means the first request always passes.
     */
    private long closeCallTime = 0;
    private boolean isOpenMicrophone = true;
    /**
     * Thresholds in timer ticks (seconds): a counter must go past the value, so controls hide
     * every 11 ticks and online checks run every 6 ticks.
     */
    private final int INTERVAL_AUTO_HIDE = 10;
    private final int INTERVAL_ONLINE = 5;
    /**
     * Tick counters written by the Timer thread; the first two reset to 0 whenever their interval
     * fires, while mCallSeconds only grows and feeds the duration label.
     */
    private int mAutoHideSecond = 0;
    private int mOnlineSecond = 0;
    private int mCallSeconds = 0;
    /**
     * Order number of the pending H5 payment, kept so onResume can ask for its result.
     */
    private String mOrderId;

    /**
     * @param roomId           房间号
     * @param targetId         对方用户id
     * @param screenshotInterval 视频截图的保存间隔时间
     */
    public static void startVoiceChat(Context context, int roomId, String targetId,String targetNickName,String targetAvatar,
                                      int screenshotInterval, int isFreeCall, int isMatchCalll, int videoPrice) {
        Intent intent = new Intent(context, VoiceChatActivity.class);
        // The flag lets this be started from a non-Activity context such as an application or
        // service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(TARGET_NICKNAME, targetNickName);
        intent.putExtra(TARGET_AVATAR, targetAvatar);
        intent.putExtra(SCREENSHOT_INTERVAL, screenshotInterval);
        intent.putExtra(IS_FREE_CALL, isFreeCall);
        intent.putExtra(IS_MATCH_CALL, isMatchCalll);
        intent.putExtra(VIDEO_PRICE, videoPrice);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_voice_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content view is set, so this
        // runs ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; keep-screen-on
        // and fullscreen are added after super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // Missing int extras fall back to 0, so a call started without a room id would enter room
        // 0.
        roomId = getIntent().getIntExtra(ROOM_ID, 0);
        videoPrice = getIntent().getIntExtra(VIDEO_PRICE, 0);
        targetId = getIntent().getStringExtra(TARGET_ID);
        targetNickname = getIntent().getStringExtra(TARGET_NICKNAME);
        targetAvatar = getIntent().getStringExtra(TARGET_AVATAR);
        // Own id, signature and user type come from preferences; a user type of "2" selects the
        // anchor-side close and online-check endpoints elsewhere in this class.
        mUserId = UserPreferenceUtil.getString("userId", "");
        userSig = UserPreferenceUtil.getString("user_sig", "");
        mUserType = UserPreferenceUtil.getString("user_type", "");
    }

    @Override
    protected void initView() {
        // ChargePresenter is created here rather than through createPresenter, so it is attached
        // manually and detached in finish.
        chargePresenter = new ChargePresenter();
        chargePresenter.attachView(this);
        tvNickname.setText(targetNickname);
        GlideUtil.display(ivTargetAvatar, targetAvatar);
        // Entering the room here means audio and the call timer start before the profile, photos
        // or gift list have loaded.
        enterRoom();
        tvNickname.setText(targetNickname);
        // The banner starts with only the avatar and no auto-loop; showPhotos replaces the data
        // and turns looping on once the album arrives.
        photoBanner.isAutoLoop(false);
        photoBanner.addBannerLifecycleObserver(this);//添加生命周期观察者
        List<String> list = new ArrayList<>();
        if(targetAvatar!=null) list.add(targetAvatar);
        photoBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        photoBanner.setIndicator(new CircleIndicator(getActivity()));
        photoBanner.setIndicatorNormalColor(Color.parseColor("#ffffff"));
        photoBanner.setIndicatorSelectedColor(Color.parseColor("#FF8F6DFB"));
        voicePhotoAdapter = new VoicePhotoAdapter(list);
        photoBanner.setScrollTime(1000);
        photoBanner.setAdapter(voicePhotoAdapter);
        // Tapping the avatar flips isShowInfo and shows or removes the info panel.
        ivTargetAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowInfo = !isShowInfo;
                infoView.setVisibility(isShowInfo?View.VISIBLE:View.GONE);
            }
        });

        // A tap on the background hides the controls if they are visible and shows them otherwise.
        rootView.setOnClickListener(v -> showCtrlView(bottomLayout.getVisibility() == View.VISIBLE));
    }

    @Override
    protected void initData() {
        super.initData();
        // The chat info must be set before any gift message is built, since sendGiftSuccess reads
        // chatInfo.
        initChatManager();
        setMsgGifts();
        presenter.getUserIfo(mUserId, targetId);
        presenter.memberPhotos("1", targetId);
        isInCall = true;
        payUtils = new PayUtils(this);
        // One online check runs immediately; the timer then repeats it every 6 seconds.
        eventOnline();
    }

    /**
     * Uses the gift list cached as JSON under "MsgGifts" when present, and only asks the server
     * when the cache is empty; either path ends in initGiftList.
     */
    public void setMsgGifts(){
        String data = UserPreferenceUtil.getString("MsgGifts","");
        if (!TextUtils.isEmpty(data)) {
            List<GiftBean> gitfs = GsonUtils.fromJson(data,new TypeToken<List<GiftBean>>(){}.getType());
            initGiftList(gitfs);
        } else {
            presenter.getGiftList();
        }
    }

    @Override
    protected VoiceChatPresenter createPresenter() {
        return new VoiceChatPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VideoChatActivity");
        // Runs when the user comes back from the H5 pay page: if an order is pending, its result
        // is queried once and the flag is cleared so later resumes do not query again.
        if (shouldCheckIfPaySuccess && !TextUtils.isEmpty(mOrderId)) {
            chargePresenter.getWeChatH5PayResult(mOrderId);
            shouldCheckIfPaySuccess = false;
        }

    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it only opens the exit confirmation.
        showConfirmDialog();
    }

    @Override
    public void showWeChatH5Data(WeChatH5Bean data) {
        // Stores the order number and arms the resume check before leaving for the pay page, so
        // the result is fetched when this screen returns to the foreground.
        String mWebUrl = data.getMwebUrl();
        mOrderId = data.getOrderNo();
        shouldCheckIfPaySuccess = true;
        Intent intent = new Intent(getActivity(), WebViewH5PayActivity.class);
        intent.putExtra("mWebUrl", mWebUrl);
        intent.putExtra("configUrl", data.getConfigUrl());
        startActivity(intent);
    }

    private ConfirmDialog exitConfirmDialog;

    private void showConfirmDialog() {
        // The dialog is built once and reused on later back presses.
        if (exitConfirmDialog == null) {
            exitConfirmDialog = new ConfirmDialog(this, "确定要退出房间吗？", true);
            exitConfirmDialog.setOkText("确定退出");
            exitConfirmDialog.setCancelText("稍后再说");
            exitConfirmDialog.setOnOkClickListener(v -> {
                exitConfirmDialog.dismiss();
                finishVideoCall();
            });
        }
        exitConfirmDialog.show();
    }

    private void finishVideoCall() {
        // Example: a tap at t=5000 ms with closeCallTime 0 passes and records 5000, and a second
        // tap at t=6500 is dropped because 1500 is not over 2000. The close request only asks the
        // server; the screen closes in closeRoomSuccess.
        long curTime = System.currentTimeMillis();
        if (curTime - closeCallTime > 2000) {
            closeCallTime = curTime;
            if ("2".equals(mUserType)) {
                presenter.closeVoiceRoomByAnchor(roomId);
            } else {
                presenter.closeVoiceRoomByUser(roomId);
            }
        }
    }


    @Override
    public void finish() {
        // Teardown order: stop presenter callbacks, stop the timer so no tick touches the views,
        // leave the TRTC room, then drop any dialog before the activity finishes.
        chargePresenter.detachView();
        closeTimer();
        exitRoom();
        dismissDialog();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Restores ring and vibration settings in the application object and clears the in-call
        // flag.
        MyApplication.getApplication().setRingAndShock(true);
        isInCall = false;
        super.onDestroy();
    }

    private void exitRoom() {
        // Leaves the room and unregisters the listener from the TRTCListener helper.
        mTRTCCloud.exitRoom();
        TRTCListener.getInstance().removeTRTCCloudListener(mTRTCListener);
    }

    /**
     * Room callbacks registered in enterRoom; errors and room exit end the screen, while remote
     * leave goes through the normal close request.
     */
    private TRTCCloudListener mTRTCListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);
            // Any SDK error shows the code and message and then closes the screen without a server
            // close request.
            ToastUtils.showToast("通话出错：" + errCode + " " + errMsg);
            finish();
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            // Called once the SDK has left the room, whether by exitRoom or by the server.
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
            // Only reason code 1 triggers the close request; other leave reasons are only passed
            // to the superclass.
            if (reason == 1) {
                finishVideoCall();
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            LogUtils.e(userId, streamType, width, height);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            LogUtil.error(TAG, "onUserVideoAvailable " + userId + " " + available);
            // Whenever remote video availability changes, the small video stream view for that
            // user is stopped.
            mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL);
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
            super.onNetworkQuality(trtcQuality, arrayList);//网络质量评估
            // A quality value above 3 shows a warning toast each time the SDK reports it.
            if (trtcQuality.quality > 3) {
                ToastUtils.showToast("您当前网络较差可能会影响语音通话");
            }
        }
    };


    @OnClick(R.id.cancel_call_tv)
    public void closeRoom() {
        onBackPressed();
    }

    private void sendIMMessage(MessageInfo info, String giftName) {
        // Sends a prepared message to the current C2C chat; success does nothing, and a failure
        // shows the error text as a long toast.
        C2CChatManagerKit.getInstance().sendMessage(info, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);

            }
        });
    }

    @Override
    public void showPhotos(List<PhotoBean> data) {
        // The list is rebuilt with the avatar first, followed by every album photo path, and
        // auto-looping begins; a null list leaves the avatar-only banner in place.
        if(data!=null) {
            List<String> list = new ArrayList<>();
            list.add(targetAvatar);
            for (PhotoBean photo:data){
                list.add(photo.getPhotoPath());
            }
           photoBanner.setDatas(list);
            photoBanner.isAutoLoop(true);
            photoBanner.start();
        }
    }

    @Override
    public void showGiftList(List<GiftBean> data) {
        initGiftList(data);
    }

    @Override
    public void closeRoomSuccess() {
        // Server confirmed the room closed: the hang-up sound plays and finish tears down the
        // call.
        CallRingtoneUtils.getInstance().playHangUp();
        finish();
    }

    private void initGiftList(List<GiftBean> giftList) {
        // Builds the gift dialog from the given list; sendGift and the balance events only act
        // once this has run.
        giftsDialog = new GiftsDialog(this, giftList, false);
        int coinAmount = UserPreferenceUtil.getInt("coinAmount", 0);
        // Non-anchor users see the balance minus the call price, which is also saved. Example:
        // cached 100 coins and videoPrice 20 show and store 80.
        if(!"2".equals(mUserType)){
            giftsDialog.updateGoldNum(coinAmount - videoPrice);
            UserPreferenceUtil.putInt("coinAmount",coinAmount - videoPrice);
        }
        giftsDialog.setOnGiftClickListener(new GiftsDialog.OnGiftClickListener() {
            @Override
            public void sendGift(int position) {
                // The chosen gift is kept in currentGift so sendGiftSuccess can describe it in the
                // chat message.
                currentGift = giftList.get(position);
                presenter.sendGift(mUserId, targetId, currentGift.getId(),roomId);

            }

            @Override
            public void onChargeTvClick() {
                Intent intent = new Intent(VoiceChatActivity.this, MyWalletActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void sendGiftSuccess(GiftSendResultBean data) {
        // The result's data is the new coin balance, which replaces the cache and the dialog
        // count.
        UserPreferenceUtil.putInt("coinAmount",data.getData());
        giftsDialog.updateGoldNum(data.getData());
        // Builds a custom "gift" message with one unit of currentGift, serializes it to JSON and
        // sends it into the C2C chat set up by initChatManager.
        CustomMessageBean bean = MessageInfoUtil.getCustomMessageBean(chatInfo, mUserId,targetAvatar,
                UserPreferenceUtil.getString("nickName", ""), UserPreferenceUtil.getString("userAvatar", ""));
        CustomMessageBean.DataBean.GiftBean giftBean = new CustomMessageBean.DataBean.GiftBean();
        giftBean.id = String.valueOf(currentGift.getId());
        giftBean.name = currentGift.getName();
        giftBean.number = "1";
        giftBean.effects = currentGift.getEffects();
        giftBean.imagePath = currentGift.getImagePath();
        bean.data.msgType = "gift";
        bean.data.content = "[礼物]";
        bean.data.gift = giftBean;
        MessageInfo info = MessageInfoUtil.buildCustomMessage(GsonUtils.toJson(bean, CustomMessageBean.class),
                UserPreferenceUtil.getString("nickName", ""), bean.data.content);
        sendIMMessage(info, getString(R.string.live_gift_send_message,"您", targetNickname, currentGift.getName()));
    }

    @Override
    public void onlineVerifyFail() {
        ToastUtils.showToastLong("您当前网络不佳，可能会导致语音中断");

    }

    @Override
    public void getWeixinPayInfoSuccess(WeChatPayResultBean payResultBean) {
        payUtils.weChatPay(payResultBean);
    }

    @Override
    public void getAliPayInfoSuccess(String data) {
        payUtils.aliPay(data);
    }

    @Override
    public void getOrderInfoFail(String error) {
        ToastUtils.showToast("获取订单信息失败!");
    }

    private ConfirmDialog coinLackDialog;

    @Override
    public void showCoinLackDialog() {
        if (coinLackDialog == null) {
            coinLackDialog = new ConfirmDialog(this, "您的余额不足", true);
            coinLackDialog.setCancelText("稍后再说");
            coinLackDialog.setOkText("充值余额");
            coinLackDialog.setOnOkClickListener(v -> {
                coinLackDialog.dismiss();
                startActivity(new Intent(getContext(), MyWalletActivity.class));
            });
            coinLackDialog.setOnCancelClickListener(v -> coinLackDialog.dismiss());
        }
        coinLackDialog.show();
    }

    @Subscribe
    public void playGiftEffect(GiftSendEvent event) {
        // targetId must be a decimal integer string, or parseInt throws; effects play only when
        // the other party is the sender or the receiver.
        int target = Integer.parseInt(targetId);
        // 只播放与当前通话对方相关的礼物特效
        if (target != event.getReceiver() && target != event.getSender()) {
            return;
        }
        new ShowGiftDialog(this).setSvgaVideoList(event);
    }

    @Subscribe
    public void goldLessThanOneMinuteEvent(CoinLackBean event) {
        // Shows the recharge animation and the low-balance dialog; the animation is hidden again
        // after a successful payment.
        chongzhiSvga.setVisibility(View.VISIBLE);
        showCoinLackDialog();
    }

    @Subscribe
    public void deductionMessage(VideoCallDeductionBean event) {
        // The deducted balance is written to the dialog and the cache only after the gift dialog
        // exists; earlier events are ignored.
        if (giftsDialog != null) {
            giftsDialog.setGoldNum("" + event.getMoney());
            UserPreferenceUtil.putInt("coinAmount", event.getMoney());
        }
    }

    @Subscribe
    public void paySuccessCallBack(PaySuccessEvent event) {
        ToastUtils.showMessage("充值成功");
        chongzhiSvga.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWeChatH5PayResult(WeChatH5PayResultBean data) {
        // Maps the H5 payment status string to a toast; only status "1" hides the recharge
        // animation, and unknown values do nothing.
        switch (data.getStatus()) {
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

    @Override
    public void getCheckPayWay(String payWay) {
        // "APP" uses in-app WeChat payment; any other value builds an H5 order with the saved
        // token and user id, and chargeItemBean must have been set by the wx choice first.
        if (payWay.equals("APP")) {
            chargePresenter.getWeixinPayInfo(chargeItemBean.getId());
        } else {
            String token = UserPreferenceUtil.getString("token", "");
            String userId = UserPreferenceUtil.getString("userId", "");
            Map<String, String> params = new HashMap<>();
            params.put("exchangeId", "" + chargeItemBean.getId());
            params.put("type", "1");
            params.put("token", token);
            params.put("MID", userId);
            params.put("userIdOrMobile", userId);
            // The environment setting picks the production or the test H5 endpoint; a missing
            // value counts as production.
            if (getField("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT").equals("ENVIRONMENT_PRODUCT")) {
                chargePresenter.getWeChatH5PayProduct(params);
            } else {
                chargePresenter.getWeChatH5Pay(params);
            }
        }
    }

    @OnClick(2131297554)
    public void switchMicrophone() {
        // The icon and label show the action the next tap will take: while the microphone is on,
        // they offer to close it.
        isOpenMicrophone = !isOpenMicrophone;
        if (isOpenMicrophone) {
            // Restarting local audio uses the same speech quality as enterRoom.
            mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
            ivSwitchMicrophone.setImageResource(R.mipmap.icon_videopage_closemicrophone_nor);
            tvSwitchMicrophone.setText("关闭麦克风");
        } else {
            mTRTCCloud.stopLocalAudio();
            ivSwitchMicrophone.setImageResource(R.mipmap.icon_videopage_closemicrophone_sel);
            tvSwitchMicrophone.setText("打开麦克风");
        }
    }

    @OnClick(2131296533)
    public void chongzhi() {
        // Asks for recharge packages; the reply lands in showChargeList.
        presenter.getChargeList();
    }

    @OnClick(2131296803)
    public void sendGift() {
        // Does nothing until the gift list is built; otherwise it refreshes the balance in the
        // background while the dialog opens.
        if (giftsDialog != null) {
            presenter.getAccountlInfo();
            giftsDialog.show();
        }
    }

    @Override
    public void showChargeList(List<ChargeItemBean> data) {
        // With no packages to offer, the wallet screen opens instead of the recharge dialog.
        if (data == null || data.isEmpty()) {
            Intent intent = new Intent(getContext(), MyWalletActivity.class);
            startActivity(intent);
            return;
        }
        RechargeDialog rechargeDialog = new RechargeDialog(getContext(), data);
        rechargeDialog.setConfirmClickListener(new RechargeDialog.OnClickListener() {
            @Override
            public void zfb(ChargeItemBean data) {
                chargePresenter.getAliPayInfo(data.getId());
            }

            @Override
            public void wx(ChargeItemBean data) {
                // WeChat payment is offered only when the WeChat app package is installed; the
                // chosen item is saved for getCheckPayWay.
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    chargeItemBean = data;
                    chargePresenter.checkPayWay();

                } else {
                    ToastUtils.showToast("微信未安装");
                }
            }

            @Override
            public void cancel() {

            }
        });
        rechargeDialog.show();
    }

    @Override
    public void showChargePackageList(List<ChargeItemBean> data) {
    }

    @Override
    public void queryRechargeReminderSuccess(List<TagBean> data) {
    }

    @Override
    public void showAccountInfo(AccountInfoBean data) {
        // Fresh server balance replaces both the dialog count and the cached coinAmount.
        giftsDialog.updateGoldNum(data.getMoney());
        UserPreferenceUtil.putInt("coinAmount", data.getMoney());
    }

    @Override
    public void showUserInfo(UserInfoBean data) {
        infoView.setVisibility(View.VISIBLE);
        tvNickname.setText(targetNickname);
        // Joins the available fields with " · ". Example: constellation "Leo", height 170, city
        // "Hangzhou" and no job or marital tags gives "Leo · 170cm · Hangzhou"; a height of 0 is
        // skipped.
        String otherinfo = data.getConstellation() != null ? data.getConstellation() + "" : "";
        if(data.getHeight()!=0){
            otherinfo =otherinfo+" · "+data.getHeight()+"cm";
        }

        if(data.getOccupationV()!=null&&!data.getOccupationV().isEmpty()) {
            otherinfo =otherinfo+" · "+data.getOccupationV().get(0).getName();
        }
        List<TagBean> maritalStatusList = data.getMaritalStatusV();
        if (maritalStatusList != null && !maritalStatusList.isEmpty()){
            otherinfo = otherinfo+" · "+maritalStatusList.get(0).getName();
        }
        if(data.getCity()!=null)otherinfo=otherinfo+" · "+data.getCity();
        if(!otherinfo.isEmpty()){
            tvOther.setVisibility(View.VISIBLE);
            tvOther.setText(otherinfo);
        }

        if(data.getHobbiesList()!=null){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (TagBean tagBean : data.getHobbiesList()) {
                // Inflated with a null parent, so the layout params set below decide its size and
                // the 6 dp right margin.
                TextViewBorder hobbyView = (TextViewBorder) inflater.inflate(R.layout.layout_hobby_text_item, null);
                hobbyView.setText(tagBean.getName());
                // Tag colors are hex digits without "#"; an invalid value makes parseColor throw.
                hobbyView.setTextColor(Color.parseColor("#" + tagBean.getColor()));
                hobbyView.setBorderColor(Color.parseColor("#" + tagBean.getColor()));
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, SizeUtils.dp2px(6), 0);
                hobbyLayout.addView(hobbyView, layoutParams);
            }
            hobbyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(sticky = true)
    public void onReceiveRoomClosedEvent(RoomClosedBean event) {
        // The event is sticky, so it can arrive even if the room closed before this screen
        // subscribed; removing it stops later subscribers from receiving it again.
        closeRoomSuccess();
        EventBus.getDefault().removeStickyEvent(event);
    }

    private void initChatManager() {
        // Describes the peer as a C2C conversation and makes it the current chat, which the gift
        // messages are sent to.
        chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(targetId);
        chatInfo.setChatName(targetNickname);
        chatInfo.setPhoto(targetAvatar);
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
    }

    private void enterRoom() {
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        // The environment setting selects which SDK app id the room parameters use.
        int sdkAppId = getField("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT").equals("ENVIRONMENT_PRODUCT")?1400000000:1400000001;
        TRTCCloudDef.TRTCParams param = new TRTCCloudDef.TRTCParams(sdkAppId, mUserId, userSig, roomId, "", "");
        // The listener is set before audio starts and the room is entered, so no callback from
        // entering is lost.
        mTRTCCloud.setListener(mTRTCListener);
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
        mTRTCCloud.enterRoom(param, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // The timer starts only if none is running; closeTimer nulls the field so a later entry
        // can open a new one.
        if (mChatTimer == null) {
            openTimer();
        }
    }

    private void dismissDialog() {
        // Dismisses and forgets the face-check dialog if one exists.
        if (mFaceCheckDialog != null) {
            mFaceCheckDialog.dismiss();
            mFaceCheckDialog = null;
        }
    }

    private void openTimer() {
        // Ticks every 1000 ms after a 1000 ms delay on the Timer's own thread, so view updates are
        // posted to the UI thread.
        mChatTimer = new Timer();
        mChatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mCallSeconds++;
                mAutoHideSecond++;
                mOnlineSecond++;
                // Example: after 75 ticks the label shows the value TimeUtils.secondsToMS gives
                // for 75 seconds.
                ThreadUtils.runOnUiThread(() -> tvCallDuration.setText(TimeUtils.secondsToMS(mCallSeconds)));
                // Example: on tick 11 mAutoHideSecond becomes 11, which is over 10, so it resets
                // to 0 and the controls hide. Showing the controls again does not reset this
                // counter, so the next hide can come sooner.
                if (mAutoHideSecond > INTERVAL_AUTO_HIDE) {
                    mAutoHideSecond = 0;
                    eventAutoHide();
                }
                if (mOnlineSecond > INTERVAL_ONLINE) {
                    mOnlineSecond = 0;
                    eventOnline();
                }
            }
        }, 1000, 1000);
    }

    private void closeTimer() {
        if (mChatTimer != null) {
            // Cancelling stops future ticks; nulling the field lets enterRoom open a fresh timer
            // later.
            mChatTimer.purge();
            mChatTimer.cancel();
            mChatTimer = null;
        }
    }

    private void eventAutoHide() {
        // Only asks for a hide when the controls are visible; the hide itself runs on the UI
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

    private void eventOnline() {
        // Anchors and users report presence through different presenter calls; a failure reaches
        // onlineVerifyFail.
        if ("2".equals(mUserType)) {
            presenter.anchorOnlineVerify(roomId);
        } else {
            presenter.userOnlineVerify(roomId);
        }
    }

    private void showCtrlView(boolean hide) {
        // INVISIBLE keeps the controls' space in the layout, so showing them again does not shift
        // the other views.
        int visibility = hide ? View.INVISIBLE : View.VISIBLE;
        bottomLayout.setVisibility(visibility);
        tvCancelCall.setVisibility(visibility);
        ivGiftSend.setVisibility(visibility);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isUnRegisterEventBus() {
        return false;
    }

}
