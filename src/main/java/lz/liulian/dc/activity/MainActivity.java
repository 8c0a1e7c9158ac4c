/*
 * Hosts the five home tabs in a pager driven by the tab bar. On setup it starts the SDKs, signs in
 * to IM when needed and sends the presenter's start-up requests; their answers come back through
 * the view methods as dialogs or as cached preferences. A second presenter for the wallet is
 * attached by hand and supplies the account info. EventBus events switch tabs, refresh the unread
 * badge and bring moments to publish. For a moment, AliOssUtil uploads one file at a time, the
 * presenter then releases it, and the outcome is posted back as a status event.
 */
package lz.liulian.dc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bean.AccountInfoBean;
import com.bean.GiftBean;
import com.bean.GreetedUserBean;
import com.bean.NewUserGiftBean;
import com.bean.RewardForSignBean;
import com.bean.SystemNoticeBean;
import com.bean.TagBean;
import com.bean.TopicBean;
import com.bean.UserBean;
import com.bean.VersionInfoBean;
import com.bean.VideoCallBean;
import com.blankj.utilcode.util.GsonUtils;
import com.event.IMEventListenerEvent;
import com.event.ShowDynamicEvent;
import com.event.ShowHomeEvent;
import com.fenlavel.dynamic.bean.DynamicSendEvent;
import com.fenlavel.dynamic.bean.DynamicSendStateEvent;
import com.google.android.material.tabs.TabLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.util.ConfigPreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.CommonFragmentPagerAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.MainContract;
import lz.liulian.dc.contract.MyWalletContract;
import lz.liulian.dc.fragment.DiaryFragment;
import lz.liulian.dc.fragment.EncourageFragment;
import lz.liulian.dc.fragment.FindFragment;
import lz.liulian.dc.fragment.MessageItemFragment;
import lz.liulian.dc.fragment.MyFragment;
import lz.liulian.dc.oss.Callback;
import lz.liulian.dc.presenter.MaiPresenter;
import lz.liulian.dc.presenter.MyWalletPresenter;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.util.AliOssUtil;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.AnnouncementDialog;
import lz.liulian.dc.view.ConfirmDialog;
import lz.liulian.dc.view.GreetDialog;
import lz.liulian.dc.view.GreetMemberListDialog;
import lz.liulian.dc.view.GreetRuleDialog;
import lz.liulian.dc.view.NoScrollViewPager;
import lz.liulian.dc.view.UpgradeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：发现、动态、消息、任务、我的五个标签。启动时检查版本、系统公告、签到、打招呼，缓存礼物、话题和快捷回复，
 * 消息标签显示未读数，并替动态发布页上传图片或视频、发布动态。
 */
public class MainActivity extends BaseMVPActivity<MaiPresenter> implements MainContract.View, MyWalletContract.View {
    /**
     * The tab index read by showTab at start and in onNewIntent; the constants below match
     * positions in the fragment list.
     */
    private static final String EXTRA_TAB = "tab";
    private static final int TAB_FIND = 0;
    private static final int TAB_DYNAMIC = 1;
    private static final int TAB_MESSAGE = 2;
    /**
     * Same order as the fragments built in initView.
     */
    private static final String[] TAB_TITLES = {"发现", "动态", "消息", "任务", "我的"};

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private MessageItemFragment messageItemFragment;
    private TextView tvUnread;
    /**
     * One uploader serves every moment upload on this screen, so onDestroy can cancel them all
     * together.
     */
    private final AliOssUtil aliOssUtil = new AliOssUtil();
    /**
     * Not created by createPresenter: it is attached in initData and detached in onDestroy, and
     * its account answers come to showAccountInfo.
     */
    private final MyWalletPresenter walletPresenter = new MyWalletPresenter();

    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Brings the home back on the moments tab, closing the screens above it.
     */
    public static void backToHomeDynamic(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // With both flags an existing home is reused and receives onNewIntent, which switches to
        // the tab extra, so no second home is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TAB, TAB_DYNAMIC);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected MaiPresenter createPresenter() {
        return new MaiPresenter();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        messageItemFragment = new MessageItemFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FindFragment());
        fragments.add(new DiaryFragment());
        fragments.add(messageItemFragment);
        fragments.add(new EncourageFragment());
        fragments.add(new MyFragment());
        viewPager.setAdapter(new CommonFragmentPagerAdapter(fragments, getSupportFragmentManager()));
        // Every tab stays created: MyFragment calls its presenter from setUserVisibleHint.
        viewPager.setOffscreenPageLimit(4);
        for (String title : TAB_TITLES) {
            // Each tab gets the custom item layout, with its title taken from TAB_TITLES in order.
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.main_tab_item);
            ((TextView) tab.getCustomView().findViewById(R.id.tab_title_tv)).setText(title);
            tabLayout.addTab(tab);
        }
        // The badge view is looked up once here and reused by updateUnread.
        tvUnread = tabLayout.getTabAt(TAB_MESSAGE).getCustomView().findViewById(R.id.tab_unread_tv);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages without the scrolling animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Keeps the selected tab in step when the page is changed from code.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Applies a tab extra carried by the intent that started the screen.
        showTab(getIntent());
    }

    @Override
    protected void initData() {
        super.initData();
        // Every way home passes here, the first start too: the SDKs are set up and the user is
        // signed in to IM with the id and signature the login stored.
        MyApplication.getApplication().initSDK();
        String userId = UserPreferenceUtil.getString("userId", "");
        // Signs in only when IM has no logged-in user or a different one, so coming home again
        // with the same user skips the sign-in; on success the badge is updated.
        if (!userId.equals(TIMManager.getInstance().getLoginUser())) {
            TIMManager.getInstance().login(userId, UserPreferenceUtil.getString(Constants.USER_SIG, ""), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtils.showToast(desc);
                }

                @Override
                public void onSuccess() {
                    updateUnread();
                }
            });
        }
        walletPresenter.attachView(this);
        // Start-up checks; each answer comes back through one of the view methods below, such as
        // getVersionSuccess.
        presenter.getVersionInfo();
        presenter.getSystemNotice();
        presenter.querySignInRecord();
        // Cached for the chat and call screens.
        presenter.getGiftList();
        presenter.getChatTopicList();
        // The view methods below store these answers as JSON strings in the user preferences.
        presenter.getMsgLables();
        // Set on every start of the app; the greeting offer shows once per start.
        if (UserPreferenceUtil.getBoolean("greetSet", false)) {
            presenter.getGreetedUserList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the home, together with a fresh account info request and a badge
        // update.
        presenter.keepOnline();
        walletPresenter.getAccountlInfo();
        updateUnread();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        showTab(intent);
    }

    private void showTab(Intent intent) {
        int tab = intent.getIntExtra(EXTRA_TAB, -1);
        // A missing extra gives -1, which leaves the current page as it is.
        if (tab >= 0) {
            viewPager.setCurrentItem(tab, false);
        }
    }

    /**
     * Shows the unread total on the messages tab, and the list or its empty view.
     */
    private void updateUnread() {
        int unread = ConversationManagerKit.getInstance().getUnreadTotal();
        tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Worked example: 0 hides the badge, 7 shows "7", and 150 shows "99+".
        tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // Decided from IM's own conversation list, not from the unread count.
        messageItemFragment.setMessageView(!TIMManager.getInstance().getConversationList().isEmpty());
    }

    /**
     * Delivered on the main thread, because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(IMEventListenerEvent event) {
        // The conversation cache is refreshed before the total is read, so the badge includes the
        // new message.
        ConversationManagerKit.getInstance().refresh();
        updateUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHome(ShowHomeEvent event) {
        // Changing the page also selects its tab, through the page listener set in initView.
        viewPager.setCurrentItem(TAB_FIND, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDynamic(ShowDynamicEvent event) {
        viewPager.setCurrentItem(TAB_DYNAMIC, false);
    }

    /**
     * Publishes a moment from the composer: uploads its images (or the video cover, then the
     * video) one after another, then releases it. The outcome goes back as DynamicSendStateEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendDynamic(final DynamicSendEvent event) {
        // A video moment uploads only its cover and its video; any photo list on the event is not
        // used on this path.
        if (!TextUtils.isEmpty(event.getVideoUrl())) {
            upload(event.getVideoPhotoUrl(), AliOssUtil.UPLOAD_TYPE_DYNAMIC_VIDEO_COVER, new DynamicUploadCallback() {
                @Override
                public void onSuccess(Object request, Object result, String coverKey) {
                    // The returned key is turned into a full address with appenAliOssHost before
                    // the video upload starts.
                    final String coverUrl = AliOssUtil.appenAliOssHost(coverKey);
                    upload(event.getVideoUrl(), AliOssUtil.UPLOAD_TYPE_DYNAMIC_VIDEO, new DynamicUploadCallback() {
                        @Override
                        public void onSuccess(Object request, Object result, String videoKey) {
                            // A video moment has no image list, so the photos go as an empty
                            // string.
                            releaseDynamic(event, "", coverUrl, AliOssUtil.appenAliOssHost(videoKey));
                        }
                    });
                }
            });
        } else {
            String photos = event.getPhotoUrlList();
            // No photos gives a zero-length array, and the moment is released at once with no
            // images.
            uploadImages(event, TextUtils.isEmpty(photos) ? new String[0] : photos.split(";"), 0, new StringBuilder());
        }
    }

    /**
     * Uploads paths[index] and the rest after it, collecting their addresses joined by ';'.
     */
    private void uploadImages(final DynamicSendEvent event, final String[] paths, final int index, final StringBuilder urls) {
        // Worked example: "a.jpg;b.jpg" uploads a.jpg at index 0 and then b.jpg at index 1, and
        // urls ends up as the two addresses joined by ';'. At index 2 the moment is released.
        if (index == paths.length) {
            releaseDynamic(event, urls.toString(), "", "");
            return;
        }
        upload(paths[index], AliOssUtil.UPLOAD_TYPE_DYNAMIC_IMAGE, new DynamicUploadCallback() {
            @Override
            public void onSuccess(Object request, Object result, String key) {
                // A separator goes only between addresses, never before the first one.
                if (urls.length() > 0) {
                    urls.append(';');
                }
                urls.append(AliOssUtil.appenAliOssHost(key));
                // The next upload starts only after this one succeeds, so uploads never overlap
                // and keep their order.
                uploadImages(event, paths, index + 1, urls);
            }
        });
    }

    private void upload(String path, int type, DynamicUploadCallback callback) {
        // AliOssUtil never answers for a missing file, so that case fails here.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            dynamicSendFailed();
            return;
        }
        aliOssUtil.ossUpload(path, callback, type, this);
    }

    /**
     * Fills the three media arguments by kind: an image moment leaves the cover and video empty,
     * and a video moment leaves the images empty.
     */
    private void releaseDynamic(DynamicSendEvent event, String photoUrls, String videoCoverUrl, String videoUrl) {
        int memberId;
        try {
            // A stored id that is not a number, including an empty one, sends 0 as the member id.
            memberId = Integer.parseInt(UserPreferenceUtil.getString("userId", ""));
        } catch (NumberFormatException e) {
            memberId = 0;
        }
        // reportDynamic forwards its seven arguments to releaseMoments in this order.
        presenter.reportDynamic(photoUrls, videoCoverUrl, videoUrl, event.getCity(), event.getContent(), memberId,
                event.getProvince());
    }

    private void dynamicSendFailed() {
        ToastUtils.showToast("上传失败，请重试！");
        // Status 1 marks failure and 0 success, for the composer waiting on DynamicSendStateEvent.
        postDynamicState(1);
    }

    private void postDynamicState(int status) {
        DynamicSendStateEvent stateEvent = new DynamicSendStateEvent();
        stateEvent.setStarus(status);
        EventBus.getDefault().post(stateEvent);
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast("动态发布成功");
        postDynamicState(0);
    }

    @Override
    public void reportFail() {
        // No toast here, unlike an upload failure.
        postDynamicState(1);
    }

    @Override
    public void getVersionSuccess(VersionInfoBean bean) {
        // The server answers a version only when it is newer than the one in the request header.
        if (bean != null && !isFinishing()) {
            // isFinishing keeps a dialog from being opened on a screen that is already closing.
            new UpgradeDialog(this, bean).show();
        }
    }

    @Override
    public void showSystemNotice(SystemNoticeBean bean) {
        // A notice without content is skipped.
        if (bean != null && !TextUtils.isEmpty(bean.getContent()) && !isFinishing()) {
            new AnnouncementDialog(this, bean).show();
        }
    }

    @Override
    public void showSignDialog() {
        ConfirmDialog signDialog = new ConfirmDialog(this, "每日签到", true);
        // Men earn coins and everyone else diamonds, as decided by isMan; signSuccess uses the
        // same split to name the award.
        signDialog.setMessage(isMan() ? "今日还未签到，签到可领取金币奖励哦~" : "今日还未签到，签到可领取钻石奖励哦~");
        signDialog.setOkText("签到");
        signDialog.setCancelText("取消");
        signDialog.setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.signIn();
            }
        });
        signDialog.show();
    }

    @Override
    public void signSuccess(RewardForSignBean bean) {
        // Worked example: an award of 10 for a man shows 签到成功，获得10金币.
        ToastUtils.showToast("签到成功，获得" + bean.getAward() + (isMan() ? "金币" : "钻石"));
    }

    /**
     * Members greeted already are shown with a way to their conversations; otherwise, after the
     * greeting rules (until the member opts out of them), members to greet are offered.
     */
    @Override
    public void getGreetedUserListSuccess(List<GreetedUserBean> list) {
        if (list != null && !list.isEmpty()) {
            // Cleared so the greeting offer is not shown again until greetSet is set again.
            UserPreferenceUtil.putBoolean("greetSet", false);
            // Copied into a List<UserBean>, which compiles because GreetedUserBean is a UserBean.
            final GreetMemberListDialog memberListDialog = new GreetMemberListDialog(this, new ArrayList<UserBean>(list));
            memberListDialog.setOnGreetClickListener(new GreetMemberListDialog.OnGreetClickListener() {
                @Override
                public void greet() {
                    memberListDialog.dismiss();
                    // Greeting from this dialog only opens the messages tab.
                    viewPager.setCurrentItem(TAB_MESSAGE, false);
                }
            });
            memberListDialog.show();
        } else if (ConfigPreferenceUtil.getInstance(this).getBoolean("isShowGREETRule", true)) {
            // The rule dialog clears greetSet itself.
            GreetRuleDialog ruleDialog = new GreetRuleDialog(this);
            // The rules show until "isShowGREETRule" is false in the config preferences (true when
            // unset); confirming them fetches members to greet.
            ruleDialog.setClickListener(new GreetRuleDialog.ClickListener() {
                @Override
                public void setGreet() {
                    presenter.getGreetUserList();
                }
            });
            ruleDialog.show();
        } else {
            UserPreferenceUtil.putBoolean("greetSet", false);
            // With the rules turned off, members to greet are fetched directly.
            presenter.getGreetUserList();
        }
    }

    @Override
    public void showGreetUserList(List<UserBean> data) {
        // No candidates means no dialog.
        if (data == null || data.isEmpty()) {
            return;
        }
        final GreetDialog greetDialog = new GreetDialog(this, data);
        greetDialog.setOnGreetClickListener(new GreetDialog.OnGreetClickListener() {
            @Override
            public void greet(String ids) {
                presenter.greet(ids);
                greetDialog.dismiss();
            }
        });
        greetDialog.show();
    }

    @Override
    public void showGiftList(List<GiftBean> list) {
        if (list != null && !list.isEmpty()) {
            // A null or empty list keeps the gifts cached before.
            UserPreferenceUtil.putString("MsgGifts", GsonUtils.toJson(list));
        }
    }

    @Override
    public void showTopicList(List<TopicBean> data) {
        if (data != null) {
            // Unlike the gifts, an empty topic list still overwrites the cache.
            UserPreferenceUtil.putString("MsgTipicList", GsonUtils.toJson(data));
        }
    }

    @Override
    public void queryMsgLablesSuccess(List<TagBean> bean) {
        UserPreferenceUtil.putString("MsgLable", GsonUtils.toJson(bean));
    }

    /**
     * The home places no calls, reports no location and asks for no new-user gift; these answers
     * do not come here.
     */
    @Override
    public void sendVideoCallSuccess(VideoCallBean bean) {
    }

    @Override
    public void updateLocationSuccess() {
    }

    /**
     * Posted sticky, as the wallet does: the tasks tab shows the award total from it.
     */
    @Override
    public void showAccountInfo(AccountInfoBean bean) {
        // A null answer posts nothing, so the earlier sticky value stays.
        if (bean != null) {
            EventBus.getDefault().postSticky(bean);
        }
    }

    @Override
    public void showNewUserGift(NewUserGiftBean result) {
    }

    @Override
    public void showNewUserGiftError() {
    }

    private boolean isMan() {
        // An unset sex reads as "1", so the user is treated as a man.
        return "1".equals(UserPreferenceUtil.getString("userSex", "1"));
    }

    @Override
    protected void onDestroy() {
        // Uploads still running are cancelled and the wallet presenter is detached before the base
        // class tears down.
        aliOssUtil.cancelAllTask();
        walletPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Any failed upload ends the publishing.
     */
    private abstract class DynamicUploadCallback implements Callback {
        /**
         * Shared by every upload in the chain, so a failure at any step reports status 1 once and
         * stops the chain.
         */
        @Override
        public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
            dynamicSendFailed();
        }
    }
}
