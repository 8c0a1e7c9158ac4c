/*
 * Shows one member's profile page: avatar and photo strip, basic data, tags, voice signature and a
 * paged list of moments, with follow, chat, call, report and blacklist actions. The logged-in id
 * comes from preferences and the target id from the launching intent, and comparing them decides
 * whether this is the viewer's own page, which sets the bottom bar, the moment-list empty text and
 * some of the later behaviour. Each onResume sends a batch of presenter queries, and the answers
 * arrive through the UserInfoContract and ChatContract view callbacks, which fill the views and
 * shared fields such as userInfoBean, photoUrl, isFavorite and hasAddBlacklist. On someone else's
 * page, a timer reports a 15-second view, the voice signature auto-plays after a delay, and a
 * countdown later reveals a free-call animation. A scroll listener fades the title bar in and pins
 * a second copy of the tab strip, and the information/moments tab handlers keep both strips in the
 * same state.
 */
package lz.liulian.dc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.AccountInfoBean;
import com.bean.AddFavoriteBean;
import com.bean.BeautyAuthStatusBean;
import com.bean.BeforeCallVideoBean;
import com.bean.BlacklistStatusBean;
import com.bean.DynamicListBean;
import com.bean.GiftBean;
import com.bean.GiftReceivedBean;
import com.bean.GiftSendEvent;
import com.bean.GiftSendResultBean;
import com.bean.MemberInfo;
import com.bean.MemberIntroduceBean;
import com.bean.OnlineAnchorRecommendBean;
import com.bean.PhotoBean;
import com.bean.RecordBean;
import com.bean.ShareVoBean;
import com.bean.TagBean;
import com.bean.UserInfoBean;
import com.bean.VerifyInfoBean;
import com.bean.VideoCallBean;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlavel.dynamic.Charles;
import com.fenlavel.dynamic.engine.impl.GlideEngine;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.umeng.socialize.UMShareAPI;
import com.util.AudioUtil;
import com.view.TextViewBorder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.DynamicAdapter;
import lz.liulian.dc.adapter.PhotolistAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.ChatContract;
import lz.liulian.dc.contract.UserInfoContract;
import lz.liulian.dc.presenter.ChatPresenter;
import lz.liulian.dc.presenter.UserInfoPresenter;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ChatDialog;
import lz.liulian.dc.view.EmptyView;
import lz.liulian.dc.view.MoreDialog;
import lz.liulian.dc.view.OnlineAnchorRecommendDialog;
import lz.liulian.dc.view.PhotoShowDialog;
import lz.liulian.dc.view.RealCertificationDialog;
import lz.liulian.dc.view.RealPersonAuthenticationAuditDialog;
import lz.liulian.dc.view.ReportDialog;
import lz.liulian.dc.view.ShareDialog;
import lz.liulian.dc.view.ShowChatUpGiftDialog;
import lz.liulian.dc.view.VideoCallDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserInfoActivity extends BaseMVPActivity<UserInfoPresenter> implements UserInfoContract.View, ChatContract.View {

    /**
     * Intent extra key for the target member id. startUserInfoActivity stores an int under it and
     * getBundleData reads it back with getIntExtra, so the stored type must stay int.
     */
    private static final String TARGET_ID = "targetId";
    /**
     * Intent extra key for an optional avatar URL. When it is present the avatar is drawn before
     * any network data arrives.
     */
    private static final String TARGET_PHOTO_URL = "TARGET_PHOTO_URL";
    /**
     * Largest drawable alpha, the value the title-bar fade is clamped to once the scroll passes
     * mHeight.
     */
    private static final int MAX_ALPHA = 255;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell the
     * voice recording, photo list and real-person auth results apart.
     */
    private static final int CODE_TO_RECORD_VOICE = 100;
    private static final int CODE_TO_PHOTO = 4;
    private static final int CODE_TO_REAL_AUTH = 102;

    @BindView(R.id.type_layout1)
    LinearLayout typeLayout1;

    @BindView(R.id.dynamic_view1)
    ImageView dynamicView1;
    @BindView(R.id.information_view1)
    ImageView informationView1;
    @BindView(R.id.tv_user_info_dynamic1)
    TextView tvDynamic1;
    @BindView(R.id.tv_user_info_information1)
    TextView tvInformation1;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.be_like_tv)
    TextView be_like_tv;
    @BindView(R.id.free_call)
    SVGAImageView free_call;
    @BindView(R.id.free_call1)
    SVGAImageView free_call1;
    @BindView(R.id.free_call2)
    SVGAImageView free_call2;
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    @BindView(R.id.svgaImageView2)
    SVGAImageView svgaImageView2;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tv_online_status)
    TextView tvOnlineStatus;
    @BindView(R.id.more_iv)
    ImageView ivMore;
    @BindView(R.id.bottom_layout)
    LinearLayout rlBottom;
    @BindView(R.id.bottom_edt_layout)
    RelativeLayout rlBottomEdit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_id)
    TextView tvID;
    @BindView(R.id.like_tv)
    TextView like_tv;
    @BindView(R.id.tv_user_info_weight)
    TextView tvUserInfoWeight;
    @BindView(R.id.tv_user_info_constellation)
    TextView tvUserInfoConstellation;
    @BindView(R.id.tv_user_info_living)
    TextView tvUserInfoLiving;
    @BindView(R.id.iv_real_name2)
    ImageView ivRealName2;
    @BindView(R.id.tvNone)
    TextView tvNone;
    @BindView(R.id.iv_reality2)
    ImageView ivMaritalStatus2;
    @BindView(R.id.tv_user_info_height)
    TextView tvUserInfoHeight;
    @BindView(R.id.tv_user_info_emotional)
    TextView tvUserInfoEmotional;
    @BindView(R.id.tv_user_info_hometown)
    TextView tvUserInfoHometown;
    @BindView(R.id.user_info_news_layout)
    LinearLayout userInfoNewsLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.user_info_news_empty)
    EmptyView newsEmpty;
    @BindView(R.id.tv_user_info_myself_empty)
    TextView tvUserInfoMyselfEmpty;
    @BindView(R.id.tv_user_info_myself)
    TextView tvUserInfoMyself;
    @BindView(R.id.iv_user_info_myself)
    RoundedImageView ivUserInfoMyself;
    @BindView(R.id.tv_user_info_signature)
    TextView tvUserInfoSignature;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.relativeLayout_banner)
    RelativeLayout relativeLayoutBanner;
    @BindView(R.id.focusOn)
    TextView focusOn;
    @BindView(R.id.type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.information_layout)
    LinearLayout informationLayout;
    @BindView(R.id.dynamic_view)
    ImageView dynamicView;
    @BindView(R.id.information_view)
    ImageView informationView;
    @BindView(R.id.hobby_layout)
    LinearLayout hobbyLayout;
    @BindView(R.id.hobby_flexbox_layout)
    FlexboxLayout flHobby;
    @BindView(R.id.tv_user_info_dynamic)
    TextView tvDynamic;
    @BindView(R.id.tv_user_info_information)
    TextView tvInformation;
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.voice_signature_layout)
    RelativeLayout voiceSignatureLayout;
    @BindView(R.id.voice_signature_play_iv)
    ImageView ivVoiceSignaturePlay;
    @BindView(R.id.voice_signature_record_tv)
    TextView tvVoiceRecord;
    @BindView(R.id.tvVoiceTime)
    TextView tvVoiceTime;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    /**
     * 底部无数据
     */
    @BindView(R.id.post_first_update)
    LinearLayout postFirstUpdate;
    /**
     * 轮播banner
     */
    @BindView(R.id.photo_data_banner)
    LinearLayout photoDataBanner;

    /**
     * Share data taken from the user info response. The ShareDialog is built once, with whatever
     * value this holds the first time share is chosen.
     */
    private ShareVoBean shareVo;
    /**
     * Browse-report task and its timer. onResume creates them on another member's page, and
     * onPause cancels both.
     */
    TimerTask task;
    Timer timer;
    /**
     * 相册adapter
     */
    private PhotolistAdapter photolistAdapter;
    /**
     * 照片集合
     */
    private List<PhotoBean> photobeans;
    /**
     * Static flag shared by every instance. When it is true, greet() finishes this page instead of
     * opening a chat. greet() and onDestroy reset it to false.
     */
    public static boolean ischatopen = false;
    /**
     * Avatar URL that showPhoto puts at the front of the photo strip. It starts from the intent,
     * is replaced by the user's own photo on the own page, filled from user info when still null,
     * and can be overridden by a verified photo.
     */
    private String photoUrl;
    /**
     * Audio that startPlay plays. It comes from user info, from verify info, or from a fresh
     * recording returned to onActivityResult.
     */
    private String voiceSignatureUrl;
    /**
     * True when the target id equals the logged-in id. It is set once in initView and read by most
     * callbacks.
     */
    private boolean isCheckSelf;
    /**
     * Tells getMomentsSuccess whether the answer should replace the list (pull-to-refresh or the
     * first load) or continue paging.
     */
    private boolean isRefresh;
    /**
     * 是否已经添加黑名单
     */
    private boolean hasAddBlacklist;
    /**
     * Stops a second photo viewer from opening. A click clears it and the viewer's dismiss
     * callback sets it again.
     */
    private boolean showPhotoDialog = true;

    private UserInfoBean userInfoBean;
    private DynamicAdapter dynamicAdapter;
    private PermissionUtils permissionUtils;
    private C2CChatManagerKit mC2CChatManager;
    private ChatInfo chatInfo;
    private MoreDialog moreDialog;
    /**
     * 举报item列表
     */
    private List<TagBean> reportItemList;
    /**
     * Follow state, where 0 means not followed and 1 means followed. The isFavorite callback sets
     * it and addAttentionSuccess flips it.
     */
    private int isFavorite = 0;
    private String mUserId;
    /**
     * Next moments page for load-more. getMomentsSuccess resets it to 1 after a refresh and then
     * increments it, so the first load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * 播放音频功能类
     */
    private AudioUtil audioUtil;

    private String targetId;
    private ChatPresenter chatPresenter;
    private ReportDialog reportDialog;
    /**
     * Delay before the browse report, 15 000 ms. The report is sent only if the page stays in
     * front that long.
     */
    private int browseTime = 15 * 1000;

    /**
     * Voice signature player states. playVoiceSignature switches on these to decide whether a tap
     * starts, pauses or resumes playback.
     */
    private final static int STATUS_INIT = 0;
    private final static int STATUS_PLAY = 1;
    private final static int STATUS_PAUSE = 2;
    private int playStatus = STATUS_INIT;
    /**
     * 导航栏透明度渐变距离
     */
    private int mHeight = 0;

    private ShareDialog shareDialog;
    private OnlineAnchorRecommendDialog recommendAnchorDialog;

    private CountDownTimer countDownTimer;
    /**
     * List behind the photo strip and the photo viewer: the avatar first, then the album photos.
     */
    private List<PhotoBean> photoBeanList = new ArrayList<>();

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();

        // An empty default means a logged-out user never matches a target id, so that user always
        // gets the other-member layout.
        mUserId = UserPreferenceUtil.getString("userId", "");
        // A missing extra gives "0". The id is kept as a String, and Integer.parseInt turns it
        // back into a number for the browse and call requests.
        targetId = String.valueOf(getIntent().getIntExtra(TARGET_ID, 0));
        photoUrl = getIntent().getStringExtra(TARGET_PHOTO_URL);

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Permission helper used later by the storage, video and audio permission requests.
        permissionUtils = new PermissionUtils(this);
        initLayout();

        // String comparison of the two ids decides which bottom bar and which empty-moments text
        // are shown.
        isCheckSelf = mUserId.equals(targetId);
        if (isCheckSelf) {
            rlBottomEdit.setVisibility(View.VISIBLE);
            targetId = mUserId;
            newsEmpty.setEmptyText("暂无动态");
        } else {
            ivMore.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            newsEmpty.setEmptyText("Ta还没发布动态");
        }
        audioUtil = new AudioUtil();
        // Pull-to-refresh always asks for page 1 and marks isRefresh, so getMomentsSuccess
        // replaces the list instead of appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                presenter.momentsPageQuery(1, targetId);
            }
        });

        // Load-more asks for pageIndex, which getMomentsSuccess has already moved past the last
        // page received.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.momentsPageQuery(pageIndex, targetId);
            }
        });

        dynamicAdapter = new DynamicAdapter(R.layout.rv_item_dynamic_myself, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dynamicAdapter);


        // Every item click and every item action except delete opens the full moments page through
        // lookNews, instead of acting inside this list.
        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                lookNews();
            }
        });

        dynamicAdapter.setMyClickListener(new DynamicAdapter.MyClickListener() {
            @Override
            public void momentsLike(int momentsId) {
                lookNews();
            }

            @Override
            public void bigPicture(RoundedImageView roundedImageView, String[] pictures, int position, int currentItem) {
                lookNews();
            }

            @Override
            public void playVideo(DynamicListBean dynamicListBean) {
                lookNews();
            }

            @Override
            public void showUserInfo(DynamicListBean dynamicListBean) {
                lookNews();
            }

            @Override
            public void momentsPronounce(int voiceTime, String voiceUrl) {
                lookNews();
            }

            @Override
            public void deleteDynamic(int momentsId) {

            }
        });
    }

    /**
     * Sizes the banner and moments area, measures the fade distance and wires the scroll listener
     * that drives the title bar and the pinned tab strip.
     */
    private void initLayout() {
        initPhotoBanner();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) userInfoNewsLayout.getLayoutParams();
        // The moments area fills the screen below the header. For example, on a 2340 px screen at
        // density 3 with an 80 px status bar, the height is 2340 − 540 − 80 = 1720 px.
        params.height = ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(180) - BarUtils.getStatusBarHeight();
        // The listener removes itself after the first layout pass, because getTop only holds a
        // real value once the view is laid out. It stores how far the page must scroll before the
        // tab strip reaches the 46 dp title bar.
        typeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                typeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = typeLayout.getTop() - BarUtils.getStatusBarHeight() - ConvertUtils.dp2px(46);
            }
        });
        // mutate() gives this view its own copy of the background, so changing the alpha does not
        // fade other views that share the same drawable resource. The title bar starts fully
        // transparent.
        titleLayout.getBackground().mutate().setAlpha(0);
        // View.setOnScrollChangeListener needs API 23. Below that, the title bar stays transparent
        // and the pinned tab strip never appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Alpha grows linearly with the scroll. With mHeight 600, scrollY 300 gives
                    // 127, and scrollY 900 gives 382, which is clamped to 255. While mHeight is
                    // still 0 the result is 0, which also avoids a division by zero.
                    int alpha = mHeight == 0 ? 0 : scrollY * MAX_ALPHA / mHeight;
                    if (alpha > MAX_ALPHA) {
                        alpha = MAX_ALPHA;
                    } else if (alpha < 0) {
                        alpha = 0;
                    }

                    //超过渐变距离的时候，修改需要的值
                    if (scrollY > 0 && scrollY >= mHeight) {
                        typeLayout1.setVisibility(View.VISIBLE);
                        recyclerView.setNestedScrollingEnabled(true);
                    } else {
                        typeLayout1.setVisibility(View.GONE);
                        recyclerView.setNestedScrollingEnabled(false);
                    }

                    titleLayout.getBackground().mutate().setAlpha(alpha);
                }
            });
        }
        // Starts with the list's nested scrolling off, so the whole page scrolls as one until the
        // listener enables it.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化相册视图
     */
    private void initPhotoBanner() {
        // The banner is screen-wide and 1.2 times as tall. For example, a 1080 px wide screen
        // gives a 1296 px banner.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                relativeLayoutBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 1.2);
        if (photoUrl != null) {
            GlideUtils.loadAvatar(photoUrl, 400, ivHead);
        }

        // Horizontal photo strip. Its data is set only through setPhotoView.
        rvPhoto.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photolistAdapter = new PhotolistAdapter(R.layout.rv_item_info_photo_list);
        rvPhoto.setAdapter(photolistAdapter);
        photolistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!showPhotoDialog) return;
                showPhotoDialog = false;
                // Cancels a pending voice auto-play and pauses any playing voice, so audio does
                // not run under the photo viewer.
                mHandler.removeCallbacks(mRunnable);
                if (audioUtil.isPlay()) pausePlay();
                List<String> list = new ArrayList<>();
                // The viewer gets the paths in the same order as the adapter's data, so the
                // clicked position opens the matching photo.
                for (PhotoBean photoBean : photoBeanList) {
                    list.add(photoBean.getPhotoPath());
                }
                PhotoShowDialog photoShowDialog = new PhotoShowDialog(getContext(), list, position);
                photoShowDialog.setClickListener(new PhotoShowDialog.DismissClickListener() {
                    @Override
                    public void dismiss() {
                        showPhotoDialog = true;
                    }
                });
                photoShowDialog.show();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A second presenter for chat actions (blacklist, pre-call query, call requests). Its
        // answers arrive on this activity through ChatContract.View, and onDestroy detaches it.
        chatPresenter = new ChatPresenter();
        chatPresenter.attachView(this);
    }

    /**
     * Reloads all profile data every time the page comes to the front, so edits made on other
     * screens show up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Sets up the chat manager again because onPause destroyed the chat.
        initChatManager();
        if (isCheckSelf) {
            // Own page: checks the beauty/personal-info status. Other member's page: checks the
            // follow state, which feeds the focus button.
            presenter.getBeautyAuthStatus();
        } else {
            presenter.favoriteCheck(targetId);
        }

        presenter.getUserIfo(mUserId, targetId);
        presenter.getMemberIntroduce(targetId);
        presenter.memberPhotos("1", targetId);
        presenter.hasAddBlacklist(targetId, mUserId);
        // Marks the next moments answer as a refresh, so it replaces any list left from before the
        // pause.
        isRefresh = true;
        presenter.momentsPageQuery(1, targetId);
        if (!isCheckSelf) {
            // Daemon timer, so it never keeps the process alive. TimerTask runs on the timer
            // thread, so the presenter call is moved to the UI thread. Leaving the page before 15
            // s cancels it in onPause, and nothing is reported.
            timer = new Timer(true);
            task = new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            presenter.browseInfoLongTime(Integer.parseInt(targetId));
                        }
                    });
                }
            };
            timer.schedule(task, browseTime);
        }
        // Allows the delayed auto-play again after coming back from a pause.
        isPlay = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mC2CChatManager) {
            mC2CChatManager.destroyChat();
        }
        // Blocks a pending auto-play from starting while the page is in the background.
        isPlay = true;
        if (playStatus == STATUS_PLAY) pausePlay();
        if (null != task) {
            task.cancel();
        }
        if (null != timer) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static chat flag so a later instance does not inherit it.
        ischatopen = false;
        if (null != chatPresenter) {
            chatPresenter.detachView();
        }
        // Ends the audio player so the voice does not keep playing after the page is gone.
        if (audioUtil != null) audioUtil.playEndOrFail();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Drops a pending auto-play that could otherwise run after destruction.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Entry point for opening a profile. The id must be passed as an int to match getIntExtra in
     * getBundleData.
     */
    public static void startUserInfoActivity(Context context, int targetId, String photoUrl) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(TARGET_PHOTO_URL, photoUrl);
        context.startActivity(intent);
    }

    @OnClick(R.id.more_iv)
    public void openMore() {

        // The dialog is built once and reused. Only the blacklist state is pushed into it before
        // each show, so its add/remove option matches the latest answer.
        if (null == moreDialog) {
            moreDialog = new MoreDialog(this);
            moreDialog.setShowShare(false);
            moreDialog.setOnClickListener(new MoreDialog.OnClickListener() {
                @Override
                public void addAttention(boolean isAttention) {

                }

                @Override
                public void addToBlacklist() {
                    //加入黑名单
                    chatPresenter.addToBlacklist(mUserId, targetId);
                }

                @Override
                public void removeFromBlacklist() {
                    chatPresenter.removeFromBlacklist(targetId);
                }

                @Override
                public void report() {
                    //举报
                    if (null == reportItemList) {
                        // Report reasons are fetched on first use. showReportItemList caches them
                        // and then opens the dialog, and later reports reuse the cache.
                        presenter.getReportItemList();
                    } else {
                        showReportDialog();
                    }
                }

                @Override
                public void share() {
                    showShareDialog();
                }

                @Override
                public void delete() {

                }
            });
        }
        moreDialog.setBlacklistStatus(hasAddBlacklist);
        moreDialog.show();
    }

    @OnClick(R.id.tv_edit_info)
    public void editInfo() {
        Intent intent = new Intent(this, PersonalInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Selects the information tab on both the in-content and the pinned tab strips. The selected
     * label is bold white and the other is half-transparent white.
     */
    @OnClick({R.id.information_layout, R.id.tv_user_info_information})
    public void information() {
        informationLayout.setVisibility(View.VISIBLE);
        userInfoNewsLayout.setVisibility(View.GONE);
        dynamicView.setVisibility(View.INVISIBLE);
        informationView.setVisibility(View.VISIBLE);
        tvInformation.setTextColor(Color.parseColor("#FFFFFF"));
        tvDynamic.setTextColor(Color.parseColor("#80FFFFFF"));
        tvInformation.setTypeface(Typeface.DEFAULT_BOLD);
        tvDynamic.setTypeface(Typeface.DEFAULT);

        dynamicView1.setVisibility(View.INVISIBLE);
        informationView1.setVisibility(View.VISIBLE);
        tvInformation1.setTextColor(Color.parseColor("#FFFFFF"));
        tvDynamic1.setTextColor(Color.parseColor("#80FFFFFF"));
        tvInformation1.setTypeface(Typeface.DEFAULT_BOLD);
        tvDynamic1.setTypeface(Typeface.DEFAULT);

    }

    /**
     * Mirror of information(): shows the moments list and marks the moments label as selected on
     * both strips.
     */
    @OnClick({R.id.dynamic_layout, R.id.tv_user_info_dynamic})
    public void dynamic() {
        informationLayout.setVisibility(View.GONE);
        userInfoNewsLayout.setVisibility(View.VISIBLE);
        dynamicView.setVisibility(View.VISIBLE);
        informationView.setVisibility(View.INVISIBLE);
        tvInformation.setTextColor(Color.parseColor("#80FFFFFF"));
        tvDynamic.setTextColor(Color.parseColor("#FFFFFF"));

        tvDynamic.setTypeface(Typeface.DEFAULT_BOLD);
        tvInformation.setTypeface(Typeface.DEFAULT);

        dynamicView1.setVisibility(View.VISIBLE);
        informationView1.setVisibility(View.INVISIBLE);
        tvInformation1.setTextColor(Color.parseColor("#80FFFFFF"));
        tvDynamic1.setTextColor(Color.parseColor("#FFFFFF"));
        tvDynamic1.setTypeface(Typeface.DEFAULT_BOLD);
        tvInformation1.setTypeface(Typeface.DEFAULT);

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // A nonzero remark means the account is banned. The ban page opens and this one finishes,
        // but finish() does not return, so the rest of the method still runs.
        int remark = userInfoBean.getRemark();
        // 用户被封禁时跳转封禁页
        if (remark != 0) {
            LllegalBanActivity.startLllegal(UserInfoActivity.this, remark, "");
            finish();
        }
        this.userInfoBean = userInfoBean;

        // Own page: the user's own photo becomes the avatar, and the verify info request may later
        // replace the nickname, photo and voice with pending values. Other member's page: the
        // title shows the nickname, and the intent photo is kept unless none was passed.
        if (isCheckSelf) {
            photoUrl = userInfoBean.getPhoto();
            presenter.getVerifyInfo();
        } else {
            UserInfoUtils.setRechargeType(Integer.parseInt(userInfoBean.getId()), 1);
            tvTitle.setText(userInfoBean.getNickname());
            if (photoUrl == null) {
                photoUrl = this.userInfoBean.getPhoto();
            }
        }
        // Called again now that userInfoBean is set, so the chat info gets the nickname and photo
        // as well as the id.
        setChatInfo();
        showOnlineStatus();
        shareVo = userInfoBean.getPromotionShareVO();

        // Each badge hides the "none" placeholder. The placeholder stays visible only when neither
        // real-person nor authenticate is set.
        if ("1".equals(userInfoBean.getRealAuth())) {
            ivMaritalStatus2.setVisibility(View.VISIBLE);
            tvNone.setVisibility(View.GONE);
        }

        if (1 == userInfoBean.getAuthenticate()) {
            ivRealName2.setVisibility(View.VISIBLE);
            tvNone.setVisibility(View.GONE);
        }

        tvID.setText("ID " + userInfoBean.getId());
        // Zero weight or height means not filled in, so the layout's default text is kept.
        if (userInfoBean.getWeight() != 0) {
            tvUserInfoWeight.setText(userInfoBean.getWeight() + "kg");
        }

        if (null != userInfoBean.getConstellation()) {
            tvUserInfoConstellation.setText(userInfoBean.getConstellation());
        }
        showAgeAndCity();

        if (userInfoBean.getHeight() != 0) {
            tvUserInfoHeight.setText(userInfoBean.getHeight() + "cm");
        }

        showIntroduce();
        showSignature();
        showHobby();
        // On another member's page, a non-empty voice signature is shown and auto-plays after 2 s
        // through mRunnable. mRunnable skips playback if the user has already tapped the player or
        // the page is paused.
        if (!isCheckSelf) {
            //播放他人语音签名
            voiceSignatureUrl = this.userInfoBean.getVoiceSignature();
            tvVoiceTime.setText(String.valueOf(this.userInfoBean.getVoiceSignatureDuration()) + "s");
            if (!TextUtils.isEmpty(voiceSignatureUrl)) {
                voiceSignatureLayout.setVisibility(View.VISIBLE);
                mHandler.postDelayed(mRunnable, 2000);
            } else {
                voiceSignatureLayout.setVisibility(View.GONE);
            }

            // The countdown is created only once per activity, so repeated onResume calls do not
            // restart it. After 5 s it makes one of the free-call animations visible, chosen by a
            // random index. onTick does nothing.
            if (null == countDownTimer) {
                countDownTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        Random random = new Random();
                        final int index = random.nextInt(2);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                switch (index) {
                                    case 0:
                                        free_call.setVisibility(View.VISIBLE);
                                        break;
                                    case 1:
                                        free_call1.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        free_call2.setVisibility(View.VISIBLE);
                                        break;
                                }

                            }
                        });

                    }

                };
                countDownTimer.start();
            }
        }
    }

    /**
     * 展示用户在线状态
     */
    private void showOnlineStatus() {
        // Offline members show the last-online text with an offline dot, and only when that text
        // is non-empty. Online members show the name of their first mood tag, with a 6 dp dot in
        // the tag's color, or the default online dot when the tag has no color. With no mood tags
        // the label is left untouched.
        if (userInfoBean.getStatus() == 0) {
            //离线状态
            Drawable circleOffline = getDrawable(R.drawable.circle_off_online);
            if (!TextUtils.isEmpty(userInfoBean.getLastOnLineTimeDesc())) {
                tvOnlineStatus.setVisibility(View.VISIBLE);
                tvOnlineStatus.setText(userInfoBean.getLastOnLineTimeDesc());
                tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(circleOffline, null, null,
                        null);
            }

        } else {
            //在线状态
            Drawable circleOnline = getDrawable(R.drawable.circle_online);
            List<TagBean> onlineMoodV = userInfoBean.getOnlineMoodV();
            if (null == onlineMoodV || onlineMoodV.isEmpty()) {
                return;
            }
            TagBean tagBean = onlineMoodV.get(0);
            tvOnlineStatus.setText(tagBean.getName());
            tvOnlineStatus.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tagBean.getColor())) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setSize(ConvertUtils.dp2px(6), ConvertUtils.dp2px(6));
                // Tag colors are stored without '#', so "FF779F" becomes "#FF779F". A malformed
                // value makes Color.parseColor throw IllegalArgumentException.
                drawable.setColor(Color.parseColor("#" + tagBean.getColor()));
                tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
                        null);
            } else {
                tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(circleOnline, null, null,
                        null);
            }
        }
    }

    /**
     * 展示年龄、生日和关注数据
     */
    private void showAgeAndCity() {
        // An age of 0 is treated as unknown and shown as 20.
        int age = userInfoBean.getAge() == 0 ? 20 : userInfoBean.getAge();
        tvAge.setText(String.valueOf(age));
        // The birthday is a millisecond timestamp string, shown as month and day in the living
        // field.
        tvUserInfoLiving.setText(stampToDate(userInfoBean.getBirthday()));
        //关注数
        like_tv.setText(String.valueOf(userInfoBean.getFavorite()));
        //粉丝数
        be_like_tv.setText(String.valueOf(userInfoBean.getFans()));
        // Sex "2" gets the pink badge. Any other value, including null, gets the blue one.
        if ("2".equals(userInfoBean.getSex())) {
            Drawable drawable = getContext().getDrawable(R.mipmap.dynamic_icon_man_black);
            tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvAge.setBackgroundResource(R.drawable.solid_ff779f_corner_10_bg);
        } else {
            Drawable drawable = getContext().getDrawable(R.mipmap.dynamic_icon_man_black2);
            tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvAge.setBackgroundResource(R.drawable.solid_089dff_corner_10_bg);
        }
        tvAge.setVisibility(View.VISIBLE);
    }

    /**
     * Parses the string as milliseconds since the epoch and formats month and day in the device's
     * default time zone. A null or non-numeric string throws NumberFormatException.
     */
    private String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 展示语音签名
     */
    private void showVoiceSignatureVerified() {
        // Used on the own page when no pending voice signature is under review. It shows the
        // player if a published URL exists, and the record prompt otherwise.
        voiceSignatureUrl = userInfoBean.getVoiceSignature();
        tvVoiceTime.setText(String.valueOf(userInfoBean.getVoiceSignatureDuration()) + "s");
        if (!TextUtils.isEmpty(voiceSignatureUrl)) {
            //完成了语音签名录制
            voiceSignatureLayout.setVisibility(View.VISIBLE);
            tvVoiceRecord.setVisibility(View.GONE);
        } else {
            voiceSignatureLayout.setVisibility(View.GONE);
            tvVoiceRecord.setVisibility(View.VISIBLE);
        }
    }

    private void showIntroduce() {
        // Only the first marital-status tag is shown. A null or empty list leaves the layout text.
        List<TagBean> maritalStatusV = userInfoBean.getMaritalStatusV();
        if (null != maritalStatusV && !maritalStatusV.isEmpty()) {
            tvUserInfoEmotional.setText(maritalStatusV.get(0).getName());
        }
        if (null != userInfoBean.getNativeCity()) {
            tvUserInfoHometown.setText(userInfoBean.getNativeCity());
        }
    }

    private void showHobby() {
        List<TagBean> hobbiesList = userInfoBean.getHobbiesList();
        // The hobby section stays hidden unless at least one tag exists.
        if (null != hobbiesList && !hobbiesList.isEmpty()) {
            hobbyLayout.setVisibility(View.VISIBLE);
            addTagList(hobbiesList);
        }
    }

    private void showPhoto() {

        // Rebuilds the strip from scratch: the avatar at index 0, then the album. With no avatar
        // URL the album starts at index 0. It uses whichever photoUrl is current when the album
        // arrives.
        photoBeanList.clear();
        if (photoUrl != null) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setPhotoPath(photoUrl);
            photoBeanList.add(0, photoBean);
        }
        if (photobeans != null && !photobeans.isEmpty()) {
            photoBeanList.addAll(photobeans);
        }
        setPhotoView();
    }

    /**
     * Copies into a new list, so the adapter never holds photoBeanList itself, and hides the strip
     * when there is nothing to show.
     */
    private void setPhotoView() {
        List<PhotoBean> bannerList = new ArrayList<>();
        for (PhotoBean photo : photoBeanList) {
            bannerList.add(photo);
        }
        photolistAdapter.setNewData(bannerList);
        photolistAdapter.notifyDataSetChanged();
        if (bannerList.isEmpty()) {
            photoDataBanner.setVisibility(View.GONE);
        } else {
            photoDataBanner.setVisibility(View.VISIBLE);
        }
    }

    public void addPhoto() {

        // The stored auth state picks the path: 0 offers real-person auth, 1 opens the photo list
        // for a result, and 2 shows the under-review dialog. Any other value does nothing.
        int authenticate = UserPreferenceUtil.getInt("authenticate", 0);
        switch (authenticate) {
            case 0:  // 未认证，跳转到实名认证
                RealCertificationDialog realCertificationDialog = new RealCertificationDialog(
                        getActivity(), "上传相册");
                realCertificationDialog.setConfirmClickListener(
                        new RealCertificationDialog.OnConfirmClickListener() {
                            @Override
                            public void confirm() {
                                realAuth();
                            }
                        });
                realCertificationDialog.show();
                break;
            case 1: //认证通过
                Intent intent = new Intent(this, PhotoListActivity.class);
                startActivityForResult(intent, CODE_TO_PHOTO);
                break;
            case 2: // 认证中，显示等待审核弹窗
                new RealPersonAuthenticationAuditDialog(this).show();
                break;
        }
    }

    /**
     * 展示签名
     */
    private void showSignature() {
        // The signature always carries the same prefix. An empty signature falls back to a string
        // resource.
        if (!TextUtils.isEmpty(userInfoBean.getSignature())) {
            tvUserInfoSignature.setText("恋爱宣言: " + userInfoBean.getSignature());
        } else {
            tvUserInfoSignature.setText("恋爱宣言: " + getString(R.string.dynamic_other_person_signature_empty));
        }
    }

    /**
     * Clears the flexbox first, so repeated user info answers do not duplicate tags. Each tag gets
     * a bordered label whose text and border use the tag's color, with 10 dp gaps to the right and
     * below.
     */
    private void addTagList(List<TagBean> tagList) {
        flHobby.removeAllViews();
        for (TagBean tagBean : tagList) {
            TextViewBorder textView = (TextViewBorder) getLayoutInflater()
                    .inflate(R.layout.layout_user_info_hobby_text_item, null);
            textView.setText(tagBean.getName());
            textView.setTextColor(Color.parseColor("#" + tagBean.getColor()));
            textView.setBorderColor(Color.parseColor("#" + tagBean.getColor()));
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            int dp2px = DpPxConversion.dp2px(this, 10);
            layoutParams.setMargins(0, 0, dp2px, dp2px);
            flHobby.addView(textView, layoutParams);
        }
    }

    private void initChatManager() {
        // Takes the shared chat manager instance and points it at the current target.
        mC2CChatManager = C2CChatManagerKit.getInstance();
        setChatInfo();
    }

    /**
     * Builds a one-to-one chat info keyed by the target id. The nickname and photo are added only
     * after user info has arrived, so the first call from onResume sets the id alone.
     */
    private void setChatInfo() {
        if (null != mC2CChatManager) {
            chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(targetId);
            if (null != userInfoBean) {
                chatInfo.setChatName(userInfoBean.getNickname());
                chatInfo.setPhoto(userInfoBean.getPhoto());
            }
            mC2CChatManager.setCurrentChatInfo(chatInfo);
        }
    }

    @Override
    public void showGiftList(List<GiftBean> list) {

    }

    @Override
    public void sendGiftSuccess(GiftSendResultBean giftSendResultBean) {
        //赠送完礼物，刷新礼物墙
        presenter.getReceivedGiftList(targetId, 1);
    }

    @Override
    public void showReceivedGiftList(List<GiftReceivedBean> list) {

    }

    @Override
    public void queryMemberInfoSuccess(MemberInfo memberInfo) {

    }

    @Override
    public void queryPriceMsgSuccess(int price) {

    }

    @Override
    public void hasAddBlacklist(BlacklistStatusBean blacklistStatusBean) {
        // Any nonzero value from the server counts as blacklisted. The stored flag feeds the more
        // dialog.
        hasAddBlacklist = 0 != blacklistStatusBean.getData();
    }

    @Override
    public void addToBlacklistSuccess() {
        // Blacklist changes are recorded locally only after the server confirms them.
        ToastUtils.showToast("拉黑成功");
        hasAddBlacklist = true;
    }

    @Override
    public void removeFromBlacklistSuccess() {
        ToastUtils.showToast("取消拉黑成功");
        hasAddBlacklist = false;
    }

    @Override
    public void addAttentionSuccess() {
        // The server confirmed the toggle, so the local state flips: 0 becomes 1 and 1 becomes 0.
        // The new state is posted on the event bus together with the member id so other screens
        // can update. This class's own subscriber for that event does nothing.
        if (isFavorite == 0) {
            isFavorite = 1;
        } else {
            isFavorite = 0;
        }
        setAttention();

        AddFavoriteBean addFavoriteBean = new AddFavoriteBean();
        addFavoriteBean.userId = Integer.parseInt(userInfoBean.getMemberId());
        addFavoriteBean.isFavorite = isFavorite;
        EventBus.getDefault().post(addFavoriteBean);
    }

    @Subscribe
    public void onAttentionStatusChanged(AddFavoriteBean addFavoriteBean) {

    }

    private void setAttention() {
        // Not followed gets the dark-on-light style. Followed gets the grey style.
        if (isFavorite == 0) {
            focusOn.setBackgroundResource(R.drawable.solid_corner_14_bg);
            focusOn.setTextColor(Color.BLACK);
        } else {
            focusOn.setBackgroundResource(R.drawable.solid_d9d9d9_corner_14_bg);
            focusOn.setTextColor(Color.parseColor("#8C8C8C"));
        }
    }

    /**
     * Any gift-send event posted while this page is registered opens the gift animation dialog.
     */
    @Subscribe
    public void playGiftAnimation(GiftSendEvent giftSendEvent) {
        ShowChatUpGiftDialog chatGiftDialog = new ShowChatUpGiftDialog(this);
        chatGiftDialog.setImageView(giftSendEvent);
        chatGiftDialog.show();
    }

    @Override
    public void showReportItemList(List<TagBean> itemList) {
        reportItemList = itemList;
        showReportDialog();
    }

    @Override
    public void showBeautyAuthStatus(BeautyAuthStatusBean beautyAuthStatusBean) {
        // The prompt animation shows while personal info is incomplete. Stored sex "1" uses one
        // animation view and any other value, including the "userSex" default, uses the other.
        boolean personalInfo = beautyAuthStatusBean.isPersonalInfo();
        String sex = UserPreferenceUtil.getString("userSex", "userSex");
        if (!"1".equals(sex)) {
            svgaImageView2.setVisibility(personalInfo ? View.GONE : View.VISIBLE);
        } else {
            svgaImageView.setVisibility(personalInfo ? View.GONE : View.VISIBLE);
        }

        if(beautyAuthStatusBean.isAuthenticate()){
            ivRealName2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getMemberIntroduceSuccess(MemberIntroduceBean bean) {
        // A null introduction keeps the empty placeholder. Otherwise the text and picture replace
        // it.
        if (bean != null) {
            tvUserInfoMyselfEmpty.setVisibility(View.GONE);
            tvUserInfoMyself.setVisibility(View.VISIBLE);
            ivUserInfoMyself.setVisibility(View.VISIBLE);
            tvUserInfoMyself.setText(bean.getContent());
            GlideUtils.loadAvatar(bean.getPhotoPath(), ivUserInfoMyself);
        }
    }

    @Override
    public void getMomentsSuccess(List<DynamicListBean> dynamicListBeans) {
        // Stops both refresh and load-more indicators, since either one may have started this
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Paging trace: a refresh sets the data and resets pageIndex to 1, which becomes 2 after
        // the increment. A load-more with pageIndex 2 appends the data and moves it to 3.
        if (isRefresh) {
            pageIndex = 1;
            dynamicAdapter.setNewData(dynamicListBeans);
        } else {
            if (pageIndex == 1) {
                dynamicAdapter.setNewData(dynamicListBeans);
            } else {
                dynamicAdapter.addData(dynamicListBeans);
            }
        }
        pageIndex++;
        // With no moments at all, the own page shows its first-post prompt and another member's
        // page shows the empty view. Otherwise the list container is made visible.
        if (isCheckSelf) {
            if (dynamicAdapter.getData().isEmpty()) {
                postFirstUpdate.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (dynamicAdapter.getData().isEmpty()) {
                newsEmpty.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showStatus(MemberInfo memberInfo) {

    }

    @Override
    public void showMyVoiceList(List<RecordBean> myVoiceList) {

    }

    @Override
    public void showAccountInfo(AccountInfoBean accountInfoBean) {

    }

    public void lookNews() {
        // Opens the full moments page. Another member's page also passes mySelf=false so that page
        // knows it is not the viewer's own.
        Intent intent = new Intent(this, MyselfDynamicActivity.class);
        if (isCheckSelf) {
            intent.putExtra("userId", mUserId);
        } else {
            intent.putExtra("userId", targetId);
            intent.putExtra("mySelf", false);
        }

        startActivity(intent);
    }

    @Override
    public void getVerifyInfoSuccess(VerifyInfoBean verifyInfoBean) {
        // A nickname still under review is shown instead of the published one, and a pending photo
        // replaces photoUrl.
        if (verifyInfoBean.isNicknameHasVerify()) {
            tvTitle.setText(verifyInfoBean.getNickname());
        } else {
            tvTitle.setText(userInfoBean.getNickname());
        }
        if (verifyInfoBean.isPhotoHasVerify()) {
            photoUrl = verifyInfoBean.getPhoto();
        }


        // The own voice area is always made visible here. A pending voice signature supplies the
        // URL and duration, and otherwise showVoiceSignatureVerified decides between the player
        // and the record prompt.
        voiceSignatureLayout.setVisibility(View.VISIBLE);
        if (verifyInfoBean.isVoiceSignatureHasVerify()) {
            tvVoiceTime.setText(String.valueOf(verifyInfoBean.getVoiceSignatureDuration()) + "s");
            voiceSignatureUrl = verifyInfoBean.getVoiceSignatureUrl();
            tvVoiceRecord.setVisibility(View.GONE);
        } else {
            showVoiceSignatureVerified();
        }
    }

    /**
     * 展示举报弹窗
     */
    private void showReportDialog() {
        // Built once with the cached reasons. The chosen description is forwarded with the target
        // id to the report screen.
        if (null == reportDialog) {
            reportDialog = new ReportDialog(this, reportItemList);
            reportDialog.setMyClickListener(new ReportDialog.MyClickListener() {
                @Override
                public void report(String desc) {
                    ReportActivity.startReportActivity(UserInfoActivity.this, desc, targetId);
                }
            });
        }

        reportDialog.show();
    }

    @Override
    public void beforeCallVideoType(BeforeCallVideoBean beforeCallVideoBean) {
        // Shows the call choice dialog, filled from the pre-call data when present. Confirming
        // leads to the permission request for the chosen call type.
        VideoCallDialog videoCallDialog = new VideoCallDialog(this);
        if (null != beforeCallVideoBean) {
            videoCallDialog.setView(beforeCallVideoBean);
        }
        videoCallDialog.setMyClickListener(new VideoCallDialog.ClickListener() {
            @Override
            public void confirm(boolean isVideo) {
                getVideoPermission(isVideo);
            }
        });
        videoCallDialog.show();
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean videoCallBean) {
        // Call requests that succeed hand the answer and target id to the matching call screen.
        VideoCallActivity.startVideoCallActivity(this, videoCallBean, targetId);
    }

    @Override
    public void sendVoiceCallSuccess(VideoCallBean videoCallBean) {
        VoiceCallActivity.startVoiceCallActivity(this, videoCallBean, targetId);
    }

    @OnClick(R.id.greet_ll)
    public void greet() {
        // When the static flag is set, this page finishes instead of starting another chat.
        if (ischatopen) {
            ischatopen = false;
            finish();
        } else {
            if (null != userInfoBean) {
                // The chat is keyed by the member id from user info rather than targetId. Taps
                // less than 1500 ms apart are ignored: a tap at t and another at t+1000 opens only
                // one chat.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(String.valueOf(userInfoBean.getMemberId()));
                chatInfo.setChatName(userInfoBean.getNickname());
                chatInfo.setPhoto(userInfoBean.getPhoto());
                long currentTime = System.currentTimeMillis();
                if ((currentTime - clickTime) > 1500) {
                    clickTime = currentTime;
                    ChatActivity.startChatActivity(getActivity(), chatInfo);
                }
            }
        }
    }

    /**
     * Only the own page can start real-person auth. The result comes back under CODE_TO_REAL_AUTH.
     */
    public void realAuth() {
        if (isCheckSelf) {
            Intent intent = new Intent(this, RealPictureAuthActivity.class);
            startActivityForResult(intent, CODE_TO_REAL_AUTH);
        }
    }

    /**
     * Time of the last accepted greet tap, used for the 1500 ms debounce.
     */
    private long clickTime = 0;

    @OnClick(R.id.call_iv)
    public void onCallClick() {
        // The pre-call query answer arrives in beforeCallVideoType, which shows the call dialog.
        chatPresenter.getBeforeCallVideoType(Integer.parseInt(targetId));
    }

    @OnClick(R.id.hind_view)
    public void updateNews() {
        // Same auth gate as addPhoto. When the user is authenticated, storage permission is
        // requested first, then the picker opens for up to 3 images with request code 101.
        int authenticate = UserPreferenceUtil.getInt("authenticate", 0);
        switch (authenticate) {
            case 0:
                //未认证，跳转到实名认证
                RealCertificationDialog realCertificationDialog = new RealCertificationDialog(
                        getActivity(), "发布动态");
                realCertificationDialog.setConfirmClickListener(
                        new RealCertificationDialog.OnConfirmClickListener() {
                            @Override
                            public void confirm() {
                                realAuth();
                            }
                        });
                realCertificationDialog.show();
                break;
            case 1:
                //认证通过
                permissionUtils.applyStoragePermission(new PermissionUtils.PermissionCallBack() {
                    @Override
                    public void success() {
                        Charles.from(getActivity())
                                .choose()
                                .maxSelectable(3)
                                .progressRate(true)
                                .imageEngine(new GlideEngine())
                                .theme(R.style.Charles)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .forImageResult(101);
                    }

                    @Override
                    public void fail(boolean isAlwaysDenied) {
                        ToastUtils.showToast("获取相册权限失败");
                    }
                });
                break;
            case 2:
                //认证中，显示等待审核弹窗
                new RealPersonAuthenticationAuditDialog(this).show();
                break;
        }
    }

    /**
     * 获取音视频通话权限
     *
     * @param isVideo 是否是视频通话
     */
    private void getVideoPermission(boolean isVideo) {
        // Video needs the video permission and voice needs the audio permission. A stored user
        // type of "2" uses the request variant that takes only the target, and every other type
        // sends both ids.
        if (isVideo) {
            permissionUtils.applyVideoPermission(new PermissionUtils.PermissionCallBack() {
                @Override
                public void success() {
                    if ("2".equals(UserPreferenceUtil.getString("user_type", ""))) {
                        chatPresenter.sendCallRequestByAnchor(targetId);
                    } else {
                        chatPresenter.sendCallRequesetByUser(mUserId, targetId);
                    }
                }

                @Override
                public void fail(boolean isAlwaysDenied) {
                    ToastUtils.showToast("获取权限失败");
                }
            });
        } else {
            permissionUtils.applyAudioPermission(new PermissionUtils.PermissionCallBack() {
                @Override
                public void success() {
                    if ("2".equals(UserPreferenceUtil.getString("user_type", ""))) {
                        chatPresenter.sendVoiceChatRequest(targetId);
                    } else {
                        chatPresenter.sendVoiceChatRequest(mUserId, targetId);
                    }
                }

                @Override
                public void fail(boolean isAlwaysDenied) {
                    ToastUtils.showToast("获取权限失败");
                }
            });
        }
    }

    /**
     * True when auto-play must not start: the user has tapped the player, or the page is paused.
     */
    private boolean isPlay = false;
    private Handler mHandler = new Handler();
    /**
     * Delayed auto-play. It also checks isFinishing, so it never starts audio on a page that is
     * closing.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPlay && !isFinishing()) {
                startPlay();
            }
        }
    };

    @OnClick(R.id.voice_signature_layout)
    public void playVoiceSignature() {
        // Tapping marks the voice as user-controlled, so a pending auto-play will not restart it.
        // Then the state machine runs: INIT starts, PLAY pauses, PAUSE resumes.
        isPlay = true;
        switch (playStatus) {
            case STATUS_INIT:
                startPlay();
                break;
            case STATUS_PLAY:
                pausePlay();
                break;
            case STATUS_PAUSE:
                continuePlay();
                break;
            default:
                break;
        }
    }

    private void startPlay() {
        // The state becomes PLAY right away, before the audio is prepared. The icon changes only
        // once onPrepared fires. Completion returns the state to INIT, so the next tap plays from
        // the start.
        playStatus = STATUS_PLAY;
        audioUtil.play(getContext(), voiceSignatureUrl, new AudioUtil.PlayCallBack() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playStatus = STATUS_INIT;
                ivVoiceSignaturePlay.setImageResource(R.mipmap.icon_persondetails_suspend_white);
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                ivVoiceSignaturePlay.setImageResource(R.mipmap.icon_persondetails_playing_white);
            }
        });
    }

    /**
     * Resumes the paused player and shows the playing icon.
     */
    private void continuePlay() {
        playStatus = STATUS_PLAY;
        audioUtil.resume();
        ivVoiceSignaturePlay.setImageResource(R.mipmap.icon_persondetails_playing_white);
    }

    private void pausePlay() {
        // Records PAUSE so the next tap resumes instead of restarting.
        playStatus = STATUS_PAUSE;
        ivVoiceSignaturePlay.setImageResource(R.mipmap.icon_persondetails_suspend_white);
        audioUtil.pause();
    }

    @OnClick(R.id.focusOn)
    public void addAttention() {
        // Sends the opposite of the current state: 1 asks to unfollow with 0, and anything else
        // asks to follow with 1. The view updates only in addAttentionSuccess.
        if (isFavorite == 1) {
            presenter.addAttention(targetId, 0);
        } else {
            presenter.addAttention(targetId, 1);
        }
    }

    @OnClick(R.id.tv_record_voice)
    public void recordVoiceSignature() {
        // Opens the recorder in voice-signature mode. The URL and duration come back under
        // CODE_TO_RECORD_VOICE.
        Intent intent = new Intent(this, VoiceRecordActivity.class);
        intent.putExtra("voiceSignature", true);
        startActivityForResult(intent, CODE_TO_RECORD_VOICE);
    }

    @OnClick(R.id.back_iv)
    public void back() {
        finish();
    }


    private void showShareDialog() {
        // Built on first share with the current share data and reused afterwards.
        if (shareDialog == null)
            shareDialog = new ShareDialog(this, shareVo);
        shareDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK first, so share callbacks run whatever the
        // request code. Only successful results that carry data are handled here.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (null == data) {
                return;
            }
            if (CODE_TO_RECORD_VOICE == requestCode) {
                // A new recording replaces the playable URL and duration and swaps the record
                // prompt for the player.
                voiceSignatureUrl = data.getStringExtra("url");
                int duration = data.getIntExtra("duration", 0);
                tvVoiceTime.setText(duration + "s");
                voiceSignatureLayout.setVisibility(View.VISIBLE);
                tvVoiceRecord.setVisibility(View.GONE);
            } else if (CODE_TO_REAL_AUTH == requestCode) {
                ivMaritalStatus2.setVisibility(View.VISIBLE);
            } else if (CODE_TO_PHOTO == requestCode) {
                // The returned list loses its first element and the user's own photo is put in
                // front. For example, a returned [A, B, C] becomes [avatar, B, C].
                List<PhotoBean> bannerList = (List<PhotoBean>) data.getSerializableExtra("list");
                bannerList.remove(0);
                photoBeanList.clear();
                PhotoBean bannerBean = new PhotoBean();
                bannerBean.setPhotoPath(userInfoBean.getPhoto());
                photoBeanList.add(bannerBean);
                photoBeanList.addAll(bannerList);
                setPhotoView();
            }

        }
    }


    @Subscribe
    public void showRecommendOnlineAnchors(OnlineAnchorRecommendBean onlineAnchorRecommendBean) {
        // The recommendation dialog is created once and refilled for each event.
        if (null == recommendAnchorDialog) {
            recommendAnchorDialog = new OnlineAnchorRecommendDialog(this);
        }
        recommendAnchorDialog.setAnchorList(onlineAnchorRecommendBean);
        recommendAnchorDialog.show();
    }

    @Subscribe
    public void showChatDialog(CustomMessageBean customMessageBean) {
        // A new chat dialog is shown for each custom message event.
        ChatDialog chatDialog = new ChatDialog(getActivity());
        chatDialog.setBean(customMessageBean);
        chatDialog.show();
    }

    @Override
    public void showPhotos(List<PhotoBean> photoBeans) {
        // Stores the album and rebuilds the strip with the current avatar in front.
        photobeans = photoBeans;
        showPhoto();
    }

    @Override
    public void isFavorite(Integer favorite) {
        // Takes the server's follow state and restyles the focus button.
        isFavorite = favorite;
        setAttention();
    }
}
