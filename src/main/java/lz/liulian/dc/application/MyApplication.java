/*
 * Application entry point that wires up third-party SDKs, tracks whether the app is in the
 * foreground, and turns incoming IM messages into vibration, ringtone, event-bus posts or a
 * status-bar notification. onCreate only stores the singleton, channel name and a Gson, while
 * initSDK must be called later to run the one-time setup: channel lookup, analytics and share
 * config, IM init, vendor push registration and the IM listener. The lifecycle callback maintains
 * the background flags that the message listener reads to choose between the notification path and
 * the in-app event path. Ring and vibrate only happen when the stored user settings, the runtime
 * flags from setRingAndShock and an empty stored password all allow it.
 */
package lz.liulian.dc.application;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.core.app.NotificationCompat;

import com.bean.VideoCallReqeustBean;
import com.event.IMEventListenerEvent;
import com.google.gson.Gson;
import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.callback.PushCallback;
import com.heytap.mcssdk.mode.SubscribeResult;
import com.luck.picture.tool.app.IApp;
import com.luck.picture.tool.app.PictureAppMaster;
import com.luck.picture.tool.engine.PictureSelectorEngine;
import com.meituan.android.walle.WalleChannelReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.ImStyleConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.util.ConfigPreferenceUtil;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import lz.huawei.android.hms.agent.HMSAgent;
import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.VideoCallReceiveActivity;
import lz.liulian.dc.activity.VoiceReceiveActivity;
import lz.liulian.dc.bean.CustomMessage;
import lz.liulian.dc.contract.ConversationManager;
import lz.liulian.dc.service.ForegroundService;
import lz.liulian.dc.thirdpush.ThirdPushTokenMgr;
import lz.liulian.dc.util.CallRingtoneUtils;
import lz.liulian.dc.util.IMParseUtils;
import lz.liulian.dc.util.LogUtil;
import lz.liulian.dc.util.PictureSelectorEngineImp;
import lz.liulian.dc.util.UserPreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application implements IApp, CameraXConfig.Provider {


    private static final String TAG = "MyApplication";
    /**
     * Singleton set in onCreate, so getApplication returns null before the framework has created
     * the application.
     */
    private static MyApplication application;
    /**
     * Static guard that makes the body of initSDK run at most once per process.
     */
    public static boolean isInit = false;
    private String CHANNEL_ID = "yuyue";
    private String CHANNEL_NAME;
    private Gson gson;
    /**
     * Runtime switches set together by setRingAndShock; each is combined with its stored
     * preference, so both must be true to ring or vibrate.
     */
    private boolean isRingOpen = true;
    private boolean isShockOpen = true;
    /**
     * Instance flag the message listener reads to pick the background notification path; set and
     * cleared at the same points as isBackgtound.
     */
    private boolean isBackgroundLifecycle = false;
    /**
     * Assigned only inside initSDK, so the listener's vibrate calls depend on initSDK having run.
     */
    private Vibrator vibrator;
    private static boolean isBackgtound;
    /**
     * Time in milliseconds of the last message handled on the foreground path; 0 means none yet,
     * which disables the two-second throttle.
     */
    private long nowTime = 0;
    /**
     * Market channel resolved by getChannel and passed to both analytics calls in initSDK.
     */
    public String channel;

    static {
        // default refresh header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.main_bg_colorr, R.color.second_grade_text_colorr);
            return new ClassicsHeader(context);
        });
        // default refresh footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so getApplication works for any code that runs after onCreate.
        application = this;
        // name of the chat notification channel
        CHANNEL_NAME = getString(R.string.app_name);


        // Shared by the IM listener to parse message JSON; created here because the listener is a
        // field that can fire only after onCreate.
        gson = new Gson();
    }

    /**
     * Overwrites global colour strings in the IM UI style config; called on every initSDK call,
     * outside the once-only guard.
     */
    public void initIMStyle() {
        ImStyleConfig.font_hold_to_talk = "#1FCECE";
        ImStyleConfig.background_hold_to_talk_start = "#1FCECE";
        ImStyleConfig.background_hold_to_talk_end = "#1FCECE";
        ImStyleConfig.background_conversation_line = "#272727";
        ImStyleConfig.font_conversation_title = "#EEEEEE";
        ImStyleConfig.font_input_hidi = "#595959";
        ImStyleConfig.font_button_send = "#000000";
        ImStyleConfig.font_tips_heart = "#1FCECE";


    }

    /**
     * One-time SDK bootstrap. The order matters: getChannel must fill channel before the two
     * analytics calls read it, and the IM kit is initialised before its event listener is added.
     */
    public void initSDK() {
        initIMStyle();
        if (!isInit) {
            isInit = true;

            getChannel();

            UMConfigure.preInit(MyApplication.this, "YOUR_UMENG_APP_KEY", channel);

            ForegroundService.start(getAppContext());
            initTuIkit();
            TUIKit.addIMEventListener(mIMEventListener);
            initUmConfigure();
            PictureAppMaster.getInstance().setApp(this);
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Marks both of these settings as done whenever the SDK is initialised.
            UserPreferenceUtil.putBoolean("greetSet", true);
            UserPreferenceUtil.putBoolean("NickNameSet", true);
        }
    }


    /**
     * Sets both runtime switches to the same value; passing false mutes ringing and vibration for
     * new messages regardless of the stored user settings.
     */
    public void setRingAndShock(boolean mIsApplyAll) {
        this.isRingOpen = mIsApplyAll;
        this.isShockOpen = mIsApplyAll;

    }

    // reads the stored market channel, falling back to the Walle channel and then "xiaomi"
    private void getChannel() {
        // A previously resolved channel is reused on later launches; the lookup below only runs
        // while nothing is stored.
        channel = ConfigPreferenceUtil.getInstance(MyApplication.this).getString("market", "");

        if (TextUtils.isEmpty(channel)) {
            channel = WalleChannelReader.getChannel(MyApplication.this);
            if (TextUtils.isEmpty(channel)) {
                channel = "xiaomi";
            }
            // Persisted so the next launch takes the fast path above; for example, an APK with no
            // embedded channel stores "xiaomi" once and keeps it.
            ConfigPreferenceUtil.getInstance(MyApplication.this).putString("market", channel);
        }
    }

    public static MyApplication getApplication() {
        return application;
    }

    /**
     * Registers share platform credentials with the file provider authority derived from the
     * package name, then initialises analytics with the resolved channel; must run after
     * getChannel.
     */
    private void initUmConfigure() {
        String providerName = getPackageName() + ".fileProvider";
        String wxAppId = "YOUR_WECHAT_APP_ID";
        String wxAppKey = "YOUR_WECHAT_APP_SECRET";
        String qqAppId = getString(R.string.qq_app_id);
        String qqAppKey = getString(R.string.qq_app_key);
        PlatformConfig.setWeixin(wxAppId, wxAppKey);
        PlatformConfig.setWXFileProvider(providerName);
        PlatformConfig.setQQZone(qqAppId, qqAppKey);
        PlatformConfig.setQQFileProvider(providerName);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMShareAPI.get(this);

        // Keeps analytics SDK logging off and lets it collect page statistics automatically.
        UMConfigure.setLogEnabled(false);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Does all IM setup only in the main process, so secondary processes skip IM init, push
     * registration and the lifecycle callback.
     */
    public void initTuIkit() {
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            int sdkAppId;
            TUIKitConfigs configs = TUIKit.getConfigs();

            // production and test environments use different SDKAppIDs
            if (ConversationManager.getField("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT").equals("ENVIRONMENT_PRODUCT")) {
                sdkAppId = 0;
            } else {
                sdkAppId = 0;
            }

            TIMSdkConfig sdkConfig = new TIMSdkConfig(sdkAppId);
            configs.setSdkConfig(sdkConfig);

            CustomFaceConfig customFaceConfig = new CustomFaceConfig();
            configs.setCustomFaceConfig(customFaceConfig);

            GeneralConfig generalConfig = new GeneralConfig();
            configs.setGeneralConfig(generalConfig);

            // IM kit is initialised with the assembled configs before any brand push registration
            // below, which reports tokens to it.
            TUIKit.init(this, sdkAppId, configs);
            // register the vendor offline push channel for the device brand
            if (IMFunc.isBrandXiaoMi()) {
                MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            } else if (IMFunc.isBrandHuawei()) {
                HMSAgent.init(this);
            } else if (IMFunc.isBrandVivo()) {

                try {
                    // Initialisation failure is only printed; startup continues without this push
                    // channel.
                    PushClient.getInstance(getApplicationContext()).initialize();
                } catch (VivoPushException e) {
                    e.printStackTrace();
                }
            } else if (IMFunc.isBrandOppo()) {
                Log.e("msg", "IM_PUSH:进来了 oppo-->");
                PushManager.getInstance().register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET",
                        new PushCallback() {
                            @Override
                            public void onRegister(int i, String s) {
                                Log.e("msg", "离线消息注册成功：" + i + "--" + s);
                                ThirdPushTokenMgr.getInstance().setThirdPushToken(s);
                                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                            }

                            @Override
                            public void onUnRegister(int i) {
                                Log.e("msg", "onUnRegister：" + i);
                            }

                            @Override
                            public void onSetPushTime(int i, String s) {
                                Log.e("msg", "onSetPushTime：" + i + "--" + s);
                            }

                            @Override
                            public void onGetPushStatus(int i, int i1) {
                                Log.e("msg", "onGetPushStatus：" + i + "--" + i1);
                            }

                            @Override
                            public void onGetNotificationStatus(int i, int i1) {
                                Log.e("msg", "onGetNotificationStatus：" + i + "--" + i1);
                            }

                            @Override
                            public void onGetAliases(int i, List<SubscribeResult> list) {
                            }

                            @Override
                            public void onSetAliases(int i, List<SubscribeResult> list) {
                            }

                            @Override
                            public void onUnsetAliases(int i, List<SubscribeResult> list) {
                            }

                            @Override
                            public void onSetUserAccounts(int i, List<SubscribeResult> list) {
                            }

                            @Override
                            public void onGetUserAccounts(int i, List<SubscribeResult> list) {
                            }

                            @Override
                            public void onUnsetUserAccounts(int i, List<SubscribeResult> list) {
                            }

                            @Override
                            public void onGetTags(int i, List<SubscribeResult> list) {
                            }

                            @Override
                            public void onSetTags(int i, List<SubscribeResult> list) {
                            }

                            @Override
                            public void onUnsetTags(int i, List<SubscribeResult> list) {
                            }
                        });
            }
            // Registered only in the main process; it is the sole writer of the foreground and
            // background flags.
            registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
        }
    }

    /**
     * Counts started minus stopped activities to detect the app crossing between foreground and
     * background, and reports each crossing to the IM service.
     */
    class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

        /**
         * Goes 0 to 1 when the first activity starts (entering the foreground) and 1 to 0 when the
         * last one stops (entering the background).
         */
        private int foregroundActivities = 0;
        /**
         * Records whether the activity just stopped was stopping for a configuration change, read
         * by the next start.
         */
        private boolean isChangingConfiguration;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            // A configuration change stops and restarts the same activity. The stop side
            // skips the background work, and the flag it records makes this restart skip the
            // foreground work.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                isBackgtound = false;

                // show a call that arrived while the app was in the background
                if (ConfigPreferenceUtil.getInstance(getAppContext()).getBoolean("IS_BACKGROUND_CALL", false)) {
                    String videoCallData = ConfigPreferenceUtil.getInstance(getAppContext()).getString("BACKGROUND_CALL_DATA", "");
                    Gson gson = new Gson();
                    VideoCallReqeustBean fromJson = gson.fromJson(videoCallData, VideoCallReqeustBean.class);
                    // Any callType other than "video" opens the voice screen.
                    if (fromJson.getCallType().equals("video")) {
                        VideoCallReceiveActivity.startVideoReceiveActivity(getAppContext(), (VideoCallReqeustBean) fromJson);
                    } else {
                        VoiceReceiveActivity.startVoiceReceiveActivity(getAppContext(), (VideoCallReqeustBean) fromJson);
                    }
                    // Cleared after launching so the stored call is shown only once and not again
                    // on the next return to the foreground.
                    ConfigPreferenceUtil.getInstance(getAppContext()).putBoolean("IS_BACKGROUND_CALL", false);
                }
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Removes all of this app's notifications, including the chat notification posted
                // while in the background.
                manager.cancelAll();
                isBackgroundLifecycle = false;
                LogUtil.info(TAG, "application enter foreground");
                TIMManager.getInstance().doForeground(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.error(TAG, "doForeground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.info(TAG, "doForeground success");
                    }
                });
            }
            // Reset on every start so the configuration-change skip applies to just one restart.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            foregroundActivities--;
            // Skipping a stop caused by a configuration change means rotation does not flip the
            // app into background mode.
            if (foregroundActivities == 0 && !activity.isChangingConfigurations()) {
                isBackgroundLifecycle = true;
                isBackgtound = true;
                // total unread count reported to the IM server for the badge
                long totalUnreadCount = 0;

                List<TIMConversation> list = TIMManager.getInstance().getConversationList();
                // Sums unread counts over all conversations; for example, conversations with 3 and
                // 4 unread give 7, which is narrowed to int below.
                if (list != null) {
                    for (TIMConversation item : list) {
                        totalUnreadCount += item.getUnreadMessageNum();
                    }
                }
                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread((int) totalUnreadCount);
                TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.error(TAG, "doBackground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.info(TAG, "doBackground success");
                    }
                });
            }
            // Read by the next onActivityStarted to avoid treating the restart as a return from
            // the background.
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Handles each batch of new IM messages: drops call signalling, unreadable, online-only and
     * own messages, then vibrates, rings and either notifies (background) or posts events
     * (foreground).
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            // A non-null result means the batch is a call message, which this listener leaves
            // alone.
            CustomMessage data = CustomMessage.convert2VideoCallData(msgs);
            // call signalling messages are handled elsewhere
            if (data != null) {
                return;
            } else {
                String json = convert2String(msgs);
                // The raw JSON goes to the parser before the empty and "onlineUserOnly" checks, so
                // those messages are still parsed but trigger nothing else.
                IMParseUtils.getInstance().parseMesssage(json);
                if (TextUtils.isEmpty(json) || json.contains("onlineUserOnly")) {
                    return;
                }
                CustomMessageBean msgBean = gson.fromJson(json, CustomMessageBean.class);

                // Stored user settings default to on; a non-empty stored password suppresses both
                // ring and vibration.
                boolean isRing = UserPreferenceUtil.getBoolean("APP_USER_RING_SETTING", true);
                boolean isShock = UserPreferenceUtil.getBoolean("APP_USER_SHOCK_SETTING", true);
                String currentPassword = UserPreferenceUtil.getString("AdolescentModelPassword", "");

                if (msgBean == null || msgBean.data == null) {
                    return;
                }
                CustomMessageBean.DataBean.UserBean fromUser = msgBean.data.fromUser;
                String selfUserId = UserPreferenceUtil.getString("userId", "");
                // Messages whose sender id matches the stored own user id are ignored, so the
                // user's own messages on another device do not ring.
                if (fromUser == null || selfUserId.equals(fromUser.memberId)) {
                    return;
                }
                // Posted for every accepted message, before the foreground and background split.
                EventBus.getDefault().post(new IMEventListenerEvent());
                // Waits 100 ms, then vibrates 500 ms; the repeat index -1 means the pattern plays
                // once.
                long[] pattern = {100, 500};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build();
                    if (isShock && isShockOpen && currentPassword.isEmpty())
                        vibrator.vibrate(pattern, -1, audioAttributes);
                } else {
                    if (isShock && isShockOpen && currentPassword.isEmpty())
                        vibrator.vibrate(pattern, -1);
                }

                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int mode = audioManager.getRingerMode();
                // In the background the throttle does not apply and nowTime is not updated.
                if (isBackgroundLifecycle) {
                    // A notification is built only on these three brands; other brands get only
                    // the ringtone here.
                    if (IMFunc.isBrandHuawei() || IMFunc.isBrandVivo() || IMFunc.isBrandOppo()) {
                        createNotification(msgBean);
                    }
                    // Rings only when the ringer mode value is 2 and all three ring conditions
                    // hold.
                    if (mode == 2 && isRing && isRingOpen && currentPassword.isEmpty()) {
                        CallRingtoneUtils.getInstance().playMessageNotification();
                    }
                } else {
                    // ignore messages arriving within 2 seconds of the last handled one
                    if (nowTime != 0 && System.currentTimeMillis() - 2000 < nowTime) {
                        return;
                    }
                    if (mode == 2 && isRing && isRingOpen && currentPassword.isEmpty()) {
                        CallRingtoneUtils.getInstance().playMessageNotification();
                    }
                    int targetID;
                    try {
                        // A non-numeric sender id becomes 0, which fails the id check below.
                        targetID = Integer.parseInt(msgBean.data.fromUser.memberId);
                    } catch (NumberFormatException e) {
                        targetID = 0;
                    }
                    // Posts only when the message time is within the last 3 seconds: with now at
                    // 50,000, time 48,000 is above 47,000 and is posted, while 46,000 is not.
                    if (msgBean.data.msgSource == null && targetID > 10001 && msgBean.data.time > System.currentTimeMillis() - 3000)
                        EventBus.getDefault().post(msgBean);
                    // Media messages get a readable label as content and are posted; such a
                    // message can be posted twice if it also passed the check above.
                    if (msgBean.data != null && "video".equals(msgBean.data.msgType)) {
                        msgBean.data.content = "[视频]";
                        EventBus.getDefault().post(msgBean);
                    }
                    if (msgBean.data != null && "audio".equals(msgBean.data.msgType)) {
                        msgBean.data.content = "[语音]";
                        EventBus.getDefault().post(msgBean);
                    }
                    if (msgBean.data != null && "picture".equals(msgBean.data.msgType)) {
                        msgBean.data.content = "[图片]";
                        EventBus.getDefault().post(msgBean);
                    }
                    // Only messages that reach this point start a new two-second window.
                    nowTime = System.currentTimeMillis();
                }
            }

        }
    };

    /**
     * Returns null for a null or empty list, "" when no C2C message has a custom element,
     * otherwise the data of the first custom element found; the listener treats null and "" the
     * same way.
     */
    public String convert2String(List<TIMMessage> msgs) {
        if (msgs == null || msgs.size() == 0) {
            return null;
        }
        for (TIMMessage msg : msgs) {
            // Group and system conversation messages are skipped.
            if (msg.getConversation().getType() != TIMConversationType.C2C) {
                continue;
            }
            // returns the payload of the first custom element in a C2C message
            for (MessageInfo info : MessageInfoUtil.TIMMessage2MessageInfo(msg, false)) {
                if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && info.getElement() instanceof TIMCustomElem) {
                    TIMCustomElem elem = (TIMCustomElem) info.getElement();
                    // Bytes are decoded with the platform default charset.
                    return new String(elem.getData());
                }
            }
        }
        return "";
    }

    /**
     * Posts or replaces the single chat notification that opens the chat with the sender; the
     * listener calls it only in the background on three brands.
     */
    private void createNotification(CustomMessageBean msgBean) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // opens the chat with the sender
        Intent intentRecall = new Intent(getApplicationContext(), ChatActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        // The sender's id and nickname fill the chat info so the tapped notification opens that
        // C2C chat.
        chatInfo.setId(msgBean.data.fromUser.memberId);
        chatInfo.setChatName(msgBean.data.fromUser.nickname);
        intentRecall.putExtra("chat_info", chatInfo);
        intentRecall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntentRecall;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras
            // always point to the latest sender.
            pendingIntentRecall = PendingIntent.getActivity(getApplicationContext(),
                    0, intentRecall, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntentRecall = PendingIntent.getActivity(getApplicationContext(),
                    0, intentRecall, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created on each call; light, vibration and sound are off on the channel because the
            // listener vibrates and rings itself.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);

            channel.setSound(null, null);

            manager.createNotificationChannel(channel);
        }
        int icon = R.mipmap.ic_logo;
        NotificationCompat.Builder nb = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        nb.setContentIntent(pendingIntentRecall);
        nb.setSmallIcon(icon);

        nb.setAutoCancel(true);

        nb.setSound(null);

        nb.setContentTitle(msgBean.data.fromUser.nickname);
        nb.setContentText(msgBean.data.content);

        // keep only the single chat notification with id 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Active notifications of this app other than id 1 are cancelled, and notify with id 1
            // replaces the previous chat notification, so at most one chat notification remains.
            StatusBarNotification[] statusBarNotifications = manager.getActiveNotifications();
            for (StatusBarNotification statusBarNotification : statusBarNotifications) {
                if (statusBarNotification.getId() != 1)
                    manager.cancel(statusBarNotification.getId());
            }
        }
        Notification notification = nb.build();
        manager.notify(1, notification);


    }


    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return new PictureSelectorEngineImp();
    }

    /**
     * Stays false until the last started activity stops.
     */
    public static boolean isBackgroundApp() {
        return isBackgtound;
    }

    @Override
    public Context getAppContext() {
        return this;
    }


}
