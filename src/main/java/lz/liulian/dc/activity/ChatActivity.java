/*
 * Runs one chat screen on top of the IM SDK's ChatLayout. It reads the ChatInfo extra, wires up
 * the input bar, message list, gift, call and picture buttons, and turns uploads and gift results
 * into custom JSON messages sent through the input layout's message handler. Conversation ids
 * "10000" and "10001" switch the screen into reduced modes, while other chats also load the peer's
 * status, message price, gifts, topics and recent history. Network work goes through
 * ChatPresenter, which answers on the ChatContract.View callbacks below, and EventBus delivers
 * gift, picture, pop-up and call events. A few boolean flags keep local notices in the message
 * list from being added repeatedly.
 */
package lz.liulian.dc.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bean.AccountInfoBean;
import com.bean.AddFavoriteBean;
import com.bean.BeforeCallVideoBean;
import com.bean.GiftBean;
import com.bean.GiftPopBean;
import com.bean.GiftSendEvent;
import com.bean.GiftSendResultBean;
import com.bean.MemberInfo;
import com.bean.PhotoBean;
import com.bean.RecordBean;
import com.bean.TagBean;
import com.bean.TopicBean;
import com.bean.UserInfoBean;
import com.bean.VideoCallBean;
import com.bean.VideoCallOverBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlavel.dynamic.Charles;
import com.fenlavel.dynamic.engine.impl.GlideEngine;
import com.fenlavel.dynamic.utils.Utils;
import com.event.ShowDynamicEvent;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hitomi.tilibrary.transfer.Transferee;
import com.luck.picture.tool.PictureSelector;
import com.luck.picture.tool.config.PictureMimeType;
import com.luck.picture.tool.engine.GlideImageEngine;
import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.LabelListAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.ChatMsgUpdatedEvent;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.OnPictureClickEvent;
import com.tencent.qcloud.tim.uikit.modules.message.SystemMessageInfo;
import com.util.ConfigPreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.PhotolistAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.ChatContract;
import lz.liulian.dc.oss.Callback;
import lz.liulian.dc.presenter.ChatPresenter;
import lz.liulian.dc.util.AliOssUtil;
import lz.liulian.dc.util.CallRingtoneUtils;
import lz.liulian.dc.util.GridItemDecoration;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ChatCoinLackDialog;
import lz.liulian.dc.view.EmptyView;
import lz.liulian.dc.view.FullDialog;
import lz.liulian.dc.view.GiftsDialog;
import lz.liulian.dc.view.MessageGiftDialog;
import lz.liulian.dc.view.RealCertificationDialog;
import lz.liulian.dc.view.RealPersonAuthenticationAuditDialog;
import lz.liulian.dc.view.ShowGiftDialog;
import lz.liulian.dc.view.TopicDialog;
import lz.liulian.dc.view.VideoCallDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the ChatContract.View for ChatPresenter: user actions call presenter methods, and the
 * presenter's results come back through the overridden view callbacks, which update fields such as
 * userInfoBean, im_mesage_price and isUserAuth that later actions read.
 */
public class ChatActivity extends BaseMVPActivity<ChatPresenter> implements ChatContract.View {

    /**
     * Only updateChatMsg toggles this view, and only for the "10000" conversation, based on
     * whether the message adapter holds any data.
     */
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    /**
     * Assigned only in initInfoCard, so it stays null until the local history shows fewer than
     * five messages; showPhotos depends on that having happened.
     */
    RecyclerView rvPhoto;
    ImageView iv_AddPhoto;

    /**
     * These card labels are also filled only after initInfoCard inflates the header card, and
     * showUserInfo writes into them.
     */
    TextView tvCardCity;
    TextView tvCardAge;
    TextView tvCardConstellation;
    TextView tvCardHeight;
    TextView tvCardLike;

    @BindView(R.id.setting_iv)
    ImageView ivSetting;
    @BindView(R.id.gift_send_iv)
    ImageView ivGiftSend;

    /**
     * Required intent extra; getBundleData finishes the screen when it is missing. showUserInfo
     * later overwrites its photo and name with the loaded profile.
     */
    private ChatInfo mChatInfo; //聊天的基本信息
    /**
     * Its pending callbacks are cleared in onDestroy.
     */
    private Handler mHandler = new Handler();

    private Transferee transferee;                       //图片预览

    private String mUserId;
    /**
     * True when the conversation id is "10000"; this hides the input bar, settings and gift button
     * and skips all peer loading in initData.
     */
    private boolean isSystemMsg;
    /**
     * True for id "10001"; the input stays visible with a question hint, but topic, video, audio,
     * settings and gift controls are hidden.
     */
    private boolean isCustomeMsg;
    private TopicDialog topicDialog;
    /**
     * Same value as mChatInfo.getId(). Several places parse it with Integer.parseInt, so it has to
     * be a numeric string.
     */
    private String targetId;
    private InputLayout inputLayout;
    private PermissionUtils permissionUtils;
    private ShowGiftDialog showGiftDialog;
    /**
     * One bean reused for every audio, picture and gift send; each send writes its own
     * type-specific field, content and time onto it before serialising the whole bean.
     */
    private CustomMessageBean customMessageBean;
    private GiftsDialog giftsDialog;   //礼物对话框
    /**
     * Set by both gift dialogs just before presenter.sendGift, then read by sendGiftSuccess to
     * describe the gift in the outgoing message.
     */
    private GiftBean currentGift;//当前赠送的礼物
    /**
     * Stays 0 until queryPriceMsgSuccess stores the peer's price, and is embedded in the notice
     * that showPrice adds.
     */
    private int im_mesage_price = 0;//消息价格
    /**
     * Cleared by the first showPrice call or when the loaded history contains a message sent by
     * this user, so the price notice is added at most once per screen.
     */
    private boolean isShowPrice = true;//是否显示消息聊天门槛
    /**
     * Set only when the newest history message is an incoming chat-up with unread messages;
     * showChatUp clears it when it consumes it.
     */
    private boolean isShowChatUp = false;//是否显示用户搭讪
    private MessageGiftDialog messageGiftDialog;//弹窗赠送礼物
    private PhotolistAdapter photolistAdapter;
    private AliOssUtil aliOssUtil;
    private UserInfoBean userInfoBean;
    /**
     * Taken from the input layout in initView; every custom audio, picture and gift message goes
     * out through it.
     */
    private InputLayout.MessageHandler messageHandler;

    /**
     * Read by showStatus to decide what to open once getUserStatus answers. initData calls
     * getUserStatus while this is still 0, so that first answer only runs the ban check.
     */
    private int clickType = 0; //1进入聊天，2进入个人详情，0默认
    private ChatCoinLackDialog chatCoinLackDialog;//聊天余额不足弹窗
    /**
     * Loaded in initData from the "user_type" preference and compared with "2" to choose between
     * the verification path and the price path.
     */
    private String mUserType;//用户类型，"2"为主播
    /**
     * Overwritten by queryMemberInfoSuccess. showAuth also sets it back to true, so the
     * verification notice is not added again until the next member-info result.
     */
    private boolean isUserAuth = true;//用户是否认证，默认true

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    @Override
    public void setStatuBar() {
        super.setStatuBar();
        // titleBarMarginTop keeps the title row below the transparent status bar, and
        // keyboardEnable makes the bar library adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarEnable(false)
                .keyboardEnable(true)
                .titleBarMarginTop(R.id.title_layout)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


    /**
     * Runs before the rest of setup reads the chat identity: it sets up the permission helper,
     * loads ChatInfo, derives the user id, target id and mode flags, and shows the chat name in
     * the title.
     */
    @Override
    protected void getBundleData() {
        super.getBundleData();
        permissionUtils = new PermissionUtils(this);
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chat_info");
        // Without ChatInfo nothing else can work, so the screen closes and every field below keeps
        // its default.
        if (mChatInfo == null) {
            finish();
            return;
        }
        // An empty string is used as the fallback when the preference has no user id.
        mUserId = UserPreferenceUtil.getString("userId", "");
        targetId = mChatInfo.getId();
        isSystemMsg = "10000".equals(mChatInfo.getId());
        isCustomeMsg = "10001".equals(mChatInfo.getId());
        tvTitle.setText(mChatInfo.getChatName());
        // Registers recharge type 5 for this peer. Integer.parseInt throws NumberFormatException
        // for any non-numeric chat id.
        UserInfoUtils.setRechargeType(Integer.parseInt(targetId), 5);   //发送购币的方式

    }

    /**
     * Builds the chat UI after getBundleData. It prepares the input layout and shared message
     * bean, attaches every click and send listener, applies the special-conversation mode and
     * creates the image preview helper.
     */
    @Override
    protected void initView() {
        emptyView.setEmptyText("暂无消息");
        // initDefault has to run first, because the input layout and message handler are read from
        // the chat layout right after it.
        mChatLayout.initDefault();
        inputLayout = mChatLayout.getInputLayout();
        messageHandler = inputLayout.getMessageHandler();
        // Built from mChatInfo and mUserId, so it depends on getBundleData having filled them.
        customMessageBean = getCustomMessageBean();
        inputLayout.setCustomMessageBean(customMessageBean);
        //发送消息设置
        inputLayout.setMessageSendListener(new InputLayout.MessageSendListener() {

            @Override
            public void onAudioMessageSend(String audioPath, int duration) {
                // Stays visible until the upload callback below hides it on success or on failure.
                showLoading();
                // On success the OSS host is added in front of the object key to form the playable
                // URL, and "[语音]" becomes the preview text. A failed upload only hides the loading
                // view and shows a toast, so no message is sent.
                aliOssUtil.ossUpload(audioPath, new Callback() {
                    @Override
                    public void onSuccess(Object request, Object result, String objectKey) {
                        hideLoading();
                        CustomMessageBean.DataBean.AudioBean audioBean = new CustomMessageBean.DataBean.AudioBean();
                        audioBean.duration = duration;
                        audioBean.url = AliOssUtil.appenAliOssHost(objectKey);
                        customMessageBean.data.audio = audioBean;
                        customMessageBean.data.msgType = "audio";
                        customMessageBean.data.content = "[语音]";
                        customMessageBean.data.time = System.currentTimeMillis();
                        String jsonString = GsonUtils.toJson(customMessageBean, CustomMessageBean.class);
                        // The sender name comes from the stored nickName preference, falling back
                        // to an empty string.
                        messageHandler.sendMessage(MessageInfoUtil.buildCustomMessage(jsonString, UserPreferenceUtil.getString("nickName", ""), customMessageBean.data.content));
                        CallRingtoneUtils.getInstance().playSendLanguage();
                    }

                    @Override
                    public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                        hideLoading();
                        ToastUtils.showToast("语音发送失败");
                    }
                }, 18, getContext());
            }


        });
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }

            @Override
            public void onSystemMsgButtonClick(View view, int position, SystemMessageInfo messageInfo) {
            }
            //长按消息记录事件
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // Hands the adapter position minus one to the pop-up menu, anchored on the pressed
                // view.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);//长按事件
            }
        });
        inputLayout.mSendAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                permissionUtils.applyAudioPermission(new PermissionUtils.PermissionCallBack() {
                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail(boolean isForever) {
                    }
                });
            }
        });


        inputLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        ivGiftSend.setOnClickListener(new View.OnClickListener() {//赠送礼物
            @Override
            public void onClick(View v) {
                // The gift dialog exists only after setMsgGifts or showGiftList has run, so taps
                // before then do nothing. Before showing, it asks for the account balance, which
                // showAccountInfo writes into the dialog.
                if (giftsDialog != null) {
                    ((ChatPresenter) presenter).getAccountInfo();
                    giftsDialog.show();
                }
            }
        });

        inputLayout.getVideoChatImagView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video icon and the animated call view below both lead to the same
                // onVideoChatClick flow.
                onVideoChatClick();
            }
        });

        inputLayout.videCallSVGA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoChatClick();
            }
        });

        inputLayout.ivPictureSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the single-image pick, upload and picture-message flow.
                selectPicture();
            }
        });
        mChatLayout.setSendMessageListener(new AbsChatLayout.SendMessageListener() {//发送消息监听
            @Override
            public void onSend(MessageInfo messageInfo) {
                // Sending in the two special conversations triggers no price or verification
                // notices.
                if (isSystemMsg || isCustomeMsg) {
                    return;
                }
                // Anchors (type "2") with unverified accounts get the verification notice.
                // Everyone else gets the one-time price notice, for example the first send in a
                // chat whose price is 10 adds a notice carrying 10.
                if ("2".equals(mUserType)) {//是否是主播
                    if (!isUserAuth) {//用户是否认证
                        showAuth();
                    }
                } else {
                    //聊天消息价格控制
                    showPrice();
                }
            }
        });
        // This listener sits on the adapter itself, apart from the one given to the message layout
        // above. It routes taps on system-message buttons by their linkCode and taps on avatars;
        // unknown link codes fall through to default and do nothing.
        mChatLayout.getMessageLayout().getAdapter().setOnItemClickListener(new MessageLayout.OnItemClickListener() {//点击头像进入个人详情
            @Override
            public void onSystemMsgButtonClick(View view, int position, SystemMessageInfo messageInfo) {
                switch (messageInfo.getLinkCode()) {
                    case "personalInfo"://完善个人资料
                        //跳转完善资料
                        UserInfoActivity.startUserInfoActivity(ChatActivity.this, Integer.parseInt(mUserId), UserPreferenceUtil.getString("userAvatar", ""));
                        break;
                    case "uploadPhoto"://上传照片
                        launchActivity(PhotoListActivity.class);
                        break;
                    case "like"://喜欢
                    case "imChat"://私信
                        // clickType 1 makes showStatus open a chat with this member, but only
                        // after the presenter confirms the member is not banned.
                        clickType = 1;
                        ((ChatPresenter) presenter).getUserStatus(messageInfo.getMemberId());
                        break;
                    case "voice"://语音签名
                        ((ChatPresenter) presenter).getMyVoiceList(1);
                        break;
                    case "browseInfoLongTime"://瀏覽時間長
                        // clickType 2 makes the status answer open the member's profile instead of
                        // a chat.
                        clickType = 2;
                        ((ChatPresenter) presenter).getUserStatus(messageInfo.getMemberId());
                        break;
                    case "report"://舉報
                        // Opens a fresh chat screen for conversation "10001" on top of this one
                        // rather than reusing it.
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);
                        chatInfo.setId("10001");
                        chatInfo.setChatName("官方小秘书");
                        startChatActivity(getContext(), chatInfo);
                        break;
                    case "uploadVideo"://上传视频
                        launchActivity(PersonalInfoActivity.class);
                        break;
                    case "momentsIndex"://主页的动态
                        //选择图片
                        permissionUtils.applyStoragePermission(new PermissionUtils.PermissionCallBack() {
                            @Override
                            public void success() {
                                permissionUtils.applyCameraPermission(new PermissionUtils.PermissionCallBack() {
                                    @Override
                                    public void success() {
                                        // Lets the user pick up to three images with progress
                                        // updates; the result is returned with request code 0.
                                        Charles.from(getActivity())
                                                .choose()
                                                .maxSelectable(3)
                                                .progressRate(true)// 是否动态更新进度
                                                .imageEngine(new GlideEngine())
                                                .theme(R.style.Charles)
                                                .restrictOrientation(-1)
                                                .forImageResult(0);
                                    }

                                    @Override
                                    public void fail(boolean isForever) {
                                        ToastUtils.showToast("获取相册权限失败");
                                    }
                                });
                            }

                            @Override
                            public void fail(boolean isForever) {
                                ToastUtils.showToast("获取文件读取权限失败");
                            }
                        });

                        break;
                    case "profilePicture":
                        //头像
                        launchActivity(PersonalInfoActivity.class);
                        break;
                    case "nickname":
                        //昵称
                        launchActivity(PersonalInfoActivity.class);
                        break;
                    case "faceAuth":
                        //前往人脸认证
                        launchActivity(RealPictureAuthActivity.class);
                        break;
                    case "customerService":
                        //客服
                        ChatInfo info = new ChatInfo();
                        info.setType(TIMConversationType.C2C);
                        info.setId("10001");
                        info.setChatName("官方小秘书");
                        startChatActivity(getContext(), info);
                        break;
                    case "SupplementaryInfo":
                        //补充个人资料
                        launchActivity(PersonalInfoActivity.class);
                        break;
                    case "signature":
                        //个人签名
                        launchActivity(PersonalInfoActivity.class);
                        break;
                    case "voiceSignature":
                        //语音签名
                        launchActivity(PersonalInfoActivity.class);
                        break;
                    case "selfIntroduction":
                        //让自己介绍一下吧
                        launchActivity(PersonalInfoActivity.class);
                        break;
                    case "paymentSuccess"://支付成功
                        launchActivity(ChargeRecordActivity.class);
                        break;
                    case "payment"://支付
                        launchActivity(ChargeRecordActivity.class);
                        break;
                    case "momentsRelease"://主页的发布动态界面
                        // Posts ShowDynamicEvent for other subscribers and then closes this
                        // screen.
                        EventBus.getDefault().post(new ShowDynamicEvent());
                        finish();
                        break;
                    case "myMomentsIndex"://主页的个人动态页
                        Intent intentMyMoments = new Intent(ChatActivity.this, MyselfDynamicActivity.class);
                        intentMyMoments.putExtra("userId", mUserId);
                        startActivity(intentMyMoments);
                        break;
                    case "task":
                        launchActivity(TaskRewardActivity.class);
                        break;
                    case "im_chat_up"://搭讪模板
                        // The stored "authenticate" value chooses the path: 0 offers real-person
                        // verification, 1 opens chat-up settings and 2 shows the under-review
                        // dialog. Any other value does nothing.
                        switch (UserPreferenceUtil.getInt("authenticate", 0)) {
                            case 0:
                                Context context = ChatActivity.this.getContext();
                                RealCertificationDialog realCertification = new RealCertificationDialog(context, "搭讪设置");
                                //现在去真人认证
                                realCertification.setConfirmClickListener(
                                        new RealCertificationDialog.OnConfirmClickListener() {
                                            @Override
                                            public void confirm() {
                                                ActivityUtils.startActivity(RealPictureAuthActivity.class);
                                            }
                                        }
                                );
                                realCertification.show();
                                break;
                            case 1:
                                ActivityUtils.startActivity(ChatUpSetActivity.class);
                                break;
                            //审核中
                            case 2:
                                new RealPersonAuthenticationAuditDialog(getContext()).show();
                                break;
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Avatars in the two special conversations are not clickable.
                if (isSystemMsg || isCustomeMsg) {
                    return;
                }
                UserInfoActivity.ischatopen = true;
                CustomMessageBean customMessageBean = MessageInfoUtil.messageInfoToCustomMessageBean(messageInfo);
                // The avatar is resolved from the message's custom JSON, so messages that don't
                // parse into a bean with data are ignored.
                if (customMessageBean == null || customMessageBean.data == null) {
                    return;
                }
                // Integer.valueOf requires the sender memberId to be numeric.
                UserInfoActivity.startUserInfoActivity(ChatActivity.this, Integer.valueOf(customMessageBean.data.fromUser.memberId), customMessageBean.data.fromUser.photo);
            }
        });
        // 余额不足
        mChatLayout.setCoinLackListener(new AbsChatLayout.CoinLackListener() {
            @Override
            public void coinLack() {
                // The dialog is created on the first low-balance callback and reused after that.
                if (chatCoinLackDialog == null) {
                    chatCoinLackDialog = new ChatCoinLackDialog(ChatActivity.this);
                }
                chatCoinLackDialog.show();
            }
        });
        // 用户输入框上方自动推荐条点击事件
        mChatLayout.getChatTagAdapter().setOnItemClickListener(new LabelListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tapped suggestion is sent directly as a "word" custom message, followed by
                // the same anchor or price notice check that onSend performs.
                MessageInfo message = getTextMessageInfo(mChatLayout.getChatTagAdapter().getItemData(position));
                mChatLayout.sendMessage(message, false);
                if ("2".equals(mUserType)) {//是否是主播
                    if (!isUserAuth) {//用户是否认证
                        showAuth();
                    }
                } else {
                    //聊天消息价格控制
                    showPrice();
                }
            }
        });

        // Must come after inputLayout is assigned, because the special modes hide or change its
        // child views.
        initSystemMsgView();
        transferee = Transferee.getDefault(this);
    }

    /**
     * Loads data for the open conversation: OSS helper, user type, suggestions, gifts, topics,
     * member status, price and the local history. It also installs a read-receipt listener, which
     * is registered for every conversation including the special ones.
     */
    @Override
    protected void initData() {
        super.initData();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
        aliOssUtil = new AliOssUtil();
        mUserType = UserPreferenceUtil.getString("user_type", "");
        // Peer-specific loading is skipped for ids "10000" and "10001".
        if (!isSystemMsg && !isCustomeMsg) {
            updateChatTagViews(null);//推荐自动条数据
            //设置礼物数据
            setMsgGifts();
            setTopicList();
            //获取实时在线状态
            presenter.queryMemberInfo();
            // queryMemberInfo feeds queryMemberInfoSuccess, which sets isUserAuth. getUserStatus
            // runs while clickType is still 0, so its answer only checks for a ban.
            presenter.getUserStatus(targetId);
            // Non-anchors fetch the peer's message price, which queryPriceMsgSuccess turns into
            // one of the hint options. Anchors get a fixed extra hint about sending voice.
            if (!"2".equals(mUserType)) {//是否是主播
                //获取消息价格
                presenter.queryPriceMsg(Integer.parseInt(targetId));
            }else {
                setHint(" 发送语音,回头率更高哦～");
            }
        }

        //添加消息已读回执监听
        TIMManager.getInstance().getUserConfig().setMessageReceiptListener(new TIMMessageReceiptListener() {
            @Override
            public void onRecvReceipt(List<TIMMessageReceipt> msgReceiptList) {
                //处理消息已读回执
                LogUtils.e(msgReceiptList.size());
                // Receipts are forwarded as read reports only while the app is in the foreground.
                if (AppUtils.isAppForeground()) {//应用在前台时上报已读
                    C2CChatManagerKit.getInstance().onReadReport(msgReceiptList);
                }
            }
        });

        // Reads up to 30 locally stored messages of this C2C conversation to decide on the info
        // card, the price notice and the chat-up notice.
        if (!isSystemMsg && !isCustomeMsg) {
            //获取上次聊天的消息列表
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetId).getLocalMessage(30, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    // A new or short chat gets the profile card. For example, with 3 local
                    // messages the card is inflated and the peer's profile and photos are
                    // requested; with 12 it is not.
                    if (timMessages.size() < 5) {
                        initInfoCard();
                        ((ChatPresenter) presenter).getUserIfo(mUserId, targetId);
                        ((ChatPresenter) presenter).memberPhotos("1", targetId);
                    }
                    for (TIMMessage tm : timMessages) {
                        // One message sent by this user in the loaded history is enough to
                        // suppress the price notice.
                        if (tm.isSelf()) {
                            isShowPrice = false;//发送消息过了
                        }
                    }

                    List<MessageInfo> messageInfos = MessageInfoUtil.TIMMessages2MessageInfos(timMessages, false);

                    // An empty conversion result adds no chat-up notice.
                    if (messageInfos != null && messageInfos.size() > 0) {
                        // The first converted message is treated as the newest one. A chat-up
                        // notice is added only if it came from "accost", was not sent by this
                        // user, and the conversation still has unread messages. The return inside
                        // the switch leaves onSuccess entirely. A call signal (no chat data) is
                        // no chat-up message.
                        CustomMessageBean customMessageBean = MessageInfoUtil.messageInfoToCustomMessageBean(messageInfos.get(0));

                        //有消息并且最新一条为搭讪消息并且消息发送人非自己
                        if (customMessageBean != null && customMessageBean.data != null && customMessageBean.data.msgSource != null) {
                            switch (customMessageBean.data.msgSource) {
                                case "accost":
                                    if (customMessageBean.data.fromUser.memberId.equals(mUserId))
                                        return;
                                    // The unread count comes from the ChatInfo passed in the
                                    // intent, so opening an already read chat adds no chat-up
                                    // notice.
                                    if (mChatInfo.getUnReadCount() > 0) {
                                        isShowChatUp = true;
                                        showChatUp();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sizes the photo strip and fills it newest-first. For 2 photos the width becomes dp2px(86);
     * for 5 photos it is capped at dp2px(173) and the add button is hidden. rvPhoto and
     * photolistAdapter come from initInfoCard, so the card must exist before this runs.
     */
    @Override
    public void showPhotos(List<PhotoBean> photoBeans) {
        int totalWidth = 0;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvPhoto.getLayoutParams();

        if (photoBeans.size() > 3) {
            totalWidth = ConvertUtils.dp2px(173);
            layoutParams.width = totalWidth;
        } else {
            totalWidth = photoBeans.size() * 43;
            layoutParams.width = ConvertUtils.dp2px(totalWidth);
        }
        List<PhotoBean> list = new ArrayList<>();
        for (PhotoBean photoBean : photoBeans) {
            // Inserting each item at index 0 reverses the list, so [a, b, c] is shown as [c, b,
            // a].
            list.add(0, photoBean);
        }
        photolistAdapter.setNewInstance(list);
        photolistAdapter.notifyDataSetChanged();

        // The add button is shown for up to three photos and hidden from four upward.
        if (photoBeans.size() < 4) {
            iv_AddPhoto.setVisibility(View.VISIBLE);
        } else {
            iv_AddPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the peer's profile card and adds it as a header of the message list. It wires the
     * photo strip, add-photo button and card tap to the peer's profile, and stores the card's
     * views for showPhotos and showUserInfo.
     */
    public void initInfoCard() {
        View view = View.inflate(this, R.layout.layout_im_tag_card, null);

        ConstraintLayout cl_View = view.findViewById(R.id.cl_view);
        ViewGroup.LayoutParams layoutParams = cl_View.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Makes the card screen width minus 16 dp on each side; on a 1080 px wide screen at
        // density 3 that is 1080 - 96 = 984 px.
        layoutParams.width = dm.widthPixels - Utils.dp2px(16, ChatActivity.this) * 2;
        cl_View.setLayoutParams(layoutParams);

        rvPhoto = view.findViewById(R.id.rv_photo);
        iv_AddPhoto = view.findViewById(R.id.iv_add_photo);
        tvCardCity = view.findViewById(R.id.tv_card_city);
        tvCardAge = view.findViewById(R.id.tv_card_age);
        tvCardConstellation = view.findViewById(R.id.tv_card_constellation);
        tvCardHeight = view.findViewById(R.id.tv_card_height);
        tvCardLike = view.findViewById(R.id.tv_card_tag_like);

        // The header is added only when the chat layout and its message layout exist.
        if (mChatLayout != null && mChatLayout.getMessageLayout() != null)
            mChatLayout.getMessageLayout().addHeaderView(view);

        // Horizontal scrolling is turned off, so only the photos that fit the computed width are
        // visible.
        rvPhoto.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvPhoto.addItemDecoration(new GridItemDecoration(5, 0, 0, false));
        photolistAdapter = new PhotolistAdapter(R.layout.rv_item_photo_list);
        rvPhoto.setAdapter(photolistAdapter);
        photolistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int
                    position) {
                // Any photo tap opens the peer's profile rather than the photo.
                UserInfoActivity.ischatopen = true;
                UserInfoActivity.startUserInfoActivity(ChatActivity.this, Integer.valueOf(targetId), mChatInfo.getPhoto());
            }
        });

        cl_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转用户详情界面
                if (isSystemMsg || isCustomeMsg) {
                    return;
                }
                UserInfoActivity.ischatopen = true;
                UserInfoActivity.startUserInfoActivity(ChatActivity.this, Integer.valueOf(targetId), mChatInfo.getPhoto());
            }
        });

        //点击添加图片
        iv_AddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter to invite the peer to upload photos; Integer.parseInt needs a
                // numeric targetId.
                presenter.inviteUploadPhoto(Integer.parseInt(targetId));
            }
        });
    }

    /**
     * Without saved recordings the user is sent to record one; otherwise the first recording in
     * the list is passed to the voice list screen.
     */
    @Override
    public void showMyVoiceList(List<RecordBean> recordBeanList) {
        if (recordBeanList == null || recordBeanList.isEmpty()) {
            startActivity(new Intent(this, VoiceRecordActivity.class));
        } else {
            Intent intent = new Intent(this, MyVoiceListActivity.class);
            intent.putExtra("bean", recordBeanList.get(0));
            startActivity(intent);
        }
    }

    /**
     * Reapplies the chat info on every resume and writes false under this chat's id in the config
     * preferences.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mChatLayout.setChatInfo(mChatInfo);
        ConfigPreferenceUtil.getInstance(getContext()).putBoolean(mChatInfo.getId(), false);
    }

    /**
     * Picks exactly one gallery image, compressed and not cropped, uploads the compressed file,
     * and on success sends a "picture" custom message with the picked image's width and height and
     * the hosted URL. Cancelling does nothing, and a failed upload only hides the loading view, so
     * nothing is sent.
     */
    private void selectPicture() {
        PictureSelector.create(ChatActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .isEnableCrop(false)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // maxSelectNum(1) keeps the result to a single item, so index 0 is the
                        // chosen image.
                        LocalMedia localMedia = result.get(0);
                        showLoading();
                        aliOssUtil.ossUpload(localMedia.getCompressPath(), new Callback() {
                            @Override
                            public void onSuccess(Object request, Object result, String objectKey) {
                                hideLoading();
                                CustomMessageBean.DataBean.PictureBean pictureBean = new CustomMessageBean.DataBean.PictureBean();
                                pictureBean.width = localMedia.getWidth();
                                pictureBean.height = localMedia.getHeight();
                                pictureBean.url = AliOssUtil.appenAliOssHost(objectKey);
                                customMessageBean.data.picture = pictureBean;
                                customMessageBean.data.msgType = "picture";
                                customMessageBean.data.content = "[图片]";
                                customMessageBean.data.time = System.currentTimeMillis();
                                String jsonString = GsonUtils.toJson(customMessageBean, CustomMessageBean.class);
                                // The sender name comes from userInfoBean once showUserInfo has
                                // stored it; before that it falls back to the stored nickName.
                                if (userInfoBean != null) {
                                    messageHandler.sendMessage(MessageInfoUtil.buildCustomMessage(jsonString, userInfoBean.getNickname(), customMessageBean.data.content));

                                } else {
                                    messageHandler.sendMessage(MessageInfoUtil.buildCustomMessage(jsonString, UserPreferenceUtil.getString("nickName", ""), customMessageBean.data.content));
                                }

                            }

                            @Override
                            public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                                hideLoading();
                            }
                        }, 1, getContext());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Applies the reduced UI for the special conversations. Ordinary chats only get the send
     * animation file on the input layout.
     */
    private void initSystemMsgView() {
        if (isSystemMsg) {
            ivSetting.setVisibility(View.GONE);
            inputLayout.setVisibility(View.GONE);
            ivGiftSend.setVisibility(View.GONE);
            // With the input bar gone, the list keeps 80 dp of bottom padding.
            mChatLayout.getMessageLayout().setPadding(0, 0, 0, ConvertUtils.dp2px(80));
        } else if (isCustomeMsg) {
            mChatLayout.getInputLayout().getInputText().setHint("请输入您的问题");
            ivSetting.setVisibility(View.GONE);
            inputLayout.ivTopic.setVisibility(View.GONE);
            inputLayout.getVideoChatImagView().setVisibility(View.GONE);
            inputLayout.mSendAudioButton.setVisibility(View.GONE);
            ivGiftSend.setVisibility(View.GONE);
        } else {
            inputLayout.setSvgaView("imsend.svga");
        }

    }

    @OnClick(R.id.setting_iv)
    public void chatSetting() {
        // userInfoBean is still null if showUserInfo has not run yet, for example in a chat with
        // five or more local messages.
        ChatSetActivity.startChatSetting(this, targetId, userInfoBean);
    }

    /**
     * Users whose stored sex is "1" first fetch pre-call details, which beforeCallVideoType passes
     * into the dialog. Everyone else sees the dialog without them, including when the preference
     * is missing and its default "userSex" is returned.
     */
    private void onVideoChatClick() {
        if (UserPreferenceUtil.getString("userSex", "userSex").equals("1")) {
            presenter.getBeforeCallVideoType(Integer.parseInt(targetId));
        } else {
            videoCallDialog(null);
        }
    }

    /**
     * Video needs the video permission and voice needs the audio permission. On success, anchors
     * (type "2") and other users go through different presenter requests, and a denial shows a
     * toast.
     */
    private void getVideoPermission(boolean isVideo) {
        if (isVideo) {
            permissionUtils.applyVideoPermission(new PermissionUtils.PermissionCallBack() {
                @Override
                public void success() {
                    if ("2".equals(UserPreferenceUtil.getString("user_type", ""))) {
                        presenter.sendCallRequestByAnchor(targetId);
                    } else {
                        presenter.sendCallRequesetByUser(mUserId, targetId);
                    }
                }

                @Override
                public void fail(boolean never) {
                    ToastUtils.showToast("获取权限失败");
                }
            });
        } else {
            permissionUtils.applyAudioPermission(new PermissionUtils.PermissionCallBack() {
                @Override
                public void success() {
                    if ("2".equals(UserPreferenceUtil.getString("user_type", ""))) {
                        presenter.sendVoiceChatRequest(targetId);
                    } else {
                        presenter.sendVoiceChatRequest(mUserId, targetId);
                    }
                }

                @Override
                public void fail(boolean never) {
                    ToastUtils.showToast("获取权限失败");
                }
            });
        }
    }

    //用本地保存的用户信息构建自定义消息
    private CustomMessageBean getCustomMessageBean() {
        // Returns a new bean built from the chat info, current user id and stored nickname and
        // avatar.
        String userName = UserPreferenceUtil.getString("nickName", "");
        String userAvatar = UserPreferenceUtil.getString("userAvatar", "");
        return MessageInfoUtil.getCustomMessageBean(mChatInfo, mUserId, userName, userAvatar);
    }

    /**
     * Uses a fresh bean on each call, so text notices and suggestion sends leave the shared
     * customMessageBean untouched.
     */
    private MessageInfo getTextMessageInfo(String message) {
        CustomMessageBean customMessageBean = getCustomMessageBean();
        customMessageBean.data.msgType = "word";
        customMessageBean.data.content = message;
        String jsonString = GsonUtils.toJson(customMessageBean, CustomMessageBean.class);
        return MessageInfoUtil.buildCustomMessage(jsonString, customMessageBean.data.fromUser.nickname, message);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-activity context.
     */
    public static void startChatActivity(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("chat_info", chatInfo);
        context.startActivity(intent);
    }

    /**
     * Runs after the presenter confirms a gift: it closes the pop-up gift dialog, sends a "gift"
     * custom message describing currentGift with quantity "1", and stores the coin balance
     * returned in the result in the preference and the open gift dialog.
     */
    @Override
    public void sendGiftSuccess(GiftSendResultBean giftSendResultBean) {
        if (messageGiftDialog != null) {
            messageGiftDialog.dismiss();
        }
        if (messageHandler != null) {
            CustomMessageBean.DataBean.GiftBean giftBean = new CustomMessageBean.DataBean.GiftBean();
            giftBean.id = String.valueOf(currentGift.getId());
            giftBean.name = currentGift.getName();
            giftBean.number = "1";
            giftBean.effects = currentGift.getEffects();
            giftBean.imagePath = currentGift.getImagePath();
            customMessageBean.data.msgType = "gift";
            customMessageBean.data.content = "[礼物]";
            customMessageBean.data.gift = giftBean;
            customMessageBean.data.time = System.currentTimeMillis();
            String jsonString = GsonUtils.toJson(customMessageBean, CustomMessageBean.class);
            messageHandler.sendMessage(MessageInfoUtil.buildCustomMessage(jsonString, UserPreferenceUtil.getString("nickName", ""), customMessageBean.data.content));
        }
        UserPreferenceUtil.putInt("coinAmount", giftSendResultBean.getData());
        if (giftsDialog != null) {
            giftsDialog.updateGoldNum(giftSendResultBean.getData());
        }
    }


    @Override
    public void addToBlacklistSuccess() {
        ToastUtils.showToast("拉黑成功");
    }

    @Override
    public void removeFromBlacklistSuccess() {
        ToastUtils.showToast("取消拉黑成功");
    }


    @Override
    public void sendVideoCallSuccess(VideoCallBean videoCallBean) {
        VideoCallActivity.startVideoCallActivity(ChatActivity.this, videoCallBean, targetId);
    }

    @Override
    public void sendVoiceCallSuccess(VideoCallBean videoCallBean) {
        VoiceCallActivity.startVoiceCallActivity(ChatActivity.this, videoCallBean, targetId);
    }

    /**
     * Any non-zero member status opens the ban screen and closes this chat. For status 0 the
     * stored clickType decides: 1 opens a chat with the member, 2 opens the profile, and 0 does
     * nothing.
     */
    @Override
    public void showStatus(MemberInfo memberInfo) {
        if (memberInfo.getStatus() != 0) {
            LllegalBanActivity.startLllegal(ChatActivity.this, memberInfo.getStatus(), "");
            finish();
            return;
        }

        if (clickType == 1) {
            //跳转会话界面
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(memberInfo.getMemberId() + "");
            chatInfo.setChatName(memberInfo.getNickname());
            chatInfo.setPhoto(memberInfo.getPhoto());
            ChatActivity.startChatActivity(ChatActivity.this.getContext(), chatInfo);
        } else if (clickType == 2) {
            UserInfoActivity.startUserInfoActivity(ChatActivity.this, memberInfo.getMemberId(), memberInfo.getPhoto());
        }
    }

    /**
     * Keeps the loaded profile in userInfoBean and mChatInfo and fills the info card. The card
     * views come from initInfoCard, which runs before the presenter is asked for this profile.
     */
    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        mChatInfo.setPhoto(userInfoBean.getPhoto());
        mChatInfo.setChatName(userInfoBean.getNickname());
        this.userInfoBean = userInfoBean;

        //修改主页信息
        if (TextUtils.isEmpty(userInfoBean.getCity())) {
            // An empty city falls back to a fixed placeholder text.
            tvCardCity.setText("火星");
        } else {
            tvCardCity.setText(userInfoBean.getCity());
        }
        tvCardAge.setText(userInfoBean.getAge() + "岁");
        tvCardAge.setVisibility(View.VISIBLE);
        tvCardConstellation.setText(userInfoBean.getConstellation());
        tvCardConstellation.setVisibility(View.VISIBLE);
        // A height of 0 hides the label but keeps its space.
        if (userInfoBean.getHeight() == 0) {
            tvCardHeight.setVisibility(View.INVISIBLE);
        } else {
            tvCardHeight.setVisibility(View.VISIBLE);
            tvCardHeight.setText(userInfoBean.getHeight() + "cm");
        }

        String prefer = "";
        if (userInfoBean.getHobbiesList() != null && userInfoBean.getHobbiesList().size() > 0) {
            // Up to three hobby names are quoted and joined. With hobbies [a, b, c, d] the text
            // becomes “a”“b”“c”, and with [a, b] it becomes “a”“b”.
            if (userInfoBean.getHobbiesList().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    prefer = prefer + "“" + userInfoBean.getHobbiesList().get(i).getName() + "”";
                }
            } else {
                for (TagBean tag : userInfoBean.getHobbiesList()) {
                    prefer = prefer + "“" + tag.getName() + "”";
                }
            }
            tvCardLike.setText("可以跟Ta聊聊" + prefer);
        }else {
            tvCardLike.setText("Ta暂未填写兴趣爱好");
        }
    }

    /**
     * Posts a favourite event for the loaded profile; Integer.parseInt needs userInfoBean loaded
     * and its memberId numeric.
     */
    @Override
    public void addAttentionSuccess() {
        AddFavoriteBean addFavoriteBean = new AddFavoriteBean();
        addFavoriteBean.userId = Integer.parseInt(userInfoBean.getMemberId());
        addFavoriteBean.isFavorite = 1;
        EventBus.getDefault().post(addFavoriteBean);
    }

    @Override
    public void beforeCallVideoType(BeforeCallVideoBean beforeCallVideoBean) {
        videoCallDialog(beforeCallVideoBean);
    }

    /**
     * The dialog's confirm result chooses the call type: true starts the video path and false the
     * voice path in getVideoPermission.
     */
    private void videoCallDialog(BeforeCallVideoBean beforeCallVideoBean) {
        VideoCallDialog videoCallDialog = new VideoCallDialog(ChatActivity.this);
        if (beforeCallVideoBean != null) {
            videoCallDialog.setView(beforeCallVideoBean);
        }
        videoCallDialog.setMyClickListener(new VideoCallDialog.ClickListener() {
            @Override
            public void confirm(boolean isVideoCall) {  //true视频，false语音
                getVideoPermission(isVideoCall);
            }
        });
        videoCallDialog.show();
    }

    /**
     * Events without effects are ignored. For the others, the animation plays only when this
     * chat's peer is the sender or the receiver, in one lazily created dialog that takes the
     * event.
     */
    @Subscribe
    public void playGiftAnimation(GiftSendEvent giftSendEvent) {
        if (TextUtils.isEmpty(giftSendEvent.getEffects())) {
            return;
        }
        int id = Integer.parseInt(targetId);
        if (id == giftSendEvent.getReceiver() || id == giftSendEvent.getSender()) {
            if (showGiftDialog == null) {
                showGiftDialog = new ShowGiftDialog(getContext());
            }
            showGiftDialog.setSvgaVideoList(giftSendEvent);
        }
    }

    /**
     * Only the "10000" conversation reacts, showing the empty view when the adapter has no
     * messages and hiding it otherwise.
     */
    @Subscribe
    public void updateChatMsg(ChatMsgUpdatedEvent updateEvent) {
        List<MessageInfo> messageInfoList = mChatLayout.getMessageLayout().getAdapter().getData();
        if ("10000".equals(mChatInfo.getId())) {
            if (messageInfoList != null && !messageInfoList.isEmpty()) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each event builds a new dialog from the event data. Choosing a gift stores it in currentGift
     * before the send request, so sendGiftSuccess can describe it.
     */
    @Subscribe
    public void showGiftPop(GiftPopBean giftPopBean) {
        messageGiftDialog = new MessageGiftDialog(ChatActivity.this);
        messageGiftDialog.setGiftSendListener(new MessageGiftDialog.OnGiftSendListener() {
            @Override
            public void sendGift(GiftBean giftBean) {
                currentGift = giftBean;
                ((ChatPresenter) presenter).sendGift(mUserId, targetId, giftBean.getId());
            }
        });
        messageGiftDialog.setData(giftPopBean);
        messageGiftDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The preview helper is created in initView and the OSS helper in initData, so both are
        // null-checked; pending OSS uploads are cancelled here.
        if (transferee != null) {
            transferee.destroy();
        }

        if (aliOssUtil != null) {
            aliOssUtil.cancelAllTask();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.back_iv)
    public void back() {
        finish();
    }

    // 图片点击事件
    @Subscribe
    public void onPictureMessageClick(OnPictureClickEvent onPictureClickEvent) {
        // Type 1 plays a video with its cover; every other type opens the full-screen image
        // dialog.
        if (onPictureClickEvent.getType() == 1) {
            com.fenlavel.dynamic.ui.VideoPlayActivity.setVideo(getContext(), onPictureClickEvent.getUrl(), onPictureClickEvent.getCoverUrl());
        } else {
            bigImageLoader(onPictureClickEvent.getUrl(), onPictureClickEvent.getPosition());
        }
    }

    private void bigImageLoader(String url, int position) {
        FullDialog dialog = new FullDialog(getActivity());
        dialog.setUrl(url);
        dialog.show();
        // The tapped item is refreshed after the viewer opens.
        mChatLayout.getMessageLayout().getAdapter().notifyItemChanged(position);
    }


    public void onTopicClick(String text) {
        // Empty topic text leaves the input unchanged; otherwise the text replaces the input and
        // the cursor moves to its end.
        if (!TextUtils.isEmpty(text)) {
            inputLayout.mTextInput.setText(text);
            inputLayout.mTextInput.setSelection(text.length());
        }
    }

    @Subscribe
    public void videoCallConnectFailed(VideoCallOverBean videoCallOverBean) {
        if (mChatLayout != null) {
            // Reapplies the chat info after a call fails to connect.
            mChatLayout.setChatInfo(mChatInfo);
        }
    }

    @Override
    public void queryPriceMsgSuccess(int price) {
        // The price is stored first, because both the hint below and the later price notice read
        // it.
        im_mesage_price = price;
        //聊天输入框消息(是否设置消息聊天门槛)
        setHint(" Ta设置了消息门槛  " + im_mesage_price + "金币/条");
    }

    /**
     * Picks one of four hints at random, and the caller's text is the fourth. Math.random() is
     * below 1, so the index is 0 to 3; for example 0.8 * 4 gives index 3, the caller's hint.
     */
    private void setHint(String tou) {
        final List<String> hintData = new ArrayList<>();
        hintData.add(" 问问对方工作和生活,拉近彼此距离");
        hintData.add(" 多询问对方情况,回复率更高噢~");
        hintData.add(" 表达交友目的,预期真诚,回复率高~");
        hintData.add(tou);
        int num = (int) (Math.random() * hintData.size());
        mChatLayout.getInputLayout().getInputText().setHint(hintData.get(num));
    }

    //消息价格控制
    public void showPrice() {
        // The flag is cleared before the notice is built, so repeated sends add it only once. The
        // current im_mesage_price is embedded in the notice markup with link code 'im_price'.
        if (isShowPrice) {
            isShowPrice = false;
            MessageInfo messageInfo = getTextMessageInfo("聊天价格信息<01YueDongIMSystemMsg linkCode='im_price'>" + im_mesage_price + "</01YueDongIMSystemMsg>");
            mChatLayout.getMessageLayout().getAdapter().addMsgTag(messageInfo, 1, null);

        }
    }

    public void showChatUp() {
        // Consumes the flag set by initData, then adds the chat-up notice about 200 ms later on
        // the UI thread.
        if (isShowChatUp) {
            isShowChatUp = false;
            MessageInfo messageInfo = getTextMessageInfo("用户搭讪<01YueDongIMSystemMsg linkCode='im_chat_up'></01YueDongIMSystemMsg>");
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mChatLayout.getMessageLayout().getAdapter().addMsgTag(messageInfo, 1, null);
                        }
                    });
                }
            };
            new Handler().postDelayed(runnable, 200);
        }
    }

    public void showAuth() {//实名未认证
        // Setting the flag to true stops later sends from adding this notice again until
        // queryMemberInfoSuccess sets it to false.
        isUserAuth = true;
        MessageInfo messageInfo = getTextMessageInfo("恭喜您的魅力吸引到对方,完成真人认证,完善资料可获得更多曝光.<01YueDongIMSystemMsg linkCode='faceAuth'>前往认证</01YueDongIMSystemMsg>");
        mChatLayout.getMessageLayout().getAdapter().addMsgTag(messageInfo, 0, targetId);
    }

    @Override
    public void queryMemberInfoSuccess(MemberInfo memberInfo) {
        // Stores the online status, then counts the member as verified when either authentication
        // flag equals 1.
        UserPreferenceUtil.putInt("status", memberInfo.getOnlineStatus());
        if (memberInfo.getAuthenticate() == 1 || memberInfo.getIdAuthenticate() == 1) {
            //实名认证通过
            isUserAuth = true;
        } else {
            isUserAuth = false;
        }
    }

    //设置礼物数据
    public void setMsgGifts() {
        // Gift data is cached in preferences as JSON. With a cached list the dialog is built right
        // away; otherwise the presenter fetches it and showGiftList caches it and builds the
        // dialog.
        String giftJson = UserPreferenceUtil.getString("MsgGifts", "");
        if (!TextUtils.isEmpty(giftJson)) {
            List<GiftBean> giftBeanList = GsonUtils.fromJson(giftJson, new TypeToken<List<GiftBean>>() {
            }.getType());
            giftView(giftBeanList);
        } else {
            presenter.getGiftList();
        }
    }

    private void giftView(List<GiftBean> giftBeanList) {
        // Replaces any earlier dialog; the gift button shows whichever one was built last.
        giftsDialog = new GiftsDialog(ChatActivity.this, giftBeanList, false);
        giftsDialog.setOnGiftClickListener(new GiftsDialog.OnGiftClickListener() {
            @Override
            public void sendGift(int position) {
                // The position indexes into the same list the dialog was built from.
                currentGift = giftBeanList.get(position);
                ((ChatPresenter) presenter).sendGift(mUserId, targetId, currentGift.getId());
            }

            @Override
            public void onChargeTvClick() {
                //购币
                Intent intent = new Intent(ChatActivity.this, MyWalletActivity.class);
                startActivity(intent);
            }
        });
    }

    public void setTopicList() {
        // Topics exist only in the preference cache; with no cached or non-empty list the topic
        // icon keeps its current visibility and no fragment is added.
        String topicJson = UserPreferenceUtil.getString("MsgTipicList", "");
        if (!TextUtils.isEmpty(topicJson)) {
            List<TopicBean> topicBeanList = GsonUtils.fromJson(topicJson, new TypeToken<List<TopicBean>>() {
            }.getType());
            if (topicBeanList != null && !topicBeanList.isEmpty()) {
                inputLayout.ivTopic.setVisibility(View.VISIBLE);
                topicDialog = TopicDialog.getInstance(topicBeanList);
                // commitAllowingStateLoss lets the fragment be added even if the activity state
                // has already been saved.
                getSupportFragmentManager().beginTransaction().add(R.id.topic_layout, topicDialog).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void showGiftList(List<GiftBean> list) {
        UserPreferenceUtil.putString("MsgGifts", GsonUtils.toJson(list));
        giftView(list);
    }

    /**
     * Shows the returned balance in the gift dialog and stores it as the new coin amount.
     */
    @Override
    public void showAccountInfo(AccountInfoBean accountInfoBean) {
        giftsDialog.updateGoldNum(accountInfoBean.getMoney());
        UserPreferenceUtil.putInt("coinAmount", accountInfoBean.getMoney());

    }

    // 推荐语数据 暂时自己构建
    private void updateChatTagViews(List<TagBean> dataList) {

        // Builds the suggestion bar: a fixed greeting first, then two tag names picked at random
        // when more than two tags exist, or every tag otherwise. For example, with 5 cached tags
        // the bar shows the greeting plus two shuffled names; with 2 tags it shows the greeting
        // plus both.
        LogUtils.e("-----", mChatLayout.getChatManager().getChatMessages().size());
        //从本地读取标签
        if (dataList == null) {
            // initData passes null, so the tags are read from the cached "MsgLable" JSON; an empty
            // cache leaves only the greeting.
            String tagJson = UserPreferenceUtil.getString("MsgLable", "");
            if (!TextUtils.isEmpty(tagJson)) {
                List<TagBean> tagBeanList = GsonUtils.fromJson(tagJson, new TypeToken<List<TagBean>>() {
                }.getType());
                dataList = tagBeanList;
            }
        }

        List<String> data = new ArrayList<>();
        data.add("你好");
        if (dataList != null) {
            if (dataList.size() > 2) {
                // Shuffling reorders the list in place before the first two entries are taken.
                Collections.shuffle(dataList);
                data.add(dataList.get(0).getName());
                data.add(dataList.get(1).getName());
            } else {
                for (TagBean bean : dataList) {
                    data.add(bean.getName());
                }
            }
        }

        mChatLayout.getChatTagAdapter().setData(data);
    }

}
