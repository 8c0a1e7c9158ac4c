/*
 * Turns each incoming IM text message into app actions. parseMesssage reads the JSON once as a raw
 * IMBaseBean to get its type code. It then re-reads the same string with the TypeToken for that
 * code's body class and posts the body on EventBus, starts a call or chat screen, shows a toast or
 * dialog, or logs the user out. Incoming call requests also go through
 * showCallReceiveNotification, which posts notification id 1 while the app is not in the
 * foreground; the cancel codes remove that same id. The single instance shares one Gson, the
 * application context and a Type field, and every exception is caught and logged.
 */
package lz.liulian.dc.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bean.AccountFrozenBean;
import com.bean.CallReqeustCancelBean;
import com.bean.CoinLackBean;
import com.bean.ForChatAmountChangedBean;
import com.bean.ForChatUserBean;
import com.bean.GiftPopBean;
import com.bean.GiftSendEvent;
import com.bean.IMBaseBean;
import com.bean.JoinRoomBean;
import com.bean.MatchBean;
import com.bean.OnlineAnchorRecommendBean;
import com.bean.RoomClosedBean;
import com.bean.TaskCompletedBean;
import com.bean.VideoCallDeductionBean;
import com.bean.VideoCallOverBean;
import com.bean.VideoCallReqeustBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.event.CallWarningEvent;
import com.event.DynamicEvent;
import com.event.HangUpEvent;
import com.event.VideoRefreshEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.util.ConfigPreferenceUtil;

import java.lang.reflect.Type;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.LoginActivity;
import lz.liulian.dc.activity.VideoCallReceiveActivity;
import lz.liulian.dc.activity.VideoChatActivity;
import lz.liulian.dc.activity.VoiceCallActivity;
import lz.liulian.dc.activity.VoiceChatActivity;
import lz.liulian.dc.activity.VoiceReceiveActivity;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class IMParseUtils {
    private Gson gson;
    private Context context;
    /**
     * Holds the TypeToken type of the branch now running; every case that reads it assigns it just
     * before its fromJson call, so a value left from an earlier message is not used.
     */
    private Type type;
    private static IMParseUtils instance;
    /**
     * Channel id for the incoming-call notification, created on Oreo and later in
     * showCallReceiveNotification with CHANNEL_NAME, the app name, as its visible label.
     */
    private String CHANNEL_ID = "yuyue";
    private String CHANNEL_NAME;

    /**
     * Reads the app name from resources, so MyApplication.getApplication() must already return a
     * context when getInstance is first called.
     */
    private IMParseUtils() {
        gson = new Gson();
        context = MyApplication.getApplication();
        CHANNEL_NAME = context.getString(R.string.app_name);
    }

    /**
     * Creates the instance lazily on the first call and hands back that same object on later
     * calls.
     */
    public static IMParseUtils getInstance() {
        if (instance == null) {
            instance = new IMParseUtils();
        }
        return instance;
    }

    /**
     * The string is parsed twice. The first parse into a raw IMBaseBean only serves to read
     * getType(), since its body has no concrete class. The second parse uses the matching
     * TypeToken so getBody() returns the right bean. A null first parse, as Gson gives for an
     * empty string, returns early, and codes with no case fall through the switch and do nothing.
     */
    public void parseMesssage(String messages) {
        try {
            IMBaseBean baseBean = gson.fromJson(messages, IMBaseBean.class);
            if (baseBean == null) {
                return;
            }
            // 青少年模式下不处理消息
            if (!UserPreferenceUtil.getString("AdolescentModelPassword", "").isEmpty()) {
                return;
            }
            // Codes are matched as exact strings, so the JSON type field must equal these
            // literals; a null type makes the switch throw, and the catch below logs it.
            switch (baseBean.getType()) {
                case "40":
                    type = new TypeToken<IMBaseBean<HangUpEvent>>() {
                    }.getType();
                    IMBaseBean<HangUpEvent> hungUpBean = (IMBaseBean<HangUpEvent>) gson.fromJson(
                            messages, type);
                    // Subscribers receive the body by its class, so which screen reacts depends on
                    // the bean type posted here, not on the code.
                    EventBus.getDefault().post(hungUpBean.getBody());
                    break;
                case "1":
                    type = new TypeToken<IMBaseBean<GiftSendEvent>>() {
                    }.getType();
                    IMBaseBean<GiftSendEvent> giftBean = (IMBaseBean<GiftSendEvent>) gson.fromJson(
                            messages, type);
                    EventBus.getDefault().post(giftBean.getBody());
                    break;
                case "3":
                case "38":
                case "2":
                    type = new TypeToken<IMBaseBean<AccountFrozenBean>>() {
                    }.getType();
                    IMBaseBean<AccountFrozenBean> frozenBean = (IMBaseBean<AccountFrozenBean>) gson.fromJson(
                            messages, type);

                    // Three codes share this handler. The body is posted sticky so a subscriber
                    // that registers later, such as the login screen, still receives it, and then
                    // the user is sent back to login and the IM session is torn down.
                    EventBus.getDefault().postSticky(frozenBean.getBody());
                    LoginActivity.relogin(MyApplication.getApplication());
                    TUIKit.unInit();
                    // The logout result is ignored in both callbacks; relogin has already been
                    // started before this call.
                    TIMManager.getInstance().logout(new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                    break;
                case "4":
                case "28":
                    type = new TypeToken<IMBaseBean<VideoCallReqeustBean>>() {
                    }.getType();
                    IMBaseBean<VideoCallReqeustBean> requestBean = (IMBaseBean<VideoCallReqeustBean>) gson.fromJson(messages,
                            type);
                    VideoCallReqeustBean bezln = requestBean.getBody();
                    // The request body does not carry its code, so the outer code is copied onto
                    // it before it is handed to the receiving screen and stored below.
                    bezln.setImType(baseBean.getType());
                    // Any callType other than exactly "video" opens the voice screen; a null
                    // callType throws here, and nothing else in this branch runs.
                    if (bezln.getCallType().equals("video"))
                        VideoCallReceiveActivity.startVideoReceiveActivity(context, bezln);
                    else
                        VoiceReceiveActivity.startVoiceReceiveActivity(context, bezln);
                    // The screen is started first, and the notification only appears when the app
                    // is not in the foreground.
                    showCallReceiveNotification(requestBean);

                    // In the background, a flag is set and the request is saved as JSON under
                    // BACKGROUND_CALL_DATA; codes 6 and 7 set the flag back to false.
                    if (MyApplication.isBackgroundApp()) {
                        //应用在后台
                        ConfigPreferenceUtil.getInstance(MyApplication.getApplication())
                                .putBoolean("IS_BACKGROUND_CALL", true);
                        ConfigPreferenceUtil.getInstance(MyApplication.getApplication())
                                .putString("BACKGROUND_CALL_DATA", new Gson().toJson(bezln));

                    }
                    break;
                case "6":
                case "7":
                    // The hang-up tone plays before parsing, so it sounds even if the body then
                    // fails to parse.
                    CallRingtoneUtils.getInstance().playHangUp();
                    type = new TypeToken<IMBaseBean<CallReqeustCancelBean>>() {
                    }.getType();
                    IMBaseBean<CallReqeustCancelBean> cancelbean = (IMBaseBean<CallReqeustCancelBean>) gson.fromJson(messages,
                            type);
                    EventBus.getDefault().post(cancelbean.getBody());

                    ConfigPreferenceUtil.getInstance(MyApplication.getApplication())
                            .putBoolean("IS_BACKGROUND_CALL", false);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Id 1 is the call notification posted by showCallReceiveNotification, so a
                    // cancelled call also removes its alert.
                    notificationManager.cancel(1);
                    break;
                case "5":
                    type = new TypeToken<IMBaseBean<JoinRoomBean>>() {
                    }.getType();
                    IMBaseBean<JoinRoomBean> joinRoomBean = (IMBaseBean<JoinRoomBean>) gson.fromJson(messages,
                            type);
                    // The calling screen on top tells a voice call from a video one.
                    boolean voiceCall = ActivityUtils.getTopActivity() instanceof VoiceCallActivity;
                    EventBus.getDefault().postSticky(joinRoomBean.getBody());
                    // The chat screen is started from here only when the app is in the background
                    // on Marshmallow or later and overlay permission is granted; otherwise only
                    // the sticky JoinRoomBean carries the event to subscribers.
                    if (MyApplication.isBackgroundApp() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(MyApplication.getApplication())) {
                            // Ringing and vibration are switched off and the answered flag is
                            // stored before the chat screen is opened.
                            MyApplication.getApplication().setRingAndShock(false);
                            ConfigPreferenceUtil.getInstance(MyApplication.getApplication())
                                    .putBoolean("IS_BACKGROUND_CALL_ANSWER", true);
                            // The voice chat call takes no screenshot max time; the anchor id
                            // becomes a String by concatenation, and the last two arguments are 0
                            // in both calls.
                            if (voiceCall)
                                VoiceChatActivity.startVoiceChat(context, joinRoomBean.getBody().getRoomId(), joinRoomBean.getBody().getAnchorId() + "",
                                        joinRoomBean.getBody().getNickname(), joinRoomBean.getBody().getPhoto(),
                                        joinRoomBean.getBody().getScreenshotInterval(), joinRoomBean.getBody().getFreeCall(), 0, 0);
                            else
                            VideoChatActivity.startVideoChat(context, joinRoomBean.getBody().getRoomId(),
                                    joinRoomBean.getBody().getAnchorId() + "",
                                    joinRoomBean.getBody().getNickname(), joinRoomBean.getBody().getPhoto(),
                                    joinRoomBean.getBody().getScreenshotInterval(), joinRoomBean.getBody().getScreenshotMaxTime(),
                                    joinRoomBean.getBody().getFreeCall(), 0, 0);
                        }
                    }

                    break;
                case "25":
                case "30":
                    type = new TypeToken<IMBaseBean<MatchBean>>() {
                    }.getType();
                    IMBaseBean<MatchBean> matchBean = (IMBaseBean<MatchBean>) gson.fromJson(messages,
                            type);
                    // As with call requests, the code is copied onto the body, so the posted
                    // MatchBean records which of the two codes produced it.
                    matchBean.getBody().setImType(baseBean.getType());
                    EventBus.getDefault().post(matchBean.getBody());
                    break;
                case "10":
                    type = new TypeToken<IMBaseBean<VideoCallDeductionBean>>() {
                    }.getType();
                    IMBaseBean<VideoCallDeductionBean> callBean = gson.fromJson(messages, type);
                    EventBus.getDefault().post(callBean.getBody());
                    break;
                case "26":
                    type = new TypeToken<IMBaseBean<VideoCallOverBean>>() {
                    }.getType();
                    IMBaseBean<VideoCallOverBean> coverlBean = gson.fromJson(messages, type);
                    // A local message between the two ids is inserted into the conversation before
                    // the body is posted, and the insert result is ignored; both ids must be
                    // non-null because toString() is called on them.
                    ConversationManagerKit.insertLocalMessage(coverlBean.getBody().getFromId().toString(), coverlBean.getBody().getToId().toString(), coverlBean.getBody().getMsgContent(), new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                        }
                    });
                    EventBus.getDefault().post(coverlBean.getBody());
                    break;
                case "8":
                    type = new TypeToken<IMBaseBean<CoinLackBean>>() {
                    }.getType();
                    IMBaseBean<CoinLackBean> coinLackBean = (IMBaseBean<CoinLackBean>) gson.fromJson(messages,
                            type);
                    EventBus.getDefault().post(coinLackBean.getBody());
                    break;
                case "9":
                    type = new TypeToken<IMBaseBean<RoomClosedBean>>() {
                    }.getType();
                    IMBaseBean<RoomClosedBean> roomClosedBean = (IMBaseBean<RoomClosedBean>) gson.fromJson(messages,
                            type);
                    EventBus.getDefault().post(roomClosedBean.getBody());
                    break;
                case "29":
                    type = new TypeToken<IMBaseBean<GiftPopBean>>() {
                    }.getType();
                    IMBaseBean<GiftPopBean> giftPopBean = gson.fromJson(messages, type);
                    EventBus.getDefault().post(giftPopBean.getBody());
                    break;
                case "31":
                case "32":
                case "33":
                    // These codes carry plain text, so the raw body is shown through toString() as
                    // a long toast without a second parse.
                    ToastUtils.showToastLong(baseBean.getBody().toString());
                    break;
                case "34":
                case "35":
                    // Marker events carry no payload; subscribers react to the event class alone.
                    EventBus.getDefault().post(new DynamicEvent());
                    break;
                case "39":
                    EventBus.getDefault().post(new CallWarningEvent());
                    break;
                case "20":
                    type = new TypeToken<IMBaseBean<OnlineAnchorRecommendBean>>() {
                    }.getType();
                    IMBaseBean<OnlineAnchorRecommendBean> recommendBean = gson.fromJson(messages, type);
                    EventBus.getDefault().post(recommendBean.getBody());
                    break;
                case "21":
                    type = new TypeToken<IMBaseBean<ForChatAmountChangedBean>>() {
                    }.getType();
                    IMBaseBean<ForChatAmountChangedBean> amountChangedBean = gson.fromJson(messages, type);
                    EventBus.getDefault().post(amountChangedBean.getBody());
                    break;
                case "22":
                case "23":
                    type = new TypeToken<IMBaseBean<ForChatUserBean>>() {
                    }.getType();
                    IMBaseBean<ForChatUserBean> forChatUserBean = gson.fromJson(messages, type);
                    // This branch posts the whole IMBaseBean wrapper rather than its body, so
                    // subscribers must take IMBaseBean, not ForChatUserBean.
                    EventBus.getDefault().post(forChatUserBean);
                    break;
                case "24":
                    type = new TypeToken<IMBaseBean<TaskCompletedBean>>() {
                    }.getType();
                    IMBaseBean<TaskCompletedBean> moreBean = gson.fromJson(messages, type);
                    ((BaseActivity) ActivityUtils.getTopActivity()).showTaskCompleteDialog(moreBean.getBody());
                    break;
                case "27":
                    EventBus.getDefault().post(new VideoRefreshEvent());
                    break;
            }
        } catch (Exception e) {
            // Parse and dispatch errors of any Exception type end here, so a malformed message is
            // logged and dropped instead of reaching the caller.
            e.printStackTrace();
            Log.e("TAG", "parseMesssage: " + e.toString());
        }
    }

    /**
     * 展示收到呼叫通知
     */
    private void showCallReceiveNotification(IMBaseBean<VideoCallReqeustBean> bean) {
        // Builds a pending intent to the same screen type parseMesssage chose, sets up a silent
        // channel, and clears this app's other notifications. It then posts id 1 and plays the
        // ringtone itself, since both the channel and the builder have sound turned off.
        if (!AppUtils.isAppForeground()) {
            //应用不在前台时才显示
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The body travels as the "data" extra; NEW_TASK is required because the intent is
            // started from the application context rather than an activity.
            Intent intent = new Intent(context, "video".equals(bean.getBody().getCallType()) ? VideoCallReceiveActivity.class : VoiceReceiveActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("data", bean.getBody());
            PendingIntent pi = null;
            // S and above require an explicit mutability flag on a PendingIntent; every version
            // uses FLAG_UPDATE_CURRENT so the extras of the new call replace those of an earlier
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pi = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pi = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists is allowed on every call; lights,
                // vibration and sound are off so the ringtone played below is the only sound.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setContentIntent(pi);
            builder.setSmallIcon(R.mipmap.ic_logo);
            builder.setAutoCancel(true);
            builder.setSound(null);
            builder.setContentTitle(bean.getBody().getNickname() + "正在呼叫你");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Every active notification of this app except id 1 is cancelled, so only the call
                // alert is left showing.
                StatusBarNotification[] s = notificationManager.getActiveNotifications();
                for (StatusBarNotification statusBarNotification : s) {
                    if (statusBarNotification.getId() != 1) {
                        notificationManager.cancel(statusBarNotification.getId());
                    }
                }
            }
            // The fixed id 1 means a new call replaces an earlier call alert instead of stacking a
            // second one.
            notificationManager.notify(1, builder.build());
            CallRingtoneUtils.getInstance().playCallRingtone();
        }
    }
}
